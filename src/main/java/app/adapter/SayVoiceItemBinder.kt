/*
 * Binds voice greeting items to list rows so that only one item's audio plays at a time, with a
 * wave animation and a seconds countdown. The binder shares the playing content, the holder that
 * shows the countdown and the countdown job across all rows. onBindView sets each row from that
 * shared state, a wave click starts or stops playback through AudioPlay, and countDown drives the
 * countdown text through the given scope. Long press sends code 0 and edit sends code 1 to block,
 * along with the adapter position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.AudioPlay
import app.util.ClickHelp
import app.util.ResourceHelper
import app.util.TimeUtils
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.AccostBean
import com.elbevex.qianliao.databinding.ItemSayVoiceBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SayVoiceItemBinder(
    var scope: CoroutineScope,
    val block: (Int, AccostBean, pos: Int) -> Unit
) : BaseItemBinder<AccostBean, ItemSayVoiceBinding>() {
    /**
     * Content of the item now playing, or empty when nothing plays; each wave click compares it
     * with bean.content to choose between play and stop.
     */
    var voicePath = ""
    /**
     * Holder whose tvVoice receives countdown ticks; a row rebound to another item is cleared so
     * it cannot show another item's timer.
     */
    private var viewHolder: ViewHolder<ItemSayVoiceBinding>? = null
    var countDownCoroutines: Job? = null
    /**
     * Latest tick value written by the countdown.
     */
    var voiceSchedule = 0
    override fun onBindView(vh: ViewHolder<ItemSayVoiceBinding>, bean: AccostBean) {
        // A holder rebound to another item stops being the countdown target.
        if (viewHolder == vh) viewHolder = null
        vh.vb.tvTitle.text = bean.remark
        vh.vb.tvStatus.visibility =
            if (bean.status == 0) View.VISIBLE else View.GONE//0-待审核
        vh.itemView.setOnLongClickListener {
            block(0, bean, getPosition(vh))
            true
        }
        if (bean.content.isNullOrEmpty()) {
            vh.vb.waveView.stop()
            vh.vb.waveView.visibility = View.GONE
            vh.vb.tvVoice.visibility = View.GONE
            vh.vb.tvVoice.text =
                ResourceHelper.getString(R.string.ss, voiceSchedule)
        } else {
            // The playing item is bound to this holder again, so the holder becomes the countdown
            // target and the wave resumes; the next tick fills in the text.
            if (voicePath == bean.content) {
                viewHolder = vh
                vh.vb.waveView.visibility = View.VISIBLE
                vh.vb.tvVoice.visibility = View.VISIBLE
                vh.vb.waveView.start()
            } else {
                vh.vb.waveView.visibility = View.VISIBLE
                vh.vb.tvVoice.visibility = View.VISIBLE
                vh.vb.tvVoice.text =
                    ResourceHelper.getString(R.string.ss, bean.length)
                vh.vb.waveView.stop()
            }
        }
        vh.vb.waveView.setOnClickListener(ClickHelp.MyOnClickListener(
            ClickHelp.isRecordEnd, ClickHelp.mIntervals
        ) {
            // Stops the previous row's wave and countdown before playing this item; the countdown
            // starts only in the start callback, and the trailing callback clears voicePath and
            // stops the wave.
            if (voicePath != bean.content) {//当前未播放
                viewHolder?.vb?.waveView?.stop()
                countDownCoroutines?.cancel()
                voicePath = bean.content
                AudioPlay.INSTANCE().startPlay(voicePath.getStaticDomain(),
                    {
                        vh.vb.waveView.start()
                        countDown(bean, vh)
                    }) {
                    voicePath = ""
                    vh.vb.waveView.stop()
                    countDownCoroutines?.cancel()
                }
            } else {
                // Clicking the playing item again stops playback and clears the shared state.
                voicePath = ""
                AudioPlay.INSTANCE().stopPlay()
                vh.vb.waveView.stop()
                countDownCoroutines?.cancel()
            }
        })
        vh.vb.ivEdit.setOnClickListener(ClickHelp.MyOnClickListener(
            ClickHelp.isRecordEnd, ClickHelp.mIntervals
        ) {
            block(1, bean, getPosition(vh))
        })
    }

    override fun onBindViewHolder(
        holder: ViewHolder<ItemSayVoiceBinding>,
        item: AccostBean,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {// payload 如果为空，相当于调用了 notifyDataSetChanged()
            super.onBindViewHolder(holder, item, payloads)
            return
        }
        if (payloads.contains(1)) { //刷新 Text
            holder.vb.tvTitle.text = item.remark
        }
    }

    /**
     * Inflates without attaching, because the list attaches the row itself.
     */
    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemSayVoiceBinding {
        return ItemSayVoiceBinding.bind(inflater.inflate(R.layout.item_say_voice, parent, false))
    }

    /**
     * Ticks go through viewHolder rather than vh, so a rebind can redirect or drop them; when
     * finished, the text shows bean.length again.
     */
    private fun countDown(bean: AccostBean, vh: ViewHolder<ItemSayVoiceBinding>) {
        viewHolder = vh
        countDownCoroutines = TimeUtils.countDownCoroutines(bean.length, scope, {
            voiceSchedule = it
            viewHolder?.vb?.tvVoice?.text =
                ResourceHelper.getString(R.string.ss, voiceSchedule)
        }, onFinish = {
            viewHolder?.vb?.tvVoice?.text =
                ResourceHelper.getString(R.string.ss, bean.length)
        })
    }

}
