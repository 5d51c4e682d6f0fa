/*
 * Shows the user's feedback history as a list whose items live in OpinionVm. The list view asks
 * vm.historyFeedback for each page and passes each result back through setNotifyData. The adapter
 * shares vm.items and draws each FeedbackHistoryBean with FeedbackHistoryItemBinder.
 */
package com.elbevex.qianliao.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.FeedbackHistoryBean
import com.elbevex.qianliao.databinding.FragmentOpinionlistBinding
import com.elbevex.qianliao.model.OpinionVm
import app.adapter.FeedbackHistoryItemBinder
import app.util.ClickHelp
import me.drakeet.multitype.MultiTypeAdapter

class OpinionListFragment : BaseVmFragment<FragmentOpinionlistBinding, OpinionVm>() {

    override fun initView() {
        vb.titlelayout.tvTitle.setText(R.string.opinion_list)
        vb.titlelayout.ivLeft.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            activity?.onBackPressed()
        })
        // The flag is true only while vm.items is still empty, for example when the fragment is
        // first created.
        vb.loadRv.setInitLoad(vm.items.isEmpty())
        vb.loadRv.setup(LinearLayoutManager(requireContext()), {vm.historyFeedback(it){vb.loadRv.setNotifyData(it)}}, { it: MultiTypeAdapter ->
            it.register(FeedbackHistoryBean::class.java,FeedbackHistoryItemBinder())
            it.setItems(vm.items)
        })
    }
}
