/*
 * Puts a subclass's own view inside a shared title-bar layout. contentView returns that base
 * layout, not vb.root. initView colours the bar, lets the subclass set it up, adds the subclass
 * root into llTitle, and wires the left-side back action and the title. setRightIcon and
 * setRightText reveal optional right-side actions.
 */
package com.elbevex.baselib.base

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.viewbinding.ViewBinding
import app.R
import app.util.ClickHelp
import com.elbevex.baselib.databinding.ActivityBaseTitleBinding
import com.elbevex.baselib.util.getColor
abstract class BaseTitleActivity<v : ViewBinding, m : BaseVM> : BaseVMActivity<v, m>() {
    abstract fun initTitleView()

    abstract fun setTitle():CharSequence

    /**
     * Inflated once, with no parent, on first access, and then shared by contentView, initStatus
     * and initView.
     */
    val baseTitleBinding: ActivityBaseTitleBinding by lazy {
        ActivityBaseTitleBinding.bind(View.inflate(this, R.layout.activity_base_title, null))
    }

    override fun contentView(): View = baseTitleBinding.root

    override fun initStatus() {
        super.initStatus()
        // vTop takes space only when isFullScreen is true; otherwise it is GONE.
        baseTitleBinding.vTop.visibility = if (isFullScreen()) View.VISIBLE else View.GONE
    }

    override fun initView() {
        baseTitleBinding.llTitle.setBackgroundColor(R.color.title_bg.getColor())
        initTitleView()
        // Subclass content goes in after initTitleView, so it fills llTitle.
        baseTitleBinding.llTitle.addView(vb.root, MATCH_PARENT, MATCH_PARENT)
        // Both the left icon and the left text run leftOnClick, so one override changes both.
        baseTitleBinding.ivLeft.setOnClickListener {
            leftOnClick()
        }
        baseTitleBinding.tvLeft.setOnClickListener {
            leftOnClick()
        }
        // setTitle is read only once, here.
        baseTitleBinding.tvTitle.text = setTitle()
    }

    open fun leftOnClick() {
        onBackPressed()
    }



    fun setRightIcon(resId: Int, block: () -> Unit) {
        baseTitleBinding.ivRight.setImageResource(resId)
        // Neither method here hides a right-side view again once it is shown.
        baseTitleBinding.ivRight.visibility = View.VISIBLE
        // Listener built with the shared ClickHelp settings
        baseTitleBinding.ivRight.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                block()
            })
    }

    fun setRightText(string: CharSequence, block: () -> Unit) {
        baseTitleBinding.tvRight.visibility = View.VISIBLE
        baseTitleBinding.tvRight.text = string
        baseTitleBinding.tvRight.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                block()
            })
    }
}
