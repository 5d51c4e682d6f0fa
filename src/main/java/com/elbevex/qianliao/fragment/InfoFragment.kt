/*
 * Shows a user's profile as a column of icon-and-text rows, plus a wrapping cloud of tags when the
 * user has any. Each userData value from the view model goes to initData, which rebuilds both
 * adapters. Null or empty profile fields show a placeholder string instead of a blank value.
 */
package com.elbevex.qianliao.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.UserData
import com.elbevex.qianliao.databinding.FragmentInfoBinding
import com.elbevex.qianliao.model.InfoVm
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import app.util.AppInfo
import app.util.ResourceHelper
import app.adapter.BasicInforLookBean
import app.adapter.BasicInformationItemBinder
import app.adapter.LabelItemBinder
import me.drakeet.multitype.MultiTypeAdapter

class InfoFragment : BaseVmFragment<FragmentInfoBinding, InfoVm>() {

    override fun initView() {

    }

    /**
     * Null and empty strings both become the secrecy placeholder. A string made only of spaces is
     * returned unchanged.
     */
    fun getDefaultString(s: String?): String {
        return if (s.isNullOrEmpty()) app.util.ResourceHelper.getString(R.string.secrecy) else s
    }

    fun initData(userData: UserData) {
        // The ID row is the only row given a click action. Its text is the formatted ID, four
        // spaces, then the copy label.
        val info = mutableListOf(
            BasicInforLookBean(
                R.drawable.id_card,
                ResourceHelper.getString(R.string.idx, userData.userInfo.userId) + "    " + app.util.ResourceHelper.getString(R.string.copy)
            ) {
                // Copies the raw user ID, not the composed row text.
                AppInfo.copyToClipboard(requireContext(), userData.userInfo.userId)
            }
        )
        // Each of the remaining rows joins a label, a colon and the field value passed through
        // getDefaultString.
        info.add(
            BasicInforLookBean(
                R.drawable.zhiye,
                app.util.ResourceHelper.getString(R.string.occupation) + ": " + getDefaultString(userData.userInfo.baseInfo.occupation)
            )
        )
        info.add(
            BasicInforLookBean(
                R.drawable.qinggan,
                app.util.ResourceHelper.getString(R.string.affective_state) + ": " + getDefaultString(userData.userInfo.baseInfo.emotion)
            )
        )
        info.add(
            BasicInforLookBean(
                R.drawable.city,
                app.util.ResourceHelper.getString(R.string.hometown) + ": " + getDefaultString(userData.userInfo.baseInfo.hometown)
            )
        )
        info.add(
            BasicInforLookBean(
                R.drawable.nianshouru,
                app.util.ResourceHelper.getString(R.string.annual_pay) + ": " + getDefaultString(userData.userInfo.baseInfo.income)
            )
        )
        info.add(
            BasicInforLookBean(
                R.drawable.xueli,
                app.util.ResourceHelper.getString(R.string.diploma) + ": " + getDefaultString(userData.userInfo.baseInfo.education)
            )
        )
        info.add(
            BasicInforLookBean(
                R.drawable.xindong,
                app.util.ResourceHelper.getString(R.string.attractive_site) + ": " + getDefaultString(userData.userInfo.baseInfo.charm)
            )
        )
        val infoAdapter = MultiTypeAdapter()
        infoAdapter.register(BasicInforLookBean::class.java, BasicInformationItemBinder())
        infoAdapter.items = info
        // A new layout manager and adapter are set on every call, replacing whatever an earlier
        // value installed.
        vb.rvData.layoutManager = LinearLayoutManager(requireContext())
        vb.rvData.adapter = infoAdapter
        // This branch only ever shows the tag views. With null or empty tags, they keep whatever
        // visibility they already had.
        if (!userData.userInfo.baseInfo.tag.isNullOrEmpty()) {
            vb.tvLabel.visibility = View.VISIBLE
            vb.rvLabel.visibility = View.VISIBLE
            val labelAdapter = MultiTypeAdapter()
            // The binder's tabs collection is also filled with the same tags, in addition to the
            // adapter items set below.
            labelAdapter.register(String::class.java, LabelItemBinder().apply {
                tabs.addAll(userData.userInfo.baseInfo.tag)
            })
            labelAdapter.items = userData.userInfo.baseInfo.tag
            // ROW direction places tags left to right and wraps them onto new lines.
            vb.rvLabel.layoutManager = FlexboxLayoutManager(vb.rvLabel.context, FlexDirection.ROW)
            vb.rvLabel.adapter = labelAdapter
        }
    }

    override fun isActivityVm(): Boolean {
        return true
    }

    override fun initLive() {
        super.initLive()
        // Observed with the fragment as lifecycle owner, so every new UserData value triggers a
        // full rebuild through initData.
        vm.userData.observe(this) {
            initData(it)
        }
    }
}
