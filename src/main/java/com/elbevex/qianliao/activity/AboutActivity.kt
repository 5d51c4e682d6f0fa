/*
 * Shows the launcher icon and the version name, and wires three rows. One runs the update check
 * through XUpdateHelp. The other two open the user and privacy agreement pages, whose addresses
 * come from the loaded app config.
 */
package com.elbevex.qianliao.activity

import app.jsbridge.WebHelp
import app.session.AppSession
import app.util.AppInfo
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityAboutBinding
import com.elbevex.qianliao.util.XUpdateHelp

/** About the app: its version, the update check and the two agreements. */
class AboutActivity : BaseTitleActivity<ActivityAboutBinding, BaseVM>() {

    /**
     * The about string is formatted with the app name as its argument.
     */
    override fun setTitle(): CharSequence = R.string.about.getString(R.string.app_name.getString())

    override fun initTitleView() {
        vb.iv.setImageResource(R.drawable.ic_launcher_round)
        // The version string is formatted with the version name from AppInfo.
        vb.tvVersions.text = R.string.about_version.getString(AppInfo.getVersionName())
        vb.tvUpdate.setText(R.string.about_update)
        vb.tvUserAgreement.setText(R.string.privacy2)
        vb.tvPrivacyAgreement.setText(R.string.setting_private)
        vb.tvUpdate.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            XUpdateHelp.update(true)
        })
        vb.tvUserAgreement.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // The false is passed on as isNoTitle, so the web page keeps its title bar.
            WebHelp.toWebActivity(this, AppSession.appConfig.userAgreementUrl, false)
        })
        vb.tvPrivacyAgreement.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            WebHelp.toWebActivity(this, AppSession.appConfig.privateAgreementUrl, false)
        })
    }
}
