/*
 * Fills one feed-post card from a DynamicListBean. It shows the author header or hides it, then
 * the view, like and reply labels, the tap handlers and a grid of images and video. Callers run
 * setData on each bind, and most taps go back through the click callback with a type code: 0 for
 * the card, 1 for like, 2 for discuss, 4 for the chat entry. The avatar opens InfoActivity and
 * grid taps open LookPhotoActivity directly. setTvLike and setTvDiscuss can run alone to refresh
 * counts without rebuilding the grid.
 */
package com.elbevex.qianliao.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.elbevex.baselib.bean.DynaimcImage
import com.elbevex.baselib.bean.DynamicListBean
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.isMale
import com.elbevex.baselib.util.isMy
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.InfoActivity
import com.elbevex.qianliao.activity.LookPhotoActivity
import com.elbevex.qianliao.databinding.ViewDynamicBinding
import app.lib.ui.adapter.DynamicImageViewBinder
import app.util.ClickHelp
import app.util.ImageLoader
import app.util.ResourceHelper
import com.luck.picture.lib.entity.LocalMedia
import me.drakeet.multitype.MultiTypeAdapter

class DynamicView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        // Inflating with this view as the parent attaches the layout's children here, which the
        // binding below needs in order to find them.
        LayoutInflater.from(context).inflate(R.layout.view_dynamic, this)
    }

    /**
     * Lazy, so the bind runs on first use, after init has inflated the children.
     */
    val vb by lazy { ViewDynamicBinding.bind(this) }

    fun setData(
        data: DynamicListBean,
        isHead: Boolean = true,
        click: (data: DynamicListBean, type: Int) -> Unit
    ) {
        if (isHead)
            vb.run {
                ImageLoader.loadImage(ivHead, data.userInfo?.imageUrl?.getStaticDomain())
                tvName.text = data.userInfo?.userName
                // Age falls back to 0 when missing, and empty or null parts are skipped; for
                // example, height "170", empty city and occupation "teacher" give the age text
                // plus " | 170 | teacher".
                var headInfo = ResourceHelper.getString(R.string.agex, data.userInfo?.age ?: 0)
                data.userInfo?.baseInfo?.height?.let {
                    if (it.isNotEmpty()) headInfo += " | $it"
                }
                data.userInfo?.city?.let {
                    if (it.isNotEmpty()) headInfo += " | $it"
                }
                data.userInfo?.baseInfo?.occupation?.let {
                    if (it.isNotEmpty()) headInfo += " | $it"
                }
                tvSex.text = headInfo
                // Selected state is driven by whether the post's sex counts as male.
                tvSex.isSelected = data.sex.isMale()
                tvTime.text = data.pushTime
                tvSex.visibility = View.VISIBLE
                tvCity.text = data.city
            }
        else
            vb.run {
                // Without the header only the time is kept; name, sex, city, avatar and badge
                // views are hidden.
                tvName.visibility = View.GONE
                tvSex.visibility = View.GONE
                tvCity.visibility = View.GONE
                ivHead.visibility = View.GONE
                ivImmortal.visibility = View.GONE
                tvRealName.visibility = View.GONE
                tvTime.text = data.pushTime
            }
        // A view count of zero leaves the label empty instead of showing a count.
        vb.tvlook.text = if (data.viewNum == 0) "" else "  浏览${data.viewNum}次"
        vb.tvContent.text = data.content
        vb.tvContent.visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        setTvLike(data)
        setTvDiscuss(data)

        vb.ivHead.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) { v ->
                data.userInfo?.let {
                    // Nothing happens when the post has no userInfo.
                    InfoActivity.start(v.context, it.userId, it.userName)
                }
            })

        // The chat entry and its companion view are hidden on the current user's own posts.
        vb.tvIm.visibility = if (!data.uid.isMy()) View.VISIBLE else View.GONE
        vb.vIm.visibility = vb.tvIm.visibility
        vb.tvIm.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                click(data, 4)
            })
        vb.ivLike.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                click(data, 1)
            })
        vb.tvLike.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                click(data, 1)
            })
        // This listener uses MyOnClickListener's default arguments, unlike the others here.
        vb.tvDiscuss.setOnClickListener(ClickHelp.MyOnClickListener {
            click(data, 2)
        })
        // Code 0 reports a tap on the card area not taken by a child with its own listener.
        setOnClickListener {
            click(data, 0)
        }

        // Images come first in their given order; a video, if present, is appended last with its
        // cover and flagged as video.
        val list = ArrayList<DynaimcImage>()
        data.images?.let {
            if (it.isNotEmpty())
                it.forEach { image ->
                    list.add(DynaimcImage(image.image))
                }
        }
        data.videoInfo?.let {
            list.add(DynaimcImage(it.videoUrl, it.videoCover, true))
        }
        // With four items a blank cell is inserted at index 2, so the three-column grid shows a
        // 2x2 block: items 0 and 1, blank, then 2 and 3.
        if (list.size == 4) {//图片长度为4时 添加空白
            list.add(2, DynaimcImage(""))
        }
        // A fresh adapter is built on each bind, so its tap handler captures this post's list.
        MultiTypeAdapter().apply {
            register(DynaimcImage::class.java, DynamicImageViewBinder {
                val imageList = ArrayList<LocalMedia>()
                // The preview list is the grid list without its blank cell, so the clicked position
                // moves back by the blanks before it.
                list.forEach {
                    if (it.url.isEmpty()) return@forEach
                    LocalMedia().apply {
                        realPath = it.url.getStaticDomain()
                        if (it.isVideo) {
                            mimeType = "video"
                            videoThumbnailPath = it.videoCover?.getStaticDomain()
                        }
                    }.let { media -> imageList.add(media) }
                }
                // Example: four items become [a, b, blank, c, d]; tapping position 3 skips one
                // earlier blank, so the preview opens at index 2, which is c in [a, b, c, d].
                LookPhotoActivity.toActivity(context, imageList, it - list.take(it).count { d -> d.url.isEmpty() }, false)
            })
            items = list
            // A recycled row's grid was suppressed by its last bind; it must lay out the new items.
            vb.rv.suppressLayout(false)
            // A single item gets two columns, so its cell is half the width instead of a third.
            vb.rv.layoutManager = GridLayoutManager(context, if (list.size == 1) 2 else 3)
            vb.rv.adapter = this
            vb.rv.suppressLayout(true)
        }

    }

    fun setTvDiscuss(data: DynamicListBean) {
        // Zero replies shows the placeholder string instead of "0".
        vb.tvDiscuss.text =
            if (data.replyNum == 0) R.string.dynamic_reply.getString() else data.replyNum.toString()
    }

    fun setTvLike(data: DynamicListBean) {
        // Zero likes shows the placeholder string; the heart's selected state follows data.like.
        vb.tvLike.text =
            if (data.likeNum == 0) R.string.dynamic_like.getString() else data.likeNum.toString()
        vb.ivLike.isSelected = data.like
    }
}
