/*
 * Plays the video items of a two-column staggered grid one at a time, through one shared
 * TXVodPlayer and the item binder. When scrolling settles, when a page of data arrives, or on
 * resume with nothing started, getVideoList rebuilds videoPositions from the completely visible
 * items that have a video URL. It then keeps the playing item if it is still visible, or else
 * starts the first one. currentPosition indexes videoPositions, not the adapter. The binder's
 * callback moves playback to the next index, and startVideo wraps back to index 0 past the end.
 */
package com.elbevex.qianliao.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.bean.VideoBean
import app.adapter.VideoItemBinder
import com.elbevex.qianliao.databinding.FragmentVideoBinding
import com.elbevex.qianliao.databinding.FragmentVideoItemBinding
import com.elbevex.qianliao.model.VideoVM
import com.tencent.rtmp.TXVodPlayer
import kotlin.math.max
import kotlin.math.min

class VideoFragment : BaseVmFragment<FragmentVideoBinding, VideoVM>(){

    /**
     * Two spans, so each completely-visible query returns one adapter position per column.
     */
    val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    /**
     * Index into videoPositions of the item being played; -1 until a video has been started.
     */
    var currentPosition = -1
    val videoPositions = ArrayList<Int>()
    val videoPlay by lazy { TXVodPlayer(context) }
    /**
     * Advances to the next visible video; startVideo wraps to 0 when this runs past the last one.
     */
    private val videoItemBinder = VideoItemBinder {
        startVideo(currentPosition + 1)
    }

    // Collects the adapter positions of completely visible items that have a video
    private fun getVideoList(){
        if(vm.getItems().isEmpty()){
            return
        }
        val firstPositions = layoutManager.findFirstCompletelyVisibleItemPositions(null)
        // Takes the smaller of the two column entries, e.g. firstPositions [4, 3] gives start 3.
        val start = min(firstPositions[0], firstPositions[firstPositions.size - 1])
        val lastPositions = layoutManager.findLastCompletelyVisibleItemPositions(null)
        val end = max(lastPositions[0], lastPositions[lastPositions.size - 1])

        videoPositions.clear()
        // A column with no fully visible item reports -1, so start is clamped to 0 before indexing
        // the items.
        for(i in max(start, 0)..end){
            if(vm.getItems()[i].videoUrl.isNotEmpty()){
                videoPositions.add(i)
            }
        }
        if(videoPositions.isEmpty()){
            videoItemBinder.playVideo(videoPlay)
        }else{
            // Keeps the playing video when its adapter position is still among the visible ones.
            if(videoPositions.indexOf(vm.getItems().indexOf(videoItemBinder.videoBean)) != -1){
                if(videoItemBinder.videoBean != null){
                    // Maps the playing bean's adapter index to its index in videoPositions, e.g.
                    // positions [2, 5, 6] with the bean at 5 gives 1.
                    currentPosition = videoPositions.indexOf(vm.getItems().indexOf(videoItemBinder.videoBean))
                }
            }else{
                startVideo()
            }
        }
    }

    override fun initLive() {
        super.initLive()
        vm.getNoMoreData().observe(this) {
            vb.loadRv.setNotifyData(it)
            // a loaded page starts the first fully visible video
            vb.loadRv.bind.rv.post { getVideoList() }
        }
    }

    override fun initView() {
        vb.loadRv.setup(layoutManager,{
            vm.getVideoList(it)
        }, { adapter ->
            adapter.apply {
                register(VideoBean::class.java, videoItemBinder)
                setItems(vm.getItems())
            }
        })
        // The visible set is recomputed only once scrolling has stopped, not on every scroll
        // frame.
        vb.loadRv.bind.rv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    getVideoList()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        videoItemBinder.pause()
        videoPlay.pause()
    }

    override fun onResume() {
        super.onResume()
        // -1 means no video has been started yet, so the visible items are scanned instead of
        // resumed.
        if(currentPosition == -1){
            getVideoList()
        }else{
            videoItemBinder.resume()
        }
        videoPlay.resume()
    }

    fun startVideo(position:Int = 0){
        // With three visible videos, position 3 falls through to the else branch and restarts at
        // 0.
        if(position < videoPositions.size){
            val bean = vm.getItems()[videoPositions[position]]
            if(bean.videoUrl.isEmpty()){
                startVideo(position + 1)
            }else{
                currentPosition = position
                // currentPosition is set even when the item's view isn't laid out, in which case
                // nothing is played.
                layoutManager.findViewByPosition(videoPositions[position])?.apply {
                    FragmentVideoItemBinding.bind(this).apply {
                        videoItemBinder.playVideo(videoPlay, this, bean)
                    }
                }
            }
        }else{
            startVideo()
        }
    }


}
