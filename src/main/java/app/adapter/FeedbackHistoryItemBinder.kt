/*
 * Binds one feedback history entry into a list row, showing its time, a reason label chosen from
 * feedbackType and a colored status, and opens that entry's detail screen on tap. onBindingView
 * inflates the row; onBindView refills it each time a row is reused.
 */
package app.adapter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.util.nav
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.navigateAction
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.FeedbackHistoryBean
import com.elbevex.qianliao.databinding.ItemFeedbackHistoryBinding

class FeedbackHistoryItemBinder : BaseItemBinder<FeedbackHistoryBean, ItemFeedbackHistoryBinding>() {

    override fun onBindView(vh: ViewHolder<ItemFeedbackHistoryBinding>, bean: FeedbackHistoryBean) {
        // Taps pass through ClickHelp's listener with its shared interval settings, and the whole
        // bean goes to the detail destination as a Serializable under the key "bean".
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            it.nav().navigateAction(R.id.opinionDetailfragment, Bundle().apply { putSerializable("bean",bean) })
        })

        vh.vb.tvDate.text = "反馈时间："+bean.addTime
        // Only types 1 and 2 have their own labels; any other value, including 0, falls to the
        // third string.
        vh.vb.tvReason.text = "反馈原因："+when (bean.feedbackType) {
            1 -> R.string.opinion_t1.getString()
            2 -> R.string.opinion_t2.getString()
            else -> R.string.opinion_t3.getString()
        }
        val tvState = vh.vb.tvState
        // Statuses 2 and 3 count as handled and show green; every other value shows the pending
        // text in red.
        if (bean.status == 2 || bean.status==3) {
            tvState.text = "已处理"
            tvState.setTextColor(Color.GREEN)
        } else {
            tvState.text = "待处理"
            tvState.setTextColor(Color.RED)
        }
    }

    override fun onBindingView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemFeedbackHistoryBinding {
        return ItemFeedbackHistoryBinding.bind(inflater.inflate(R.layout.item_feedback_history, parent, false))
    }
}
