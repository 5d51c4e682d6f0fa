/*
 * Lets the user manage a grid of profile photos: photos already on the server load as media items,
 * new local picks come from a picker, and deletions come from an item's confirm dialog or from the
 * list the photo viewer returns. photoList is the working list, and diffNotify compares it with
 * oldPhotoList to update the three-column grid. An add tile (addBean) sits at the end while there
 * is room. Saving sends the current local picks and the ids of removed server photos, then closes
 * the screen.
 */
package com.elbevex.qianliao.activity

import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.GridLayoutManager
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.bean.AddBean
import com.elbevex.baselib.bean.MyLocalMedia
import com.elbevex.baselib.util.ItemDecoration
import com.elbevex.baselib.util.adapterNotify
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.UserPhotoBean
import com.elbevex.qianliao.databinding.ActivityMyPhotoBinding
import com.elbevex.qianliao.model.MyVM
import com.luck.picture.lib.entity.LocalMedia
import app.util.DialogHelp
import app.util.MediaPicker
import app.adapter.AddItemBinder
import app.adapter.MediaItemBinder
import me.drakeet.multitype.MultiTypeAdapter

class MyPhotoActivity : BaseTitleActivity<ActivityMyPhotoBinding, MyVM>() {
    /**
     * The limit includes the add tile, hence the +1 in the picker count: with 22 photos plus the
     * tile (size 23), 30 - 23 + 1 = 8 may be picked, and the count is capped at 9.
     */
    var maxSize = 30
    private var seleteList = arrayListOf<LocalMedia>()
    private val photoList = arrayListOf<Any>()
    private val oldPhotoList = arrayListOf<Any>()
    /**
     * Server photos, matched by httpUrl when one is deleted so its id can be recorded.
     */
    private val urlList = arrayListOf<UserPhotoBean>()
    /**
     * Ids of removed server photos, sent with the local picks on save.
     */
    private val delereIds = arrayListOf<String>()
    val addBean = AddBean()
    val photoAdapter = MultiTypeAdapter()
    /**
     * Any non-empty deletion enables save. A realPath containing "http" marks a server photo,
     * while anything else is a local pick.
     */
    private fun deleteData(list: ArrayList<LocalMedia>) {
        if (list.isNotEmpty()) {
            setRightTextEnabled(true)
        }
        list.forEach {
            // Uploaded photos are removed on the server by id; local picks only leave the selection
            if (it.realPath.contains("http")) {
                for (photo in urlList) {
                    if (photo.httpUrl == it.realPath) {
                        delereIds.add(photo.id)
                        urlList.remove(photo)
                        // The break stops iteration right after the removal, so the loop never
                        // continues over the modified list.
                        break
                    }
                }
            } else {
                seleteList.remove(it)
            }
        }
        photoList.removeAll(list)
        diffNotify()
    }

    override fun initData() {
        super.initData()
        vm.getUserPhoto {
            // With no server photos, the grid keeps only the add tile set up in initTitleView.
            if (it.list.isEmpty()) return@getUserPhoto
            urlList.addAll(it.list)
            // Clearing also drops the add tile added in initTitleView, and it is appended again
            // after the server photos.
            photoList.clear()
            urlList.indices.forEach {
                val media = MyLocalMedia()
                media.path = urlList[it].httpUrl
                media.realPath = urlList[it].httpUrl
                // Time plus index gives each item from one load a distinct id.
                media.id = System.currentTimeMillis() + it
                media.status = urlList[it].status
                photoList.add(media)
            }
            photoList.add(addBean)
            diffNotify()
        }
    }

    override fun initTitleView() {
        setRightText(app.util.ResourceHelper.getString(R.string.save)) {
            vm.setUserPhoto(seleteList, delereIds) {
                R.string.save_succeed.toast()
                finish()
            }
        }
        // Save stays disabled until a pick or a deletion happens.
        setRightTextEnabled(false)
        photoAdapter.register(LocalMedia::class.java,
            MediaItemBinder(onClickDelete = {
                DialogHelp.tipsDialog(
                    this@MyPhotoActivity,
                    tips = "确定删除这张照片吗？"
                ) {
                    deleteData(arrayListOf(it))
                }
            }) { media, _ ->
                val mediaList = arrayListOf<LocalMedia>()
                photoList.forEach {
                    if (it is LocalMedia) {
                        mediaList.add(it)
                    }
                }
                // The viewer gets only the media items, without the add tile, and its returned
                // list is handled in onResult.
                LookPhotoActivity.toActivity(this@MyPhotoActivity, mediaList, mediaList.indexOf(media), true)
            }
        )
        photoAdapter.register(AddBean::class.java, AddItemBinder(app.util.ResourceHelper.getString(R.string.upload_photo)) {
            MediaPicker.pick(
                this,
                if (maxSize - photoList.size + 1 < 9) maxSize - photoList.size + 1 else 9,
                isCompress = true,
                selectList = seleteList
            ) { picked ->
                if (picked == null) return@pick
                // The picker receives the previous selection and returns the full new one, so the
                // old picks are removed first to avoid duplicates.
                photoList.removeAll(seleteList)
                photoList.remove(addBean)
                seleteList = picked
                photoList.addAll(picked)
                // The add tile comes back only while the grid is below maxSize.
                if (photoList.size < maxSize) {
                    photoList.add(addBean)
                }
                diffNotify()
                setRightTextEnabled(true)
            }
        })
        photoList.add(addBean)
        oldPhotoList.add(addBean)
        // The adapter starts on oldPhotoList, which diffNotify compares against photoList.
        photoAdapter.setItems(oldPhotoList)
        vb.rv.layoutManager = GridLayoutManager(this@MyPhotoActivity, 3)
        vb.rv.addItemDecoration(ItemDecoration(10, 10, 0, 10))
        vb.rv.adapter = photoAdapter
    }

    private fun diffNotify() {
        // Items match by realPath, and non-media entries get an empty path, so the add tile
        // matches the add tile.
        photoAdapter.adapterNotify(oldPhotoList, photoList, areItemsTheSame = { old, new ->
            val oldPath = if (old is LocalMedia) old.realPath else ""
            val newPath = if (new is LocalMedia) new.realPath else ""
            oldPath == newPath
        })
    }

    private fun setRightTextEnabled(isEnabled: Boolean) {
        baseTitleBinding.tvRight.isEnabled = isEnabled
        baseTitleBinding.tvRight.setTextColor(app.util.ResourceHelper.getColor(if (isEnabled) R.color.title1 else R.color.title3))
    }

    override fun setTitle(): CharSequence = app.util.ResourceHelper.getString(R.string.my_set_photo)
    override fun onResult(result: ActivityResult) {
        super.onResult(result)
        val data = result.data ?: return
        // Only results carrying the viewer's code hold a list of photos to delete, and a missing
        // list deletes nothing.
        if (result.resultCode == LookPhotoActivity.REQUESTCODE) {
            val list = data.getParcelableArrayListExtra<LocalMedia>(LookPhotoActivity.LIST)
            deleteData(list ?: arrayListOf())
        }
    }
}
