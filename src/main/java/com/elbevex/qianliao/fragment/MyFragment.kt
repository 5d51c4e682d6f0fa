/*
 * Builds the signed-in user's "me" tab. initView wires the header views and a four-column grid of
 * shortcuts, and every tap only writes the target screen class into vm.toActivity; starting the
 * screen is left to whatever observes that value. onResume asks MyVM for the user info each time
 * the tab returns. initLive's observer copies each answer into AppSession and then fills the card,
 * so the session's user always matches the latest fetch.
 */
package com.elbevex.qianliao.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.MyItemBean
import app.adapter.MyItemVerticalBinder
import app.session.AppSession
import app.util.ClickHelp
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.util.getLevelBean
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.AttentionActivity
import com.elbevex.qianliao.activity.EditInfoActivity
import com.elbevex.qianliao.activity.IdentificationActivity
import com.elbevex.qianliao.activity.IntimacyListActivity
import com.elbevex.qianliao.activity.InviteActivity
import com.elbevex.qianliao.activity.MyIncomeActivity
import com.elbevex.qianliao.activity.MyLevelActivity
import com.elbevex.qianliao.activity.MyPhotoActivity
import com.elbevex.qianliao.activity.MyVideoActivity
import com.elbevex.qianliao.activity.RecordingActivity
import com.elbevex.qianliao.activity.SetSayActivity
import com.elbevex.qianliao.activity.ChargeSettingsActivity
import com.elbevex.qianliao.activity.RealNameActivity
import com.elbevex.qianliao.activity.RechargeListActivity
import com.elbevex.qianliao.activity.SetActivity
import com.elbevex.qianliao.databinding.FragmentMyBinding
import com.elbevex.qianliao.model.MyVM
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The "me" tab: the signed-in user's card, fetched again on every resume (/tl/user/getUserInfo)
 * and kept in AppSession, and the entries to the user's own screens.
 */
class MyFragment : BaseVmFragment<FragmentMyBinding, MyVM>() {

    override fun initView() {
        open(vb.vEtInfo, EditInfoActivity::class.java)
        open(vb.vHead, EditInfoActivity::class.java)
        open(vb.tvFollow, AttentionActivity::class.java)
        open(vb.tvIntimacy, IntimacyListActivity::class.java)
        open(vb.tvLevel, MyLevelActivity::class.java)
        open(vb.tvRecharge, RechargeListActivity::class.java)
        open(vb.tvIncome, MyIncomeActivity::class.java)
        vb.tvFollow.setText(R.string.follow)
        vb.tvIntimacy.setText(R.string.intimacylist)
        val adapter = MultiTypeAdapter()
        adapter.register(MyItemBean::class.java, MyItemVerticalBinder())
        adapter.items = listOf(
            item(R.string.my_set_photo, MyPhotoActivity::class.java),
            item(R.string.my_set_video, MyVideoActivity::class.java),
            item(R.string.recording_title, RecordingActivity::class.java),
            item(R.string.say_title, SetSayActivity::class.java),
            item(R.string.charge_settings, ChargeSettingsActivity::class.java),
            item(R.string.my_set_real1, IdentificationActivity::class.java),
            item(R.string.my_set_autonym, RealNameActivity::class.java),
            item(R.string.my_invite, InviteActivity::class.java),
            item(R.string.my_set_account, SetActivity::class.java)
        )
        // Four columns, so the nine items above lay out as rows of 4, 4 and 1.
        vb.rv.layoutManager = GridLayoutManager(context, 4)
        vb.rv.adapter = adapter
    }

    /**
     * Builds one grid entry. The title is turned into text once, when the list is built, and a tap
     * hands [screen] to vm.toActivity in the same way the header views do.
     */
    private fun item(title: Int, screen: Class<*>) =
        MyItemBean(title.getString(), onClick = { vm.toActivity.value = screen })

    /**
     * A header view's tap goes through ClickHelp.MyOnClickListener, built with the shared
     * isRecordEnd flag and mIntervals value, and then posts [screen] to vm.toActivity.
     */
    private fun open(view: View, screen: Class<*>) =
        view.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            vm.toActivity.value = screen
        })

    override fun initLive() {
        super.initLive()
        // Observed with viewLifecycleOwner, so updates stop when the fragment's view is destroyed
        // and start again with the new view.
        vm.userInfo.observe(viewLifecycleOwner) {
            // Every answer replaces the session's user object as a whole; the two are not merged.
            AppSession.userInfo = it
            ImageLoader.loadImage(vb.ivHead, it.imageUrl.getStaticDomain(), true)
            vb.tvName.text = it.userName
            vb.tvId.text = R.string.idx.getString(it.userId)
            // Both levels come from getLevelBean on the raw value: tvLevel shows the wealth level
            // and tvLevel1 the charm level, each as "LV." plus the number, e.g. "LV.3".
            vb.tvLevel.text = "LV.${it.wealth.getLevelBean().level}"
            vb.tvLevel1.text = "LV.${it.charm.getLevelBean().level}"
            vb.tvRecharge.text = R.string.my_coin.getString(it.tlCoin)
            vb.tvIncome.text = R.string.my_coin1.getString(it.tlBean)
            // The real-person badge shows only for realPerson 1, and the real-name badge only for
            // idAuth 2. Any other value, 0 included, hides them with GONE, so they take no space.
            vb.ivReal.visibility = if (it.realPerson == 1) View.VISIBLE else View.GONE
            vb.ivRealName.visibility = if (it.idAuth == 2) View.VISIBLE else View.GONE
        }
    }

    /**
     * The fetch runs on every resume, so coming back from the edit, recharge or income screens
     * shows fresh values.
     */
    override fun onResume() {
        super.onResume()
        vm.getUserInfo()
    }
}
