/*
 * Builds the account settings menu as a fixed list of MyItemBean rows, rendered by a
 * MultiTypeAdapter with MyItemItemBinder. A row does one of four things when tapped. It sets
 * vm.toActivity to an Activity class, calls a NavigationActivity helper, opens a web page whose
 * URL comes from AppSession.appConfig, or shows a confirm dialog before vm.loginOut. The order of
 * the list calls is the order of the rows on screen.
 */
package com.elbevex.qianliao.activity

import app.jsbridge.WebHelp
import app.session.AppSession
import app.util.DialogHelp
import app.adapter.MyItemBean
import app.adapter.MyItemItemBinder
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivitySetBinding
import com.elbevex.qianliao.model.SetVm
import me.drakeet.multitype.MultiTypeAdapter

class SetActivity : BaseTitleActivity<ActivitySetBinding, SetVm>() {

    /**
     * The title is read from a string resource on each call.
     */
    override fun setTitle(): CharSequence = R.string.my_set_account.getString()

    override fun initTitleView() {

        val list = arrayListOf<MyItemBean>()
        // Assigning toActivity hands the target class to the view model instead of starting the
        // activity here.
        list.add(MyItemBean(R.string.blacklist.getString(), onClick = {
           vm.toActivity.value = BlacklistActivity::class.java
        }))
        list.add(MyItemBean(R.string.setting_set_news.getString(), onClick = {
            vm.toActivity.value = MsgSettingsActivity::class.java
        }))

        list.add(MyItemBean(R.string.teen_mode.getString(), onClick = {
            NavigationActivity.toTeen(this, true)
        }))
        list.add(MyItemBean(R.string.set_private.getString(), onClick = {
            NavigationActivity.toPrivacySet(this)
        }))
        // Entries built with no arguments sit between groups of labelled rows, so moving them
        // regroups the menu.
        list.add(MyItemBean())
        list.add(MyItemBean(R.string.safety.getString(), onClick = {
            NavigationActivity.toSafety(this)
        }))

        list.add(MyItemBean(R.string.opinion.getString(), onClick = {
            NavigationActivity.toReport(this)
        }))
        // The about label is a format string that takes the app name as its argument.
        list.add(MyItemBean(R.string.about.getString(R.string.app_name.getString()), onClick = {
            vm.toActivity.value = AboutActivity::class.java
        }))
        list.add(MyItemBean())
        // All four agreement rows read their URL from appConfig when tapped, so they use the
        // config current at that moment, and each passes false to toWebActivity.
        list.add(MyItemBean(R.string.setting_private.getString(), onClick = {
            WebHelp.toWebActivity(this, AppSession.appConfig.userAgreementUrl, false)
        }))
        list.add(MyItemBean(R.string.setting_private_abstract.getString(), onClick = {
            WebHelp.toWebActivity(this, AppSession.appConfig.privateAgreementUrl, false)
        }))
        list.add(MyItemBean(R.string.setting_personal_info_use_collect.getString(), onClick = {
            WebHelp.toWebActivity(this, AppSession.appConfig.collectSummaryUrl, false)
        }))
        list.add(MyItemBean(R.string.setting_personal_info_third_share.getString(), onClick = {
            WebHelp.toWebActivity(this, AppSession.appConfig.tripartiteAgreementUrl, false)
        }))
        list.add(MyItemBean())
        // loginOut runs only from confirmClick, so dismissing the 300dp dialog leaves the session
        // as it was.
        list.add(MyItemBean(R.string.quit.getString(), onClick = {
            DialogHelp.tipsDialog(this, tips = R.string.quit_tips.getString(R.string.app_name.getString()), width = 300.dp(), confirmClick = {
                vm.loginOut()
            })

        }))

        val adapter = MultiTypeAdapter()
        // The binder is registered before items are set, so every MyItemBean in the list has a
        // binder when the RecyclerView binds.
        adapter.register(MyItemBean::class.java, MyItemItemBinder())
        adapter.items = list
        vb.rv.adapter = adapter

    }
}
