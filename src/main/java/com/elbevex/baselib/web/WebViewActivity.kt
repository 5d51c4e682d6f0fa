/*
 * Hosts a WebFragment built from the url and isNoTitle extras directly in the window content.
 * Missing extras give an empty url and a shown title.
 */
package com.elbevex.baselib.web

import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.databinding.ActivityWebBinding

/**
 * Web page screen opened by WebHelp.toWebActivity with the extras "url" and "isNoTitle"; the page
 * itself is a WebFragment.
 */
class WebViewActivity : BaseVMActivity<ActivityWebBinding, BaseVM>() {
    override fun initView() {
        // After recreation the restored fragment is already present, so a second one is not added.
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, WebFragment.newInstance(
                    intent.getStringExtra("url") ?: "",
                    intent.getBooleanExtra("isNoTitle", false)
                ))
                .commitNow()
        }
    }
}
