/*
 * Builds a privacy settings screen of three switch rows, one each for hiding gifts, charm value
 * and wealth value. Each row starts from a boolean read through MmkvUtil under its own key.
 * Toggling a row updates the bean, saves the value under the same key and redraws that row by
 * position.
 */
package com.elbevex.qianliao.fragment

import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.qianliao.R
import app.adapter.MyItemSwitchBean
import app.adapter.MyItemSwitchItemBinder
import com.elbevex.qianliao.databinding.FragmentPrivacysetBinding
import com.elbevex.baselib.base.BaseVM
import app.session.AppKeys
import app.util.MmkvUtil
import me.drakeet.multitype.MultiTypeAdapter

class PrivacySetFragment: BaseVmFragment<FragmentPrivacysetBinding, BaseVM>() {

    override fun initView() {
        setTitle(vb.titleLayou,app.util.ResourceHelper.getString(R.string.set_private))
        val adapter = MultiTypeAdapter()
        adapter.register(MyItemSwitchBean::class.java,MyItemSwitchItemBinder())
        val mList = arrayListOf<MyItemSwitchBean>()
        // The lambda gets the bean, the new checked state and the row's position. The bean's flag
        // is set before saving, so the in-memory list matches the stored value when the row is
        // redrawn.
        mList.add(MyItemSwitchBean("隐藏礼物",MmkvUtil.decodeBoolean(AppKeys.getHideGiftKey())){ it,isChecked,i->
            it.isChecked = isChecked
            MmkvUtil.encode(AppKeys.getHideGiftKey(),isChecked)
            adapter.notifyItemChanged(i)
        })
        mList.add(MyItemSwitchBean("隐藏魅力值",MmkvUtil.decodeBoolean(AppKeys.getHideCharmKey())){ it,isChecked,i->
            it.isChecked = isChecked
            MmkvUtil.encode(AppKeys.getHideCharmKey(),isChecked)
            adapter.notifyItemChanged(i)
        })
        mList.add(MyItemSwitchBean("隐藏财富值",MmkvUtil.decodeBoolean(AppKeys.getHideWealthKey())){ it,isChecked,i->
            it.isChecked = isChecked
            MmkvUtil.encode(AppKeys.getHideWealthKey(),isChecked)
            adapter.notifyItemChanged(i)
        })
        // The list is filled before the adapter is attached to the RecyclerView.
        adapter.items = mList
        vb.rv.adapter = adapter

    }

}
