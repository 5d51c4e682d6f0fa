/*
 * Starts verification from the unverified view: it shows the loading dialog, then asks the view
 * model for a certify ID, which CertifySubmitHandler handles.
 */
package com.elbevex.qianliao.activity

import android.view.View

class SubmitClickHandler(
        private val activity: IdentificationActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        onSubmitClick(view)
    }

    private fun onSubmitClick(view: View) {
        activity.vm.loadDialog(true)
        activity.vm.getFaceVerify(CertifySubmitHandler(activity))
    }
}
