/*
 * Acts as a click callback that checks the activity's agreement flag, then either shows a privacy
 * toast or starts WeChat authorization.
 */
package com.elbevex.qianliao.activity

import android.view.View
import app.social.share.login.SocialLogin
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Starts the WeChat login once the privacy agreement has been accepted.
 */
class AgreementClickListener(
    private val activity: LoginMainActivity,
) : (View) -> Unit {
    fun onAgreeClick(
        view: View,
    ) {
        if (!activity.ailiLogAgreement) {
            R.string.privacy_ok.toast()
        } else {
            // The LoginResultHandler passes the returned parameter map on to the activity's view
            // model through umLogin.
            SocialLogin.authorize(activity, SHARE_MEDIA.WEIXIN, LoginResultHandler(activity))
        }
    }

    override fun invoke(view: View) {
        onAgreeClick(view)
    }
}
