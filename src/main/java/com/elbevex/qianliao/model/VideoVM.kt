/*
 * Loads paged video lists from the server and keeps them for the screens that show them. The
 * grid's page goes into items as VideoBean cells. Recommended and per-user pages go into
 * fullScreenVideoBean through the two emitters. Every load reports to noMoreData with a
 * LoadRecyclerView.NotifyData. Page 0 clears the target list first, and later pages append to it.
 * follow calls the server and then flips the follow flag on matching full-screen entries.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.bean.VideoBean
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.bean.FullScreenVideoBean
import com.elbevex.qianliao.view.LoadRecyclerView
import app.net2.BaseRetrofit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VideoVM : BaseVM() {
    /**
     * Grid cells, filled only by getVideoList.
     */
    private val items = ArrayList<VideoBean>()
    /**
     * Shared by recommend and per-user loads, so whichever runs last owns the contents.
     */
    private val fullScreenVideoBean = ArrayList<FullScreenVideoBean>()
    /**
     * Observed by the list view; the fourth value of NotifyData is the index where newly added
     * rows begin.
     */
    private val noMoreData = MutableLiveData<LoadRecyclerView.NotifyData>()

    fun follow(
        followUid: String,
        isfollow: Boolean,
        block: (ArrayList<Int>) -> Unit
    ) {
        val map = getMap().apply {
            this["followUid"] = followUid
            // true sends type "2" and false sends "1".
            this["type"] = when (isfollow) {
                true -> "2"
                false -> "1"
            }
        }
        with(BaseRetrofit) {
            get("/tl/user/follow", map).noProcess(viewModelScope, true, true) {
                val positions = ArrayList<Int>()
                // Every entry by the followed user is toggled, since one author can have several
                // videos in the list.
                fullScreenVideoBean.forEach { video ->
                    if (video.uid == followUid) {
                        positions.add(fullScreenVideoBean.indexOf(video))
                        // Inverts the current flag rather than setting it from isfollow.
                        video.userInfo.follow = !video.userInfo.follow
                    }
                }
                // The block receives the indices of the changed entries, which are empty if none
                // matched.
                block.invoke(positions)
            }
        }
    }

    /**
     * These getters hand out the live mutable lists, not copies.
     */
    fun getFullScreenVideoBean() = fullScreenVideoBean

    fun getItems() = items

    fun getNoMoreData() = noMoreData

    fun getRecommendVideoList(page: Int, tab: Int) {
        val map = getMap().apply {
            this["tab"] = tab.toString()
            this["page"] = page.toString()
        }
        with(BaseRetrofit) {
            get("/tl/user/videoList", map).pageProcess(FullScreenVideoBean::class.java) {
                // This is the same shape as a loaded empty later page: the first value true, no
                // data.
                noMoreData.value = LoadRecyclerView.NotifyData(true, page, false)
            }.apply {
                viewModelScope.launch { collect(RecommendEmitter(page, this@VideoVM)) }
            }
        }
    }

    /** The grid's page of everyone's videos (/tl/user/videoList, tab 2); page 0 replaces what was there. */
    fun getVideoList(page: Int) {
        val map = getMap().apply {
            this["tab"] = "2"
            this["page"] = page.toString()
        }
        with(BaseRetrofit) {
            get("/tl/user/videoList", map).pageProcess(FullScreenVideoBean::class.java) {
                noMoreData.value = LoadRecyclerView.NotifyData(true, page, false)
            }.apply {
                viewModelScope.launch {
                    collect { data ->
                        if (page == 0) items.clear()
                        // The old size is taken before appending. With 20 items and a page 1 of 10
                        // videos, this gives NotifyData(false, 1, true, 20).
                        val start = items.size
                        // no sizes come with a video: cells take the portrait 9:16 of a phone recording
                        data.forEach { items.add(VideoBean(9, 16, it.url.getStaticDomain(), it.id.toString(), it.uid)) }
                        // The first value is true only for an empty page past 0. An empty page 0
                        // gives (false, 0, false, 0).
                        noMoreData.value = LoadRecyclerView.NotifyData(page != 0 && data.isEmpty(), page, data.isNotEmpty(), start)
                    }
                }
            }
        }
    }

    fun videoData(uid: String, page: Int) {
        val map = getMap().apply {
            this["userId"] = uid
            this["page"] = page.toString()
        }
        with(BaseRetrofit) {
            get("/tl/user/videoData", map).pageProcess(FullScreenVideoBean::class.java) {
                noMoreData.value = LoadRecyclerView.NotifyData(true, page, false)
            }.apply { viewModelScope.launch { collect(VideoDataEmitter(page, this@VideoVM)) } }
        }
    }

    // Puts a loaded page into the list; page 0 replaces what was there before.
    class VideoDataEmitter<T>(val page: Int, val viewModel: VideoVM) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The flow is expected to carry the list that pageProcess built from
            // FullScreenVideoBean.
            val data = value as List<FullScreenVideoBean>
            if (page == 0) {
                viewModel.fullScreenVideoBean.clear()
            }
            // Built before addAll, so the size is the start of the new rows. Appending 5 to 12
            // yields start 12.
            val notifyData = LoadRecyclerView.NotifyData(
                page != 0 && data.isEmpty(),
                page,
                data.isNotEmpty(),
                viewModel.fullScreenVideoBean.size
            )
            viewModel.fullScreenVideoBean.addAll(data)
            // Posted after the list changes, so observers read the updated contents.
            viewModel.noMoreData.value = notifyData
        }

    }

    /**
     * Behaves exactly like VideoDataEmitter, writing to the same fullScreenVideoBean list.
     */
    class RecommendEmitter<T>(private val page: Int, private val viewModel: VideoVM) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val data = value as List<FullScreenVideoBean>
            if (page == 0) {
                viewModel.fullScreenVideoBean.clear()
            }
            val notifyData = LoadRecyclerView.NotifyData(
                page != 0 && data.isEmpty(),
                page,
                data.isNotEmpty(),
                viewModel.fullScreenVideoBean.size
            )
            viewModel.fullScreenVideoBean.addAll(data)
            viewModel.noMoreData.value = notifyData
        }

    }

}
