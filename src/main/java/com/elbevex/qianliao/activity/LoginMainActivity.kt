/*
 * Offers three ways to log in, all behind the privacy checkbox: the carrier one-click flow,
 * WeChat, and the phone-number screen. The checkbox writes ailiLogAgreement, and onAgreed reads
 * that flag before running the icon and one-click actions. The one-click path creates the
 * number-auth helper once and asks it for a token. A token goes to the view model; a failure leads
 * to LoginActivity instead.
 */
package com.elbevex.qianliao.activity

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import app.jsbridge.WebHelp
import app.session.AppSession
import app.util.ClickHelp
import app.util.SpannableTextHelper
import app.util.ViewUtil
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.util.getColor
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityLoginMainBinding
import com.elbevex.qianliao.model.LoginVm
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * Login choice: one-click carrier login, WeChat, or the phone number (LoginActivity). Each needs the
 * privacy box ticked first.
 */
class LoginMainActivity : BaseVMActivity<ActivityLoginMainBinding, LoginVm>() {

    /**
     * Mirrors the privacy checkbox. It starts false, so no gated action runs until the box is
     * ticked.
     */
    var ailiLogAgreement = false

    /**
     * Created on the first one-click attempt and kept, so later taps reuse the same helper. The
     * failure callback also reads it to hide the SDK's loading view.
     */
    var phoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    override fun initView() {
        vb.cbPrivacy.setOnCheckedChangeListener { _, isChecked -> ailiLogAgreement = isChecked }
        // The agreement text is the read prompt followed by two tappable spans. Each span looks up
        // its URL from AppSession.appConfig only when tapped, so a config stored later is still
        // used.
        val builder = SpannableStringBuilder(R.string.privacy_read.getString())
        builder.append(SpannableTextHelper.spannableLink(R.string.privacy2.getString(), R.color.privacyClick.getColor()) {
            WebHelp.toWebActivity(this, AppSession.appConfig.userAgreementUrl, false)
        })
        builder.append("和")
        builder.append(SpannableTextHelper.spannableLink(R.string.privacy4.getString(), R.color.privacyClick.getColor()) {
            WebHelp.toWebActivity(this, AppSession.appConfig.privateAgreementUrl, false)
        })
        vb.tvPrivacy.text = builder
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        vb.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        vb.tvLoginWx.setOnClickListener(ClickHelp.MyOnClickListener(block = AgreementClickListener(this)))
        vb.ivIcon.setOnClickListener(ClickHelp.MyOnClickListener { onAgreed { ViewUtil.toActivity(this, LoginActivity::class.java) } })
        vb.tvLogin.setOnClickListener(ClickHelp.MyOnClickListener { onAgreed { oneClickLogin() } })
    }

    /**
     * Runs block only while the box is ticked; otherwise it shows the privacy_ok toast and does
     * nothing else.
     */
    private fun onAgreed(block: () -> Unit) {
        if (ailiLogAgreement) block() else R.string.privacy_ok.toast()
    }

    /**
     * The carrier hands a token for the SIM's number; the server logs in with it. Without a token
     * the phone login opens instead.
     */
    private fun oneClickLogin() {
        // The listener is attached only when the helper is first built; on later calls the stored
        // helper keeps its original listener.
        val helper = phoneNumberAuthHelper ?: PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(token: String) {
                vm.authRegOrLogin(token, LoginLoadingHider(this@LoginMainActivity))
            }

            // Hides the SDK's loading view first, then opens the phone-number login as the
            // fallback.
            override fun onTokenFailed(message: String) {
                phoneNumberAuthHelper?.hideLoginLoading()
                ViewUtil.toActivity(this@LoginMainActivity, LoginActivity::class.java)
            }
        })
        phoneNumberAuthHelper = helper
        // 5000 is the time limit handed to the SDK for fetching the token.
        helper.getLoginToken(this, 5000)
    }

    override fun isNotice(): Boolean {
        return false
    }
}
