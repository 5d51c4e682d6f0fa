/*
 * Shows the user's own videos in a two-column paged grid and opens LookPhotoActivity when one is
 * tapped. It also adds items returned by VideoSetActivity and deletes items on request. Each page
 * is kept twice: raw beans in videoData, used to find server ids by URL, and MyLocalMedia items in
 * list, which backs the adapter. A deletion passes the matching ids to vm.removeVideo, and its
 * callback diffs a filtered copy of list against list. Results tagged with
 * LookPhotoActivity.REQUESTCODE carry a media list that goes through the same deletion path.
 */
package com.elbevex.qianliao.activity

import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.GridLayoutManager
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.bean.AddBean
import com.elbevex.baselib.bean.MyLocalMedia
import com.elbevex.baselib.util.ItemDecoration
import com.elbevex.baselib.util.adapterNotify
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.FullScreenVideoBean
import com.elbevex.qianliao.databinding.ActivityMyVideoBinding
import com.elbevex.qianliao.model.VideoSetVM
import com.elbevex.qianliao.view.LoadRecyclerView
import com.luck.picture.lib.entity.LocalMedia
import app.adapter.AddItemBinder
import app.adapter.MediaItemBinder
import app.util.DialogHelp

class MyVideoActivity : BaseTitleActivity<ActivityMyVideoBinding, VideoSetVM>() {
    override fun setTitle(): CharSequence = app.util.ResourceHelper.getString(R.string.my_set_video)
    val addBean = AddBean()
    private val list = arrayListOf<Any>()
    private val videoData = arrayListOf<FullScreenVideoBean>()
    override fun initTitleView() {
        setRightIcon(R.drawable.ic_add) {
            startActivityForResult(VideoSetActivity::class.java)
        }
        vb.loadRecyclerView.setEnableRefresh(false)
        vb.loadRecyclerView.setup(
            GridLayoutManager(this, 2),
            { page ->
                vm.videoData(page) { p, data ->
                    data?.let {
                        // Page 0 clears both lists first, so a reload does not append onto the old
                        // items.
                        if (p == 0) {
                            list.clear()
                            videoData.clear()
                        }
                        videoData.addAll(it)
                        it.forEach {
                            MyLocalMedia().apply {
                                path = it.url
                                realPath = it.url
                                videoThumbnailPath = it.cover
                                // The current time is added to the bean id, so each item gets a
                                // fresh id on every load, e.g. time 1000 plus id 5 gives 1005.
                                id = System.currentTimeMillis() + it.id
                                status = it.status
                            }.let { media ->
                                list.add(media)
                            }
                        }
                    }
                    // The last argument is the index in list where this page's items start. For
                    // example, a list of 6 after receiving 2 items gives 4. A null result
                    // subtracts 0.
                    vb.loadRecyclerView.setNotifyData(
                        LoadRecyclerView.NotifyData(
                            data == null || data.isNotEmpty(),
                            p, data?.isNotEmpty() == true, list.size - (data?.size?:0)
                        )
                    )
                }
            }, {
                it.setItems(list)
                it.register(MyLocalMedia::class.java, MediaItemBinder({
                    DialogHelp.tipsDialog(this@MyVideoActivity, tips = "确定删除这个视频吗？") {
                        deleteData(arrayListOf(it))
                    }
                }){ media, _ ->
                    val videoList = list.filterIsInstance<LocalMedia>()
                    LookPhotoActivity.toActivity(this@MyVideoActivity, ArrayList(videoList), videoList.indexOf(media), true)
                })
                it.register(AddBean::class.java, AddItemBinder(app.util.ResourceHelper.getString(R.string.upload_video)){
                    startActivityForResult(VideoSetActivity::class.java)
                })
            }
        )
        vb.loadRecyclerView.bind.rv.addItemDecoration(ItemDecoration(10,10,0,10))
    }

    // Items count as the same when their real paths match.
    private object SameRealPathComparator : (Any, Any) -> Boolean {
        override fun invoke(old: Any, new: Any): Boolean {
            return (if (old is LocalMedia) old.realPath else "") == (if (new is LocalMedia) new.realPath else "")
        }
    }

    private fun deleteData(mediaList: ArrayList<LocalMedia>){
        // Builds a comma-joined id list, e.g. "3,7". Only http paths with a matching videoData url
        // add an id, so local-only media adds nothing.
        val removeIds = StringBuilder().let {
            mediaList.forEach { media ->
                media.realPath.takeIf { it.contains("http") }?.run {
                    videoData.firstOrNull { it.url == media.realPath }?.id?.let { id->
                        if (it.isNotEmpty()) it.append(",")
                        it.append(id)
                    }
                }
            }
            it.toString()
        }
        vm.removeVideo(removeIds){
            // Works on a copy so list still holds the old contents when it is passed to diffNotify
            // as the old list.
            ArrayList(list).apply {
                removeAll(mediaList)
            }.let {
                diffNotify(list, it)
            }
        }
    }

    private fun diffNotify(oldList: ArrayList<Any>, newList: ArrayList<Any>){
        vb.loadRecyclerView.adapter.adapterNotify(oldList, newList,
            areItemsTheSame = SameRealPathComparator)
        // Runs after each diff, so the empty state reflects the changed contents.
        vb.loadRecyclerView.checkEmpty()
    }

    override fun onResult(result: ActivityResult) {
        super.onResult(result)
        // A result without an Intent is ignored for every result code.
        val data = result.data ?: return
        when(result.resultCode){
            VideoSetActivity.VIDEO_RESULTCODE->{
                data.getSerializableExtra("fullbean")?.let {
                    // This return exits onResult itself, because let is inline.
                    if (it !is FullScreenVideoBean) return
                    ArrayList(list).apply {
                        add(0, MyLocalMedia().apply {
                            path = it.url
                            realPath = it.url
                            videoThumbnailPath = it.cover
                            id = System.currentTimeMillis() + it.id
                            status = it.status
                        })
                    }.let {
                        diffNotify(list, it)
                    }
                    // Prepending here keeps videoData in the same order as the item inserted at
                    // index 0 of list.
                    videoData.add(0, it)
                }
            }
            LookPhotoActivity.REQUESTCODE->{
                val mediaList = data.getParcelableArrayListExtra<LocalMedia>(LookPhotoActivity.LIST) ?: arrayListOf()
                // An empty or missing list skips deletion, so no call to vm.removeVideo is made.
                if (mediaList.isEmpty()) return
                deleteData(mediaList)
            }
        }
    }
}
