/*
 * Pays through the WeChat SDK. pay stores the IWXAPI and the callback in the companion and sends
 * the PayReq. WeChat later starts this activity, which hands its intent to that api so that onResp
 * can report the result to the stored callback. Both are held in static fields, so only the
 * callback of the latest pay call is served.
 */
package com.elbevex.qianliao.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elbevex.qianliao.bean.WXPayOraderBean
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat Pay: [pay] hands the order to WeChat, which reports the result back to this screen. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    interface WXPayCallback {
        fun onSuccess()
        fun onError()
        fun onCancel()
    }

    companion object {
        private var api: IWXAPI? = null
        private var callback: WXPayCallback? = null

        /**
         * Each call creates and registers a new api for the order's appId, replacing any earlier
         * one.
         */
        fun pay(activity: Activity, bean: WXPayOraderBean, callback: WXPayCallback) {
            this.callback = callback
            api = WXAPIFactory.createWXAPI(activity, bean.appId).apply {
                registerApp(bean.appId)
                sendReq(PayReq().also {
                    it.appId = bean.appId
                    it.partnerId = bean.partnerId
                    it.prepayId = bean.prepayId
                    it.packageValue = bean.packageValue
                    it.nonceStr = bean.nonceStr
                    it.timeStamp = bean.timeStamp
                    it.sign = bean.sign
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no pay call has run in this process, api is null and the screen simply closes.
        api?.handleIntent(intent, this) ?: finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes the new intent this screen's own before handing it on.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    /** 0 paid, -2 cancelled, anything else failed. */
    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> callback?.onSuccess()
                BaseResp.ErrCode.ERR_USER_CANCEL -> callback?.onCancel()
                else -> callback?.onError()
            }
            // Cleared after one result, so a later pay response reaches no one until pay runs
            // again.
            callback = null
        }
        // Every response closes the screen, whatever its type.
        finish()
    }
}
