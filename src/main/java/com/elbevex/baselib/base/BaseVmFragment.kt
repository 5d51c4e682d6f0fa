/*
 * Base fragment that ties a view binding and a view model of type M to the fragment lifecycle.
 * onCreateView calls initView, then initLive, then returns the binding root, so views are set up
 * before observers attach. Results from the activity-result launcher and from the older
 * onActivityResult callback both end in onResult. The view model comes from the host activity when
 * isActivityVm returns true, otherwise from this fragment.
 */
package com.elbevex.baselib.base

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.util.ClickHelp
import app.util.DialogHelp
import app.util.ViewUtil
import com.elbevex.baselib.databinding.ActivityBaseTitleBinding

abstract class BaseVmFragment<V : ViewBinding, M : BaseVM> : Fragment() {
    val vb by lazy { ViewUtil.getViewBind<V>(this, layoutInflater) }

    /**
     * The owner is chosen once, on first access, so isActivityVm should return the same value
     * every time it is called.
     */
    val vm: M by lazy { ViewUtil.getViewModel(if (isActivityVm()) requireActivity() else this) }
    /**
     * Always scoped to the host activity, whatever isActivityVm returns; it needs the fragment
     * attached when first read.
     */
    val activityVm: M by lazy { ViewUtil.getViewModel(requireActivity()) }
    val loadDialog by lazy { DialogHelp.loadDialog(requireContext()) }

    /**
     * Registered while the fragment is constructed, since the result API needs registration before
     * the fragment is created.
     */
    val startActivitylaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onResult(it)
        }

    fun launch(clazz: Class<*>) {
        startActivitylaunch.launch(Intent(context, clazz))
    }

    open fun onResult(result: ActivityResult) {}

    /**
     * Wraps the older callback in an ActivityResult and drops the request code, so subclasses
     * handle both paths in onResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onResult(ActivityResult(resultCode, data))
    }

    open fun isActivityVm() = false

    abstract fun initView()

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        initLive()
        return vb.root
    }

    /**
     * The cast is silent: a binding of any other type leaves the title unchanged.
     */
    fun setTitle(titleBind: ViewBinding, title: String? = null, backgroundColor: Int = Color.WHITE) {
        (titleBind as? ActivityBaseTitleBinding)?.run {
            tvTitle.text = title
            llTitle.setBackgroundColor(backgroundColor)
            // Back arrow goes back in the hosting activity, if still attached
            ivLeft.setOnClickListener(
                ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                    activity?.onBackPressed()
                }
            )
        }

    }

    open fun initLive() {
        // An activity-scoped view model is observed by the activity itself
        if (isActivityVm()) return
        vm.toActivity.observe(viewLifecycleOwner) {
            ViewUtil.toActivity(requireActivity(), it)
        }
        vm.isload.observe(viewLifecycleOwner) {
            if (it) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
    }

}
