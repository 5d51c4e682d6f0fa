/*
 * Decides where the app goes at launch once the view model has loaded the app config. A stored
 * teen-mode value sends the user to teen mode, a missing uid leads toward login, and anything else
 * opens the main screen. On the not-logged-in path, a persisted agreement flag decides whether the
 * privacy dialog is shown. Accepting the dialog stores the flag and opens login, while declining
 * just closes the splash. The dialog's styling and its two button actions are small nested
 * function objects that are passed into DialogHelp.tipsDialog.
 */
package com.elbevex.qianliao.activity

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import app.chat.actions.CrashReporter
import app.chat.actions.TXVideoUtil
import app.jsbridge.WebHelp
import app.session.AppKeys
import app.session.AppSession
import app.util.DialogHelp
import app.util.MmkvUtil
import app.util.SpannableTextHelper
import app.util.ViewUtil
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.databinding.DialogTipsBinding
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivitySplashBinding
import com.elbevex.qianliao.model.LoginVm

class SplashActivity : BaseVMActivity<ActivitySplashBinding, LoginVm>() {
    override fun initView() {
        // All routing lives in the callback given to getAppConfig, so the splash stays on screen
        // until the view model invokes it.
        vm.getAppConfig(
            { //检测是否通过
                // This runs before the branch is chosen, so video setup happens on every route,
                // including teen mode and the dialog.
                TXVideoUtil.init(applicationContext)
                var mode: String? = MmkvUtil.decodeString(AppKeys.getTeemModePass())
                var uid = AppSession.uid
                // Branch order sets priority: teen mode wins even when a uid exists, and the login
                // check comes only after it.
                when {
                    !mode.isNullOrEmpty() -> {
                        NavigationActivity.toTeen(this, false)
                        finish()
                    }
                    TextUtils.isEmpty(uid) -> {//未登录
                        // The flag defaults to false, so a first launch shows the dialog; once
                        // AcceptAndOpenLogin has stored true, later launches without a uid go
                        // straight to login.
                        if (MmkvUtil.decodeBoolean(AppKeys.getAgreementAgreedKey(), false)){
                            ViewUtil.toActivity(this, LoginMainActivity::class.java)
                            finish()
                            // Leaves the callback so the dialog below is neither built nor shown.
                            return@getAppConfig
                        }
                        val appName =app.util.ResourceHelper.getString(R.string.app_name)
                        val builder = SpannableStringBuilder()
                        builder.append(appName + "重视并致力保障您的个人隐私，我们根据监管要求更新了")
                        // Each link's click handler reads its URL from AppSession.appConfig when
                        // tapped, not when the text is built.
                        builder.append(
                            SpannableTextHelper.spannableLink(
                                app.util.ResourceHelper.getString(R.string.privacy2),
                                app.util.ResourceHelper.getColor(R.color.privacyClick)
                            ) {
                                WebHelp.toWebActivity(this, AppSession.appConfig.userAgreementUrl, false)
                            }
                        )
                        builder.append("和")
                        builder.append(
                            SpannableTextHelper.spannableLink(
                                app.util.ResourceHelper.getString(R.string.privacy4),
                                app.util.ResourceHelper.getColor(R.color.privacyClick)
                            ) {
                                WebHelp.toWebActivity(this, AppSession.appConfig.privateAgreementUrl, false)
                            }
                        )
                        builder.append(",特说明如下:\n\n")
                        builder.append("1.为了查看附近的用户，我们需要使用您的位置信息，您可以随时开启和关闭此项授权；\n")
                        builder.append("2.您可以随时访问、更正、删除您的个人信息，我们也提供了注销和反馈渠道；\n")
                        builder.append("3.未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n")
                        builder.append("4.点击同意即代表您已阅读并同意全部条款；\n\n")
                        builder.append("我们非常重视您的个人信息保护。关于个人信息收集和使用的详情信息，您可以点击")
                        // The same user-agreement and privacy links appear again in the closing
                        // sentence, with the same targets.
                        builder.append(
                            SpannableTextHelper.spannableLink(
                                app.util.ResourceHelper.getString(R.string.privacy2),
                                app.util.ResourceHelper.getColor(R.color.privacyClick)
                            ) {
                                WebHelp.toWebActivity(this, AppSession.appConfig.userAgreementUrl, false)
                            }
                        )
                        builder.append("和")
                        builder.append(
                            SpannableTextHelper.spannableLink(
                                app.util.ResourceHelper.getString(R.string.privacy4),
                                app.util.ResourceHelper.getColor(R.color.privacyClick)
                            ) {
                                WebHelp.toWebActivity(this, AppSession.appConfig.privateAgreementUrl, false)
                            }
                        )
                        builder.append("进行了解。")
                        // Declining only finishes the activity and stores nothing, so the dialog
                        // returns on the next launch.
                        DialogHelp.tipsDialog(
                            this,
                            "欢迎使用$appName",
                            builder,
                            null,
                            "同意",
                            cancel1 = "不同意并退出APP",
                            setView = TipsStyler,
                            cancelClick = FinishOnDecline(this),
                            confirmClick = AcceptAndOpenLogin(this)
                        )
                    }
                    else -> {
                        // Crash reporting is initialised only on this logged-in path, not for teen
                        // mode or login.
                        CrashReporter.init(this)
                        ViewUtil.toActivity(this, MainActivity::class.java)
                        finish()
                    }
                }
            }
        )
    }

    override fun isNotice(): Boolean {
        return false
    }

    /**
     * Left-aligns the multi-line terms and sets their size to 15, which TextView.textSize
     * interprets as sp.
     */
    private object TipsStyler : (DialogTipsBinding) -> Unit {
        override fun invoke(binding: DialogTipsBinding) {
            binding.tvTips.gravity = Gravity.START
            binding.tvTips.textSize = 15f
        }
    }

    private class FinishOnDecline(private val activity: SplashActivity) : () -> Unit {
        override fun invoke() {
            activity.finish()
        }
    }

    private class AcceptAndOpenLogin(private val activity: SplashActivity) : () -> Unit {
        override fun invoke() {
            // The flag is written before leaving, so a later launch with no uid skips the dialog
            // at the check above.
            MmkvUtil.encode(AppKeys.getAgreementAgreedKey(), true)
            ViewUtil.toActivity(activity, LoginMainActivity::class.java)
            activity.finish()
        }
    }
}
