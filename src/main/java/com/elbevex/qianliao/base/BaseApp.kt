/*
 * Application class that runs start-up work in onCreate: the key-value store first, then the
 * animation parser, chat-kit bus, in-app notice and update helper. Work that needs the server's
 * app config is split into initAfterConfig. That method must run only after the config is stored.
 */
package com.elbevex.qianliao.base

import app.chat.actions.TXVideoUtil
import app.util.MmkvUtil
import com.elbevex.qianliao.model.AppViewModel
import com.elbevex.qianliao.util.InAppNotice
import com.elbevex.qianliao.util.MoudleUtil
import com.elbevex.qianliao.util.XUpdateHelp
import com.elbevex.baselib.base.LibApp
import com.opensource.svgaplayer.SVGAParser

/**
 * The app's Application: opens the key-value store that the session and config live in, and
 * readies the gift-animation parser, the chat-kit bus and the update checker.
 */
class BaseApp : LibApp() {

    companion object {
        /**
         * The cast holds because this class is the app's Application, so LibApp.instance is a
         * BaseApp.
         */
        fun instance(): BaseApp = LibApp.instance as BaseApp
    }

    /** Start-up state; 0 once the server's app config is stored. */
    private var state = -1

    override fun onCreate() {
        super.onCreate()
        // Opened first, before the helpers that follow.
        MmkvUtil.init(this)
        // Gift animations decode only once the shared parser has a context.
        SVGAParser.shareParser().init(this)
        // The chat kit's requests to the app go to the bus listener
        MoudleUtil.registered()
        // A chat message arriving on another screen shows the in-app notice
        InAppNotice.init()
        // Update checks go through the app's own HTTP service
        XUpdateHelp.init()
    }

    /**
     * Records start-up progress in the private state field.
     */
    fun setState(state: Int) {
        this.state = state
    }

    /**
     * Start-up work that needs the server's app config: the player licence from AppSession.appConfig,
     * and the domain check that fails over to its reserveDomain.
     */
    fun initAfterConfig() {
        // Reads its settings from the stored config, so it cannot run before that config exists.
        TXVideoUtil.init(this)
        AppViewModel().ping()
    }
}
