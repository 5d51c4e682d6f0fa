/*
 * Lays out video cells at each video's aspect ratio and moves one caller-supplied TXVodPlayer
 * between them. The adapter fills cells through onBindView, while playVideo attaches the player to
 * one cell and records that cell in binding and videoBean. pause and resume then act only on that
 * recorded cell.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.VideoBean
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.FullScreenVideoActivity
import com.elbevex.qianliao.databinding.FragmentVideoItemBinding
import com.tencent.rtmp.TXVodPlayer

class VideoItemBinder(private val listener:()->Unit) :
    BaseItemBinder<VideoBean, FragmentVideoItemBinding>() {

    /**
     * Set only by playVideo; both stay null until a video with a URL has started.
     */
    var binding: FragmentVideoItemBinding? = null
    var videoBean: VideoBean? = null

    override fun onBindView(
        vh: ViewHolder<FragmentVideoItemBinding>,
        bean: VideoBean
    ) {
        vh.vb.apply {
            val cs = ConstraintSet()
            cs.clone(cl)
            // The ratio string is width:height, e.g. 720 and 1280 give "720:1280", so vLine keeps
            // the video's proportions.
            cs.setDimensionRatio(vLine.id, "${bean.width}:${bean.height}")
            cs.applyTo(cl)

            // Each bind shows the cover again, since a reused view may still have it hidden from
            // earlier playback.
            ivCover.visibility = View.VISIBLE
        }
        // a cell opens its author's videos full screen
        vh.itemView.setOnClickListener { FullScreenVideoActivity.start(it.context, bean.uid) }
    }

    override fun onBindingView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): FragmentVideoItemBinding {
        return FragmentVideoItemBinding.bind(View.inflate(parent.context, R.layout.fragment_video_item, null))
    }


    fun pause() {
        binding?.vv?.onPause()
    }

    fun resume() {
        binding?.vv?.onResume()
    }

    // Stops playback, shows the previous item's cover again and plays the given item's video
    fun playVideo(player: TXVodPlayer, binding: FragmentVideoItemBinding? = null, bean: VideoBean? = null) {
        player.stopPlay(true)
        if (videoBean != bean) {
            this.binding?.ivCover?.visibility = View.VISIBLE
        }
        // With no bean or URL the player stays stopped, and the recorded binding and bean keep
        // their old values.
        if (bean?.videoUrl == null) return
        player.setPlayerView(binding?.vv)
        player.startVodPlay(bean.videoUrl)
        binding?.ivCover?.visibility = View.GONE
        this.binding = binding
        this.videoBean = bean
    }

}
