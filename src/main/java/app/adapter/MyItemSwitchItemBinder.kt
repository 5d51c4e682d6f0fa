package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemMySwitchBinding

/**
 * 开关
 */
class MyItemSwitchItemBinder : BaseItemBinder<MyItemSwitchBean, ItemMySwitchBinding>() {


    override fun onBindView(vh: ViewHolder<ItemMySwitchBinding>, bean: MyItemSwitchBean) {
        vh.vb.tv.text = bean.title
        vh.vb.sOff.isChecked = bean.isChecked
        // The switch only mirrors bean.isChecked and this binder never flips it; a tap passes the
        // opposite state and current position to the callback.
        vh.vb.vOff.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            bean.onCheckedChange.invoke(bean, !bean.isChecked, getPosition(vh))
        })
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemMySwitchBinding {
        return ItemMySwitchBinding.bind(inflater.inflate(R.layout.item_my_switch, parent, false))
    }

}
