package com.elbevex.qianliao.base

import app.util.MmkvUtil
import com.elbevex.baselib.base.LibApp

/**
 * The app's Application: opens the key-value store that the session and config live in.
 */
class BaseApp : LibApp() {

    companion object {
        fun instance(): BaseApp = LibApp.instance as BaseApp
    }

    /** Start-up state; 0 once the server's app config is stored. */
    private var state = -1

    override fun onCreate() {
        super.onCreate()
        MmkvUtil.init(this)
    }

    fun setState(state: Int) {
        this.state = state
    }
}
