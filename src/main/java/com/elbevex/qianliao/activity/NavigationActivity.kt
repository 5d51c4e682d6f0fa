/*
 * Hosts a navigation graph chosen by the caller in one reusable activity. The companion helpers
 * write a graph resource, a start destination id and optional arguments into the launch intent.
 * initView reads those extras back, inflates the graph, replaces its start destination and
 * installs it on the NavController found at R.id.fragment. The extra keys written in startActivity
 * must match the keys read in initView, or the screen opens without a graph being set here.
 */
package com.elbevex.qianliao.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.Navigation
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityNavigationBinding

/**
 * 页面跳转调用
 */
class NavigationActivity : BaseVMActivity<ActivityNavigationBinding, BaseVM>() {

    companion object {
        /**
         * If context is null, nothing is launched, because the intent is only started through a
         * safe call.
         */
        private fun startActivity(
            context: Context?,
            @NavigationRes graphResId: Int,
            @IdRes startDestination: Int,
            startDestinationArgs: Bundle? = null,
            isClose: Boolean = false,
        ) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.putExtra("graphResId", graphResId)
            intent.putExtra("startDestination", startDestination)
            intent.putExtra("startDestinationArgs", startDestinationArgs)
            if (isClose) {
                // 清空原有任务栈后在新任务中启动
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context?.startActivity(intent)
        }

        /**
         * 跳转青少年模式页面
         */
        fun toTeen(context: Context?, isTeen: Boolean) {
            val bundle = Bundle()
            bundle.putBoolean("type", isTeen)
            // isClose is !isTeen, so toTeen(ctx, false) clears the current task and starts a new
            // one, while toTeen(ctx, true) opens on top of the existing stack.
            startActivity(
                context,
                R.navigation.teenmode,
                R.id.teenModeExplainFragment,
                bundle,
                !isTeen
            )
        }

        fun toSafety(context: Context?) {
            startActivity(context, R.navigation.safety, R.id.safetyFragment)
        }

        fun toReport(context: Context?, uid: String? = null) {
            val bundle = Bundle()
            // uid defaults to null, so the report destination may receive a null "uid" argument.
            bundle.putString("uid", uid)
            startActivity(
                context,
                R.navigation.navigation,
                R.id.reportFragment,
                bundle
            )
        }

        fun toPrivacySet(context: Context?) {
            startActivity(context, R.navigation.navigation, R.id.privacySetFragment)
        }
    }

    override fun initView() {
        val nav = Navigation.findNavController(this, R.id.fragment)
        val graphResId = intent.getIntExtra("graphResId", -1)
        val startDestination = intent.getIntExtra("startDestination", -1)
        // -1 is the fallback when an extra is missing; in that case the method returns without
        // setting any graph.
        if (graphResId == -1 || startDestination == -1) {
            return
        }
        val graph = nav.navInflater.inflate(graphResId)
        // Overriding the start destination lets one graph open at different fragments, such as
        // reportFragment or privacySetFragment in R.navigation.navigation.
        graph.setStartDestination(startDestination)

        // The bundle becomes the start destination's arguments; it is null when the helper passed
        // none.
        nav.setGraph(graph, intent.getBundleExtra("startDestinationArgs"))
    }
}
