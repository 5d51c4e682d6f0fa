/*
 * Shows a swipeable full-screen pager of the photos and videos passed in by intent, plays the
 * video on whichever page the pager settles on, and can let the user delete pages. One TXVodPlayer
 * is shared by all pages. getViewPlay attaches it to the visible video item's view, and resume
 * either continues an attached player or re-runs that attachment for pos. The scroll, delete and
 * lifecycle handlers reset pos and isPlayerBound before playback is attached again. After any
 * deletion, going back returns the removed items to the caller as a result instead of finishing
 * normally.
 */
package com.elbevex.qianliao.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityLookPhotoBinding
import com.elbevex.qianliao.databinding.ItemLookVideoBinding
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

import app.adapter.LookPhotoItemBinder
import app.adapter.LookVideoItemBinder
import app.util.ClickHelp
import app.util.DialogHelp

import me.drakeet.multitype.MultiTypeAdapter

class LookPhotoActivity : BaseVMActivity<ActivityLookPhotoBinding, BaseVM>() {

    /**
     * Index of the page the player was last attached to, or last tried to attach to; it starts
     * from the POS extra.
     */
    private var pos = 0
    private val TAG = "LookPhotoActivity"
    /**
     * True only while the player is attached to the video view at pos. A photo page or a
     * not-yet-laid-out view leaves it false, so resume attaches the player again instead of
     * resuming.
     */
    private var isPlayerBound = false

    var lookVideoItemBinder: LookVideoItemBinder? = null
    /**
     * Binding of the video page now playing; the play listener and the pause click toggle its play
     * icon.
     */
    var bind: ItemLookVideoBinding? = null
    var list = ArrayList<LocalMedia>()
    private var isRemove = false
    /**
     * Items removed by the delete button, handed back to the caller in onBackPressed.
     */
    val deleteList = ArrayList<LocalMedia>()

