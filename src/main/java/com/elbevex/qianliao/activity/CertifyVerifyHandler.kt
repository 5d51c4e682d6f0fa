package com.elbevex.qianliao.activity

import com.elbevex.qianliao.bean.CertifyIdBean

class CertifyVerifyHandler(
        private val activity: IdentificationActivity,
        private val bean: CertifyIdBean
) : (Boolean) -> Unit {
    override fun invoke(verify: Boolean) {
        onVerified(verify)
    }

    private fun onVerified(verify: Boolean) {
        // Only a successful face capture goes on to the server check; a failed or cancelled one
        // shows the failure at once.
        if (verify) {
            activity.vm.getFaceVerifyResult(bean, RealPersonResultHandler(activity))
        } else {
            RealPersonResultHandler(activity)(false)
        }
    }
}
