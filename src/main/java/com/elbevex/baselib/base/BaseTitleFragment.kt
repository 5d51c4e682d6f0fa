/*
 * Hosts a subclass's content binding `vb` inside a shared title-bar layout, so every screen gets
 * the same header. `onCreateView` calls `initView` and then `initLive`, and returns the title
 * layout's root instead of `vb.root`. `initView` colors the bar, lets the subclass customize it
 * through `initTitleView`, attaches the content below the bar, and wires the back icon and title
 * text. `setRightIcon` and `setRightText` reveal the hidden right-side controls and bind their
 * clicks.
 */
package com.elbevex.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.elbevex.baselib.R
import com.elbevex.baselib.databinding.FragmentBaseTitleBinding
import app.util.ClickHelp
import com.elbevex.baselib.util.getColor
abstract class BaseTitleFragment<VB : ViewBinding, VM : BaseVM> : BaseVmFragment<VB, VM>() {

    /**
     * Inflated lazily with a null parent on first access, so the same title layout instance is
     * reused for the fragment's lifetime.
     */
    val baseTitleBinding: FragmentBaseTitleBinding by lazy {
        FragmentBaseTitleBinding.bind(android.view.View.inflate(context, R.layout.fragment_base_title, null))
    }

    /**
     * Default left-icon action; if the fragment is detached, `activity` is null and nothing
     * happens.
     */
    open fun leftOnClick() {
        activity?.onBackPressed()
    }

    override fun initView() {

        baseTitleBinding.llTitle.setBackgroundColor(R.color.title_background.getColor())

        initTitleView()
        // Adds the content only when it is not already a child, so a second `initView` call on the
        // reused title layout does not attach it twice.
        if (baseTitleBinding.llTitle.indexOfChild(vb.root) == -1) {
            // The root is a RelativeLayout: the content goes below the title bar, not over it.
            baseTitleBinding.llTitle.addView(vb.root, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                addRule(RelativeLayout.BELOW, R.id.title_layou)
            })
        }
        baseTitleBinding.titleLayou.ivLeft.setOnClickListener { leftOnClick() }
        baseTitleBinding.titleLayou.tvTitle.text = setTitle()
    }

    abstract fun setTitle(): CharSequence

    abstract fun initTitleView()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        initLive()
        return baseTitleBinding.root
    }

    fun setRightIcon(resId: Int, block: () -> Unit) {
        baseTitleBinding.titleLayou.ivRight.setImageResource(resId)
        baseTitleBinding.titleLayou.ivRight.visibility = android.view.View.VISIBLE

        baseTitleBinding.titleLayou.ivRight.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            block()
        })
    }

    fun setRightText(string: CharSequence, block: () -> Unit) {
        baseTitleBinding.titleLayou.tvRight.visibility = android.view.View.VISIBLE
        baseTitleBinding.titleLayou.tvRight.text = string

        baseTitleBinding.titleLayou.tvRight.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            block()
        })
    }
}
