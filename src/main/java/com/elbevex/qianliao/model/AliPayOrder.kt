/*
 * Passes each order to Alipay's PayTask.payV2, which waits for the result. Only orders whose
 * resultStatus is "9000" reach downstream; for all others the loading dialog closes here.
 */
package com.elbevex.qianliao.model

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.elbevex.qianliao.bean.PayOraderBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** Pays each order with Alipay on the device and passes on only those Alipay reports paid (9000). */
fun Flow<PayOraderBean>.orderFlow(vm: RechargeVm, activity: Activity): Flow<PayOraderBean> = filter { order ->
    val paid = PayTask(activity).payV2(order.aliPayBody, true)["resultStatus"] == "9000"
    if (!paid) vm.dismissLoadDialog()
    paid
}
