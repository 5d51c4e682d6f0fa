/*
 * Callback run after vm.follow. For type 2 (fans) it flips bean.cross and refreshes that row with
 * payload 1. For any other type it removes the row at position from the fragment.
 */
package com.elbevex.qianliao.activity

import com.elbevex.qianliao.bean.AttentionBean
import com.elbevex.qianliao.databinding.ItemAttentionBinding
import com.elbevex.qianliao.fragment.BaseLoadFragment
import me.drakeet.multitype.MultiTypeAdapter

class FollowToggleAction(
    private val type: Int,
    private val bean: AttentionBean,
    private val adapter: MultiTypeAdapter,
    private val position: Int,
    private val fragment: BaseLoadFragment<AttentionBean, ItemAttentionBinding>,
) : () -> Unit {
    override fun invoke() {
        if (type == 2) {
            bean.cross = !bean.cross
            adapter.notifyItemChanged(position, 1)
        } else {
            fragment.notifyItemRemoved(position)
        }
    }
}
