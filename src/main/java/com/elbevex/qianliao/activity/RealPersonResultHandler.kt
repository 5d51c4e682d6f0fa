/*
 * Last step of the verification chain. On success it marks the session user as real-person
 * verified, then it hides the loading dialog and shows status 1 or 2.
 */
package com.elbevex.qianliao.activity

import app.session.AppSession

class RealPersonResultHandler(
        private val activity: IdentificationActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        onRealPersonResult(success)
    }

    private fun onRealPersonResult(success: Boolean) {
        if (success) {
            AppSession.userInfo.realPerson = 1
        }
        activity.vm.loadDialog(false)
        activity.updateStatus(if (success) 1 else 2)
    }
}
