/*
 * Binds one UserInfo to a main-list row, showing an avatar, name, a joined detail line,
 * verification badges, an accost button, and either the signature or a voice-clip control. Voice
 * state lives on the binder rather than on each row: voicePath marks the clip that is playing,
 * voiceSchedule holds the countdown value, and viewHolder is the row the countdown writes to.
 * Tapping the wave view starts AudioPlay, and its first callback starts a countdown in scope.
 * Tapping again, or AudioPlay's second callback, clears voicePath and cancels the job. Rebinding
 * or recycling a holder detaches it, so ticks never land in a row now showing another user.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.isMale
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.InfoActivity
import com.elbevex.qianliao.databinding.ItemMainListBinding
import app.util.AudioPlay
import com.elbevex.baselib.util.setOnClickInterceptionListener
import app.util.ImageLoader
import app.util.ResourceHelper
import app.util.TextJoiner
import app.util.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MainListItemBinder(var scope: CoroutineScope,val type: Int, val accost: (String) -> Unit) : BaseItemBinder<UserInfo, ItemMainListBinding>() {
    var countDownCoroutines: Job? = null
    private var viewHolder: ViewHolder<ItemMainListBinding>? = null

    //声音进度
    var voiceSchedule: Int = 0

    //播放的声音路径
    var voicePath: String = ""

    //数据绑定视图
    override fun onBindView(vh: ViewHolder<ItemMainListBinding>, bean: UserInfo) {
        // A holder rebound to another user stops being the countdown target.
        if (viewHolder == vh) viewHolder = null
        ImageLoader.loadImage(vh.vb.ivHead,bean.imageUrl.getStaticDomain(),false)
        vh.vb.tvName.text = bean.userName
        vh.vb.tvSex.isSelected = bean.gender.isMale()
        // For type 2, height and occupation become empty and city and distance are used; for any
        // other type it is the reverse. The limit of 3 is passed through to TextJoiner.
        vh.vb.tvSex.text = TextJoiner.join(" | ",  ResourceHelper.getString(R.string.agex, bean.age),
            if (type == 2) "" else bean.baseInfo.height,
            if (type == 2) "" else bean.baseInfo.occupation,
            if (type == 2)  bean.city else "",
            if (type == 2)  bean.locationToMe else "",
            limit = 3
        )
        vh.vb.tvAccost.setOnClickInterceptionListener {
            accost(bean.userId)
        }
        if(bean.audioUrl.isNullOrEmpty()){
            vh.vb.waveView.stop()
            vh.vb.vGroup.visibility = View.GONE
            vh.vb.tvSig.visibility = View.VISIBLE
            vh.vb.tvSig.text = if(bean.signature.isNullOrEmpty()) R.string.no_sig.getString() else bean.signature
        }else{
            // The row whose clip matches voicePath is the one playing. It is made the countdown
            // target again and shows voiceSchedule instead of audioLength, so its progress
            // survives scrolling away and back.
            if (voicePath == bean.audioUrl){
                viewHolder = vh
                vh.vb.vGroup.visibility = View.VISIBLE
                vh.vb.tvSig.visibility = View.GONE
                vh.vb.tvVoice.text = ResourceHelper.getString(R.string.ss, voiceSchedule)
                vh.vb.waveView.start()
            }else{
                vh.vb.vGroup.visibility = View.VISIBLE
                vh.vb.tvVoice.text = ResourceHelper.getString(R.string.ss, bean.audioLength)
                vh.vb.tvSig.visibility = View.GONE
                vh.vb.waveView.stop()
            }
        }
        vh.vb.ivImmortal.visibility = if(bean.realPerson == 0) View.GONE else View.VISIBLE
        vh.vb.tvRealName.visibility = if(bean.idAuth != 2) View.GONE else View.VISIBLE

        vh.vb.waveView.setOnClickInterceptionListener {
            // Switching clips stops the previous target row's wave and cancels its countdown
            // before the new clip starts. Otherwise two rows would animate, and two jobs would
            // write the label.
            if(voicePath != bean.audioUrl){
                voicePath = bean.audioUrl
                viewHolder?.vb?.waveView?.stop()
                countDownCoroutines?.cancel()
                AudioPlay.INSTANCE().startPlay(voicePath.getStaticDomain(),{
                    vh.vb.waveView.start()
                    countDown(bean, vh)
                },{
                    voicePath = ""
                    vh.vb.waveView.stop()
                    countDownCoroutines?.cancel()
                })
            }else{
                // The same clip was tapped again, so it acts as a stop toggle, and resetting
                // voicePath lets the next tap start it fresh.
                voicePath = ""
                AudioPlay.INSTANCE().stopPlay()
                vh.vb.waveView.stop()
                countDownCoroutines?.cancel()
            }

        }
        vh.itemView.setOnClickInterceptionListener {
            InfoActivity.start(vh.itemView.context, bean.userId,bean.userName)
        }
    }
    private fun countDown(bean: UserInfo, vh: ViewHolder<ItemMainListBinding>){
        viewHolder = vh
        // Each tick stores its value and writes it to whichever holder is the target at that
        // moment. onFinish sets the label to the full length, for example 15 when audioLength is
        // 15.
        countDownCoroutines = TimeUtils.countDownCoroutines(bean.audioLength, scope,
            {
                voiceSchedule = it
                viewHolder?.vb?.tvVoice?.text = ResourceHelper.getString(R.string.ss, voiceSchedule)
            },
            onFinish = {
                voiceSchedule = bean.audioLength
                viewHolder?.vb?.tvVoice?.text =  ResourceHelper.getString(R.string.ss, voiceSchedule)
            }
        )
    }


    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemMainListBinding {
        return ItemMainListBinding.bind(inflater.inflate(R.layout.item_main_list, parent, false))
    }

    /**
     * Once the playing row is recycled, later ticks find viewHolder null, and the null-safe writes
     * in countDown do nothing.
     */
    override fun onViewRecycled(holder: ViewHolder<ItemMainListBinding>) {
        if (viewHolder == holder){
            viewHolder = null
        }
        super.onViewRecycled(holder)
    }

}
