/*
 * Ties a lazily built view binding and view model, both obtained through ViewUtil, to a fixed
 * startup order. onCreate sets the binding root as content, styles the system bars, then runs
 * initView, initLive and initData, so observers exist before data loading starts. initLive turns
 * the view model's navigation and loading LiveData into activity launches and a shared loading
 * dialog.
 */
package com.elbevex.baselib.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.elbevex.baselib.R
import app.util.DialogHelp
import app.util.ViewUtil
import com.gyf.immersionbar.ImmersionBar

abstract class BaseVMActivity<V : ViewBinding, M : BaseVM> : AppCompatActivity() {
    /**
     * Created on first access, which onCreate triggers through contentView().
     */
    val vb: V by lazy { getViewBind() }
    val vm: M by lazy { getViewModel() }

    val loadDialog: Dialog by lazy { DialogHelp.loadDialog(this) }

    open fun contentView(): View = vb.root

    open fun getViewBind(): V {
        return ViewUtil.getViewBind(this, layoutInflater);
    }

    open fun getViewModel(): M {
        return ViewUtil.getViewModel(this)
    }

    abstract fun initView()

    open fun initData() {
    }

    fun startActivityForResult(clazz: Class<*>) {
        // The request code is always 0, and onResult gets only resultCode and data, so callers
        // cannot tell launches apart.
        this.startActivityForResult(Intent(this, clazz), 0)
    }

    open fun onResult(result: ActivityResult) {
    }

    open fun initLive() {
        vm.toActivity.observe(this) {
            ViewUtil.toActivity(this, it)
        }
        vm.isload.observe(this) {
            if (it) {
                loadDialog.show()
            } else {
                // The single lazy dialog is reused, so hiding the progress text here keeps it
                // hidden on later shows.
                loadDialog.findViewById<TextView>(R.id.tv_schedule).visibility = View.GONE
                loadDialog.dismiss()
            }
        }
    }

    open fun isNotice(): Boolean {
        return true
    }

    open fun isFullScreen(): Boolean {
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView())
        initStatus()
        initView()
        initLive()
        initData()
    }

    // A fragment that handles the back press stops it from reaching the activity
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        // Fragments are asked in manager list order, and the first one returning true ends the
        // loop.
        for (fragment in fragments) {
            if (fragment is BaseVmFragment<*, *> && fragment.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onResult(ActivityResult(resultCode, data))

    }

    open fun initStatus() {
        // When full screen, the title_bar view is offset for the status bar; otherwise the window
        // fits system windows.
        if (isFullScreen()) {
            ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.bar_color).titleBar(R.id.title_bar).init()
        } else {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.bar_color).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.bar_color).init()
        }
    }


}
