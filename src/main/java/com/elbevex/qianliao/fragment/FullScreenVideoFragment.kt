/*
 * A single TXVodPlayer is shared by every cell and moved to whichever page the snap settles on.
 * playing records that adapter position, so the same page is not restarted and the previous cell
 * can be rebound to show its cover again. Batches arrive through vm.getNoMoreData() and are pushed
 * to the list. A page-0 batch resets playing and posts play(0), so the first video starts once the
 * rows exist. pause, resume and stopPlay follow the fragment lifecycle.
 */
package com.elbevex.qianliao.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.chat.actions.UserNavigator
import app.config.dialog.CallDialog
import app.config.dialog.GiftDialog
import app.net2.SameRequest
import app.util.ClickHelp
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.activity.InfoActivity
import com.elbevex.qianliao.bean.FullScreenVideoBean
import com.elbevex.qianliao.databinding.FragmentFullScreenVideoBinding
import com.elbevex.qianliao.databinding.ItemFullScreenVideoBinding
import com.elbevex.qianliao.model.VideoVM
import com.tencent.rtmp.TXVodPlayer

/**
 * The full-screen video feed (/tl/user/videoList, tab 1, or one user's /tl/user/videoData when made
 * with [of]): one video per page, and the page that settles plays, one at a time.
 */
class FullScreenVideoFragment : BaseVmFragment<FragmentFullScreenVideoBinding, VideoVM>() {
    /**
     * lazy defers creation until first use, when the fragment has a context.
     */
    private val player by lazy { TXVodPlayer(context) }
    private val layoutManager by lazy { LinearLayoutManager(context) }
    /**
     * NO_POSITION means nothing is playing. play compares against playing to skip a repeat call.
     */
    private var playing = RecyclerView.NO_POSITION

    private val binder = object : BaseItemBinder<FullScreenVideoBean, ItemFullScreenVideoBinding>() {
        override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup) =
            ItemFullScreenVideoBinding.inflate(inflater, parent, false)

        override fun onBindView(vh: ViewHolder<ItemFullScreenVideoBinding>, bean: FullScreenVideoBean) {
            val user = bean.userInfo
            // The cover is shown on every bind. play hides it only in the playing cell, so
            // rebinding the old cell brings it back.
            vh.vb.ivCover.visibility = View.VISIBLE
            ImageLoader.loadImage(vh.vb.ivCover, bean.cover.getStaticDomain())
            ImageLoader.loadImage(vh.vb.ivHead, user.imageUrl.getStaticDomain(), true)
            vh.vb.tvName.text = user.userName
            vh.vb.tvSig.text = user.signature
            vh.vb.tvFollow.visibility = if (user.follow) View.GONE else View.VISIBLE
            vh.vb.tvFollow.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                // vm.follow reports the affected positions, and each one is rebound so the follow
                // button reflects the new state.
                vm.follow(bean.uid, user.follow) { rows -> rows.forEach { adapter.notifyItemChanged(it) } }
            })
            vh.vb.ivHead.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                InfoActivity.start(it.context, bean.uid, user.userName)
            })
            vh.vb.ivAccost.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                SameRequest.sendAccost(lifecycleScope, bean.uid)
            })
            vh.vb.ivIm.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                UserNavigator.toPrivateChat(bean.uid, user.userName)
            })
            vh.vb.ivCall.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                CallDialog(requireContext(), bean.uid, user.videoPrice, user.voicePrice).show()
            })
            vh.vb.ivGift.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                GiftDialog(requireActivity() as AppCompatActivity, bean.uid).show()
            })
        }
    }

    override fun initLive() {
        super.initLive()
        vm.getNoMoreData().observe(this) {
            vb.loadRecyclerView.setNotifyData(it)
            // For page 0, playing is reset so play(0) is not skipped as a repeat. post delays the
            // call until the rows are laid out, because play needs a bound view holder.
            if (it.page == 0) {
                playing = RecyclerView.NO_POSITION
                vb.loadRecyclerView.bind.rv.post { play(0) }
            }
        }
    }

    override fun initView() {
        val uid = arguments?.getString(UID)
        // Without a uid argument the loader asks for the recommended list with tab 1. With one, it
        // pages that user's videos.
        vb.loadRecyclerView.setup(layoutManager, { if (uid == null) vm.getRecommendVideoList(it, 1) else vm.videoData(uid, it) }) {
            it.register(FullScreenVideoBean::class.java, binder)
            it.setItems(vm.getFullScreenVideoBean())
        }
        // Snapping ends each fling on a single page, so one item is completely visible once
        // scrolling goes idle.
        PagerSnapHelper().attachToRecyclerView(vb.loadRecyclerView.bind.rv)
        vb.loadRecyclerView.bind.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When no item is completely visible, the position is NO_POSITION, which play
                // rejects as out of range.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) play(layoutManager.findFirstCompletelyVisibleItemPosition())
            }
        })
    }

    /** Plays the video at [position] in its own cell; the cell that played before shows its cover again. */
    private fun play(position: Int) {
        // For example, with 5 videos, play(5) and play(-1) return at once, as does a second call
        // for the position already playing.
        if (position == playing || position !in vm.getFullScreenVideoBean().indices) return
        val holder = vb.loadRecyclerView.bind.rv.findViewHolderForAdapterPosition(position)
            // If the cell has no view holder yet, play returns with playing unchanged, so a later
            // idle scroll can try again.
            as? BaseItemBinder.ViewHolder<*> ?: return
        val cell = holder.vb as ItemFullScreenVideoBinding
        // The old stream stops before the player moves, so two cells never share one playback.
        player.stopPlay(true)
        // Rebinding the previous row runs onBindView, which makes its cover visible again.
        if (playing != RecyclerView.NO_POSITION) vb.loadRecyclerView.adapter.notifyItemChanged(playing)
        playing = position
        player.setLoop(true)
        player.setPlayerView(cell.txVideoView)
        player.startVodPlay(vm.getFullScreenVideoBean()[position].url.getStaticDomain())
        // The cover is hidden only after playback has been pointed at this cell's view.
        cell.ivCover.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        player.resume()
    }

    override fun onDestroy() {
        // The player is held by the fragment, not the view, so it is stopped as the fragment ends.
        player.stopPlay(true)
        super.onDestroy()
    }

    companion object {
        private const val UID = "uid"

        /** The feed of [uid]'s videos only. */
        fun of(uid: String) = FullScreenVideoFragment().apply { arguments = android.os.Bundle().apply { putString(UID, uid) } }
    }
}
