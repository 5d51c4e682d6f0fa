/*
 * Takes the certify ID bean from the view model and starts face capture, handing the same bean to
 * CertifyVerifyHandler for the follow-up check.
 */
package com.elbevex.qianliao.activity

import com.elbevex.qianliao.bean.CertifyIdBean
import app.chat.actions.FaceVerifyHelper

class CertifySubmitHandler(
        private val activity: IdentificationActivity
) : (CertifyIdBean) -> Unit {
    override fun invoke(data: CertifyIdBean) {
        onSubmit(data)
    }

    private fun onSubmit(data: CertifyIdBean) {
        FaceVerifyHelper.startFaceVerify(activity, data, CertifyVerifyHandler(activity, data))
    }
}
