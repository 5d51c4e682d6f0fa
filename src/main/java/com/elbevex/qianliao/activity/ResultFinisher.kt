/*
 * Callback that sets result code 111 on the activity and then finishes it.
 */
package com.elbevex.qianliao.activity

class ResultFinisher(private val activity: BindingWithdrawalActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(111)
        activity.finish()
    }
}