    /**
     * Created on first use and looped, so a video repeats until it is paused or stopped.
     */
    private val videoPlay by lazy {
        TXVodPlayer(this).apply {
            setVodListener(object : ITXVodPlayListener {
                override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                    // 2004: playback has started, hide the play icon
                    if (event == 2004) {
                        bind?.ivPlay?.isVisible = false
                    }
                }

                override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) = Unit

            })
            isLoop = true
            setRenderMode(1)
        }
    }

    /**
     * Example with three items and pos 1: after an idle scroll that settles on page 1, the method
     * returns without restarting; settling on page 2 sets pos to 2 and starts that video.
     */
    private fun getViewPlay(recyclerView: RecyclerView, position: Int? = null) {

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = if (position == null) {
            layoutManager.findLastVisibleItemPosition()
        } else position

        // Without an explicit position, an unchanged page is not restarted
        if (lastVisibleItemPosition < 0 || lastVisibleItemPosition >= list.size || position == null && pos == lastVisibleItemPosition) {

            return
        }
        pos = lastVisibleItemPosition

        list[lastVisibleItemPosition].apply {

            if (!PictureMimeType.isHasVideo(mimeType) && !PictureMimeType.isUrlHasVideo(realPath)) {
                // A photo page stops the video left behind, so a resume does not restart it here.
                videoPlay.stopPlay(true)
                isPlayerBound = false
                return
            }


            // The item view can be missing right after scrollToPosition or a removal, before
            // layout. Then nothing plays, and the false flag makes a later resume retry.
            val itemView = layoutManager.findViewByPosition(lastVisibleItemPosition)
            if (itemView == null) {
                isPlayerBound = false
                return
            }
            isPlayerBound = true
            videoPlay.stopPlay(true)
            bind = ItemLookVideoBinding.bind(itemView)
            // Prefers the compressed file, then the cropped one, then the original path.
            val path = compressPath ?: cutPath ?: realPath
            videoPlay.setPlayerView(bind?.vv)
            videoPlay.startVodPlay(path)
        }

    }

    private fun resume() {
        if (isPlayerBound) {
            videoPlay.resume()
        } else {
            getViewPlay(vb.rv, pos)
        }
    }

    override fun initView() {


        list = intent.getParcelableArrayListExtra(LIST) ?: arrayListOf()
        pos = intent.getIntExtra(POS, 0)


        // Tapping a video page pauses it and shows the play icon, or resumes or re-attaches the
        // player when it is not playing.
        lookVideoItemBinder = LookVideoItemBinder {
            if (videoPlay.isPlaying) {
                bind?.ivPlay?.isVisible = true
                videoPlay.pause()
            } else {
                resume()
            }
        }
        val adapter = MultiTypeAdapter().apply {
            // Uses the same video test as getViewPlay, so every page it treats as a video has the
            // ItemLookVideoBinding layout it binds to.
            register(LocalMedia::class.java).to(LookPhotoItemBinder(), lookVideoItemBinder!!).withClassLinker { position, item ->
                if (PictureMimeType.isHasVideo(item.mimeType) || PictureMimeType.isUrlHasVideo(item.realPath)) {
                    LookVideoItemBinder::class.java
                } else LookPhotoItemBinder::class.java
            }

            setItems(list)
        }

        vb.delete.isVisible = intent.getBooleanExtra(ISDELETE, false)

        vb.rv.adapter = adapter
        // Snapping leaves one page on screen per swipe, so the last visible item is the settled
        // page once scrolling is idle.
        PagerSnapHelper().attachToRecyclerView(vb.rv)
        vb.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getViewPlay(recyclerView)
                }
            }
        })

        // With three items, deleting index 2 sets pos to min(2, 1) = 1. Deleting the only item
        // gives pos -1, which getViewPlay rejects, and the screen closes. resume is posted so it
        // runs after the removal is laid out.
        vb.delete.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            DialogHelp.tipsDialog(this@LookPhotoActivity, tips = R.string.definitive_deletion.getString(), width = 300.dp(), confirmClick = {

                val lastVisibleItemPosition = (vb.rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                deleteList.add(list.removeAt(lastVisibleItemPosition))
                vb.rv.adapter?.notifyItemRemoved(lastVisibleItemPosition)
                // The deleted page's video stops; the page that takes its place plays once laid out.
                videoPlay.stopPlay(true)
                isPlayerBound = false
                pos = minOf(lastVisibleItemPosition, list.size - 1)
                vb.rv.post { resume() }

                isRemove = true
                if (list.size == 0) onBackPressed()

            })

        })

        vb.ivBack.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            onBackPressed()

        })
        // Playback does not start here; onResume's posted resume finds isPlayerBound false and
        // calls getViewPlay with this pos.
        vb.rv.scrollToPosition(pos)

    }

    /**
     * The result code is the same 200 value used as the request code.
     */
    override fun onBackPressed() {
        videoPlay.stopPlay(true)

        if (isRemove) {
            val intent = Intent()
            intent.putParcelableArrayListExtra(LIST, deleteList)
            setResult(REQUESTCODE, intent)
            finish()
        } else super.onBackPressed()
    }

    companion object {
        const val LIST = "list"
        const val POS = "pos"
        const val ISDELETE = "delete"
        const val REQUESTCODE = 200

        /**
         * An empty list opens nothing. Only an Activity context can receive the deletion result;
         * other contexts start the screen without one.
         */
        fun toActivity(context: Context, list: ArrayList<LocalMedia>, pos: Int, isDelete: Boolean = false) {
            if (list.isEmpty()) return
            val intent = Intent(context, LookPhotoActivity::class.java)
            intent.putParcelableArrayListExtra(LIST, list)
            intent.putExtra(POS, pos)
            intent.putExtra(ISDELETE, isDelete)
            if (context is Activity) {
                context.startActivityForResult(intent, REQUESTCODE)
            } else context.startActivity(intent)
        }

    }

    /**
     * isPlayerBound stays true, so onResume continues the same video instead of reloading it.
     */
    override fun onPause() {

        videoPlay.pause()
        super.onPause()
    }

    override fun onDestroy() {
        videoPlay.stopPlay(true)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Posted so the RecyclerView has laid out its pages before the player looks for a view.
        vb.rv.post {
            resume()
        }
    }

}
