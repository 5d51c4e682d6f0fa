/*
 * Backs a recharge screen: it loads the recharge list when the view model is created, starts an
 * Alipay or WeChat payment for a chosen recharge, and then queries the matching check endpoint.
 * Both payment requests store the returned order id in a field that payCheck later sends, so
 * payCheck should run after payOrader has received an order. A successful check publishes the new
 * coin value and reloads the list. Failures of the payment and check requests close the loading
 * dialog through their failure callbacks.
 */
package com.elbevex.qianliao.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import app.util.AppInfo
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.bean.RechargeData
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.PayOraderBean
import com.elbevex.qianliao.bean.WXPayOraderBean
import com.elbevex.qianliao.wxapi.WXPayEntryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class RechargeVm : BaseVM() {
    private val TAG = "RechargeVm"
    /**
     * Holds the order id from the latest payment response; each new payment overwrites it, so only
     * the most recent order can be checked.
     */
    private var orderId = ""

    val rechargeList = MutableLiveData<RechargeData>()

     /**
      * Set only from the myCoin field of a successful payCheck response.
      */
     var coin = MutableLiveData<String>()

    init {
        loadRechargeList()
    }

    /**
     * 充值列表
     */
    fun loadRechargeList() {
        // The request runs only when the flow is collected below, and each call starts its own
        // collection that posts its own result.
        val flow = BaseRetrofit.run { get("/tl/recharge/list").baseProcess(
            RechargeData::class.java) }
        viewModelScope.launch {
            flow.collect {
                rechargeList.value = it
            }
        }
    }

    var ailiPaySwitch = true

    var weChatPaySwitch = true

    /**
     * 支付充值
     */
    fun payOrader(activity: Activity,isAli:Boolean,rechargeId:String){
        // This dialog is closed by the failure callbacks, by the missing-app check, or by a
        // successful payCheck.
        loadDialog(true)
        if (isAli){
            //阿里支付
            val params = getMap()
            params["rechargeId"] = rechargeId
            val flow = BaseRetrofit.run { post("/tl/aliPay/appPay", params).baseProcess(
                PayOraderBean::class.java,
                failure = {
                    dismissLoadDialog()
                }
            ) }
            viewModelScope.launch {
                // Upstream work is moved to Dispatchers.IO while collection stays in
                // viewModelScope, and payCheck(true) starts only when an item arrives.
                flow.orderFlow(this@RechargeVm,activity)
                    .flowOn(Dispatchers.IO)
                    .collect {
                        // Kept so the check queries this Alipay order.
                        orderId = it.orderId
                        payCheck(true)
                    }
            }
        }else{
            //微信支付
            if (!AppInfo.isInstalled(activity,"com.tencent.mm")){
                // The request is never sent here, so the previously stored order id is kept.
                R.string.no_insatll_wx.toast()
                dismissLoadDialog()
                return
            }
            val params = getMap()
            params["rechargeId"] = rechargeId
            val flow = BaseRetrofit.run { post("/tl/wxPay/v3/appPay", params).baseProcess(
                WXPayOraderBean::class.java,
                failure = {
                    dismissLoadDialog()
                }
            ) }.flowOn(Dispatchers.IO)

            viewModelScope.launch {
                flow.collect {
                    orderId = it.orderId

                    // The result arrives through this callback, and only onSuccess goes on to
                    // query the WeChat check endpoint with the stored order id.
                    WXPayEntryActivity.pay(activity,it,object : WXPayEntryActivity.WXPayCallback{
                        override fun onSuccess() {
                            R.string.pay_success.toast()
                            payCheck(false)
                        }

                        override fun onError() {
                            loadDialog(false)
                            R.string.pay_error.toast()
                        }

                        override fun onCancel() {
                            loadDialog(false)
                            R.string.pay_cancel.toast()
                        }
                    })
                    // Runs as soon as pay returns rather than inside the callbacks.
                    dismissLoadDialog()
                }
            }
        }
    }

    /**
     * 支付检测
     */
    fun payCheck(isAli:Boolean){
        // Alipay is the default endpoint. For example, payCheck(false) posts to the WeChat v3
        // check URL instead.
        var url = "/tl/aliPay/order/check"
        if (!isAli){
            //微信支付查询
            url = "/tl/wxPay/v3/order/check"
        }
        val params = getMap()
        // Stays an empty string until an order has been received in this view model.
        params["orderId"] = orderId
        val flow = BaseRetrofit.run { post(url, params).baseProcess(
            RechargeData::class.java,
            failure = {
                dismissLoadDialog()
            }
        ) }

        viewModelScope.launch {
            flow.collect {
                // The check response is parsed as RechargeData. Its myCoin becomes the new
                // balance, and a list reload starts before the dialog closes.
                coin.value = it.myCoin
                loadRechargeList()
                dismissLoadDialog()
            }
        }
    }
}
