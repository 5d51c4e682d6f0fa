/*
 * Lets the user put together a post from picked media, text and a location, then submits it
 * through DynamicVm.saveDynamic. initTitleView sets up the title bar and the grid over photoList,
 * opens the picker at once and starts location. Every pick, trim result or deletion goes through
 * notifyData, which rebuilds the grid and sets the release button. selectList holds the media that
 * get submitted, while photoList is the adapter's display copy, which may end with an AddBean
 * tile. Long videos go through VideoEditActivity and come back in onResult.
 */
package com.elbevex.qianliao.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.bean.AddBean
import com.elbevex.baselib.util.ItemDecoration
import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getColor
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityReleaseDynamicBinding
import com.elbevex.qianliao.model.DynamicVm
import com.amap.api.location.AMapLocation
import com.gxz.example.videoedit.VideoEditActivity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.util.ClickHelp
import app.util.LocationUtils
import app.util.MapLocationListener
import app.util.MediaPicker
import app.adapter.AddItemBinder
import app.adapter.MediaItemBinder
import me.drakeet.multitype.MultiTypeAdapter

class ReleaseDynamicActivity : BaseTitleActivity<ActivityReleaseDynamicBinding, DynamicVm>() {

    var isVideo = false
    var videoLocalMedia: LocalMedia? = null
    var selectList = arrayListOf<LocalMedia>()
    val photoList = arrayListOf<Any>()
    val PHOTOSIZE = 9
    private var location = ""

    private fun addPhoto() {
        MediaPicker.pick(this, PHOTOSIZE, enableVideo = true, selectList = selectList) {
            if (it == null) {
                return@pick
            }
            // isVideo is true only when exactly one item is picked and it is a video; a pick of
            // several items is treated as photos.
            isVideo = it.size == 1 && PictureMimeType.isHasVideo(it[0].mimeType)
            // Videos longer than 30 seconds are trimmed first
            if (isVideo && it[0].duration > 30000) {
                // Kept so that onResult can attach the trimmed path to this same item; the grid is
                // not updated until the trim returns.
                videoLocalMedia = it[0]
                startActivityForResult(Intent(this, VideoEditActivity::class.java).apply {
                    putExtra("VideoPath", it[0].realPath)
                }, 0)
            } else {
                notifyData(it)
            }
        }
    }

    private fun locationInfo(location: AMapLocation) {
        vb.ivLocation.setImageResource(R.drawable.dingwei)
        vb.tvLocation.text = location.city
        vb.tvLocation.setTextColor(R.color.dynamic_loca.getColor())
        // Stored as "longitude,latitude" and passed to saveDynamic on release; it stays an empty
        // string if no location ever arrives.
        this.location = "${location.longitude},${location.latitude}"
    }


    /**
     * The argument replaces the selectList field, so callers may pass either a fresh pick or the
     * field itself after removing items.
     */
    private fun notifyData(selectList: ArrayList<LocalMedia>) {
        this.selectList = selectList
        photoList.clear()
        photoList.addAll(selectList)
        // Once the single video is deleted, the screen goes back to photo mode so that the add
        // tile can appear again.
        if (isVideo && this.selectList.isEmpty())
            isVideo = false
        if (photoList.size < PHOTOSIZE && !isVideo)
            photoList += AddBean()
        // next is false only when the grid is empty or holds just the add tile; for example, 3
        // photos give 4 items with next true, and no media gives 1 item with next false.
        val next = photoList.isNotEmpty() && !(photoList.size == 1 && photoList[0] is AddBean)
        baseTitleBinding.tvRight.isEnabled = next
        baseTitleBinding.tvRight.setTextColor(
            (if (next) R.color.white else R.color.title3).getColor()
        )
        vb.rv.adapter?.notifyDataSetChanged()
    }

    override fun setTitle() = R.string.release_dynamic.getString()

    override fun initTitleView() {
        setRightText(R.string.release.getString()){
            // Checks selectList rather than photoList, so the add tile alone never counts as
            // content.
            if (selectList.isEmpty()) {
                R.string.release_tips.toast()
                return@setRightText
            }
            vm.saveDynamic(this,vb.et.text.toString().trim(),location,selectList){
                finish()
            }
        }
        baseTitleBinding.tvLeft.setText(R.string.cancel)
        baseTitleBinding.tvLeft.setTextColor(R.color.title1.getColor())
        baseTitleBinding.tvLeft.visibility = View.VISIBLE
        baseTitleBinding.ivLeft.visibility = View.GONE
        baseTitleBinding.tvRight.setBackgroundResource(R.drawable.bg_button_title)
        baseTitleBinding.tvRight.setPadding(15.dp(), 6.dp(), 15.dp(), 6.dp())
        // Starts disabled; only notifyData enables it once media exist.
        baseTitleBinding.tvRight.isEnabled = false

        val adapter = MultiTypeAdapter()
        adapter.register(AddBean::class.java, AddItemBinder("") {
            addPhoto()
        })
        adapter.register(
            LocalMedia::class.java,
            MediaItemBinder(
                {
                    // Removes the item from selectList; notifyData then rebuilds photoList from
                    // it.
                    selectList.remove(it)
                    notifyData(selectList)
                },
                { media, _ ->
                    LookPhotoActivity.toActivity(
                        this,
                        selectList,
                        selectList.indexOf(media),
                        isDelete = true
                    )
                })
        )
        // Seeds the grid with the add tile so that it is not empty before the picker returns.
        photoList += AddBean()
        adapter.items = photoList
        // picks show three to a row
        vb.rv.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 3)
        vb.rv.adapter = adapter
        vb.rv.addItemDecoration(ItemDecoration(0, 9, 9, 9))

        addPhoto()

        vb.tvLocation.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                startLocation(false)
            }
        )
        // Shows the cached last location straight away while a fresh fix is requested.
        val mapLocation = LocationUtils.aMapLocation
        if (mapLocation != null) {
            locationInfo(mapLocation)
        }
        startLocation(true)
    }

    private fun startLocation(first: Boolean){
        LocationUtils.startLocation(first, object : MapLocationListener() {
            override fun onLocationChanged(location: AMapLocation?) {
                location ?: return
                locationInfo(location)
            }
        })
    }

    /**
     * Stops location updates so that the listener no longer writes into this activity's views.
     */
    override fun onDestroy() {
        LocationUtils.stopLocation()
        super.onDestroy()
    }

    override fun onResult(result: ActivityResult) {
        super.onResult(result)
        val data = result.data ?: return
        when (result.resultCode) {
            21 -> {
                val videoPath = data.getStringExtra("VideoPath") ?: return
                // If videoLocalMedia is null, the result is ignored; otherwise the selection
                // becomes only this video, carrying its trimmed cutPath.
                videoLocalMedia?.run {
                    this.cutPath = videoPath
                    notifyData(arrayListOf(this))
                }
            }
            // The returned list holds the items deleted in the preview screen; they are dropped
            // before the grid is rebuilt.
            LookPhotoActivity.REQUESTCODE -> {
                val list = data.getParcelableArrayListExtra<LocalMedia>(LookPhotoActivity.LIST) ?: arrayListOf()
                selectList.removeAll(list)
                photoList.removeAll(list)
                notifyData(selectList)
            }
        }
    }

}
