/*
 * Despite its name, this is a single item binder, not an adapter. It hands each moment to the
 * row's DynamicView along with the header flag, and turns that view's taps into calls to the outer
 * callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.DynamicListBean
import com.elbevex.qianliao.databinding.ItemDynamicListBinding

/** A moment row: its DynamicView's taps go to onClick with the tap type, the row's position and its binding. */
class DynamicListAdapter(
    private val isHead: Boolean = true,
    private val onClick: (DynamicListBean, Int, Int, ItemDynamicListBinding) -> Unit
) : BaseItemBinder<DynamicListBean, ItemDynamicListBinding>() {

    override fun onBindView(vh: ViewHolder<ItemDynamicListBinding>, bean: DynamicListBean) {
        // The position and binding are added only when a tap happens. The callback therefore gets
        // the row's current position and can update the same views in place.
        vh.vb.dynamicView.setData(bean, isHead) { data, type -> onClick(data, type, getPosition(vh), vh.vb) }
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemDynamicListBinding =
        ItemDynamicListBinding.inflate(inflater, parent, false)
}
