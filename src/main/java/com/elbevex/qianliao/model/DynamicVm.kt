/*
 * Drives the moment feed's network actions: publishing, liking, replying, deleting, viewing and
 * greeting, plus following and a location check. Most actions fill the map from getMap, build a
 * BaseRetrofit flow passed through baseProcess, and collect it in viewModelScope, running the
 * caller's block with the result. Publishing always starts at saveDynamic, which chooses text,
 * images or a single video. A video is compressed with FfmpegUtil and then goes through the
 * TXVideoUtil sign flow in saveVideo; if compression fails, save posts the original file path
 * instead. saveDynamic, momentReply and momentView show a loading indicator, and their save or
 * request paths dismiss it.
 */
package com.elbevex.qianliao.model

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.LibApp
import com.elbevex.baselib.bean.DynamicListBean
import com.elbevex.baselib.bean.DynamicReplyList
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.net.Request
import com.gxz.example.videoedit.VideoEditActivity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import app.net2.ApiException
import app.net2.BaseRetrofit
import app.chat.actions.TXVideoUtil
import app.util.FfmpegCallback
import app.util.FfmpegUtil
import app.util.LocationUtils
import app.util.MapLocationListener
import com.amap.api.location.AMapLocation

class DynamicVm : BaseVM() {

    //保存动态
    private fun save(
        text: String?,
        location: String?,
        localMedias: ArrayList<LocalMedia>?,
        isVideo: Boolean,
        block: () -> Unit
    ) {
        viewModelScope.launch {
            val map = getMap()
            text?.let { map["content"] = it }
            when {
                isVideo -> {
                    map["type"] = "2"
                    // isVideo is only true when saveDynamic found exactly one video item, so index
                    // 0 exists. On this path the uncompressed realPath is sent, not the compressed
                    // output.
                    map["url"] = localMedias!![0].realPath//视频
                }
                localMedias != null -> {
                    map["type"] = "3"
                }
                else -> map["type"] = "1"
            }
            location?.let { map["location"] = it }
            // Each image (its compressed file when one exists) goes up as a file part "images" of
            // the request itself.
            val images = if (!isVideo && localMedias != null) localMedias.map { it.compressPath ?: it.realPath } else null
            // post, uploadFiles and baseProcess are resolved against BaseRetrofit inside this
            // block.
            with(BaseRetrofit) {
                (if (images == null) post("/tl/moment/save", map)
                else uploadFiles("/tl/moment/save", images, "images", map.mapValues { "${it.value}" }))
                    .baseProcess(Request::class.java) { dismissLoadDialog() }
                    .collect {
                        // The dialog is dismissed before block runs, so the caller's follow-up UI
                        // appears without it.
                        dismissLoadDialog()
                        block.invoke()
                    }
            }
        }
    }


    //上传视频文件
    private fun saveVideo(
        context: Context,
        path: String,
        text: String?,
        location: String?,
        block: () -> Unit
    ) {
        val getVideoSign = with(BaseRetrofit) {
            // flatMapConcat feeds the sign result into the saveVideo post, so the moment is posted
            // only after the video upload returns its id and URL.
            TXVideoUtil.getVideoSign(context, "/tl/moment/getVideoSign", path).flatMapConcat {
                // A missing sign result becomes an ApiException so the baseProcess failure handler still
                // dismisses the loading dialog.
                if (it == null) {
                    throw ApiException(R.string.upload_fail.getString(), -1)
                }
                val map = getMap()
                text?.let { map["content"] = it }
                map["videoId"] = it.videoId
                map["videoUrl"] = it.videoURL
                location?.let { map["location"] = it }
                post("/tl/moment/saveVideo", map)
            }.baseProcess(Request::class.java, isToastFail = true) { dismissLoadDialog() }
        }

        // SaveVideoCollectJob collects the combined chain and receives this view model and block.
        viewModelScope.launch {
            SaveVideoCollectJob(getVideoSign, this@DynamicVm, block).collectVideo()
        }
    }


    /**
     * isfollow is the current state: passing true sends type "2" (unfollow), and false sends "1"
     * (follow).
     */
    fun follow(followUid: String, isfollow: Boolean) {
        val map = getMap()
        map["followUid"] = followUid
        map["type"] = if (isfollow) "2" else "1"//操作类型 1:关注 2:取关
        with(BaseRetrofit) {
            get("/tl/user/follow", map).baseProcess(Request::class.java, isToastFail = true)
        }.let { request ->
            viewModelScope.launch {
                // The empty collector only triggers the request. Its result is ignored.
                request.collect { }
            }
        }
    }

    //删除动态
    fun momentDeleteMoment(momentId: String, block: () -> Unit) {
        val map = getMap()
        map["momentId"] = momentId
        val request = with(BaseRetrofit) {
            get("/tl/moment/deleteMoment", map).baseProcess(Request::class.java)
        }
        viewModelScope.launch {
            request.collect { block.invoke() }
        }
    }

    //删除评论
    fun momentDeleteReply(replyId: String, block: () -> Unit) {
        val map = getMap()
        map["replyId"] = replyId
        val request = with(BaseRetrofit) {
            get("/tl/moment/deleteReply", map).baseProcess(Request::class.java)
        }
        viewModelScope.launch {
            request.collect { block.invoke() }
        }
    }

    //动态点赞
    fun momentLike(data: DynamicListBean, block: () -> Unit) {
        val map = getMap()
        map["momentId"] = data.id
        // The server is sent the toggled state. Local like and likeNum change only after
        // success, e.g. likeNum 5 becomes 6 on a like.
        val like = !data.like//点赞后的状态
        map["type"] = if (like) "1" else "2"//类型 1:赞 2:取消
        val request = with(BaseRetrofit) {
            get("/tl/moment/like", map).baseProcess(Request::class.java, isToastFail = true)
        }
        viewModelScope.launch {
            request.collect {
                // The bean is changed in place, and block lets the caller redraw it. An unlike
                // turns likeNum 5 into 4.
                data.like = like//点赞状态
                val count = data.likeNum//点赞数
                data.likeNum = if (like) count + 1 else count - 1
                block.invoke()
            }
        }
    }


    fun momentReply(
        momentId: String,
        content: String,
        replyId: String? = null,
        block: (DynamicReplyList) -> Unit
    ) {
        // Without replyId the reply targets the moment itself, because a null replyId leaves the
        // key out of the map.
        loadDialog(true)

        val map = getMap()
        map["momentId"] = momentId
        map["content"] = content
        replyId?.let { map["replyId"] = it }//回复ID

        val request = with(BaseRetrofit) {
            post("/tl/moment/reply", map).baseProcess(DynamicReplyList::class.java) {
                loadDialog(false)
            }
        }
        viewModelScope.launch {
            request.collect {
                // Unlike momentView, the caller's block runs before the dialog is hidden.
                block.invoke(it)
                loadDialog(false)
            }
        }
    }

    //点击进入详情接口
    fun momentView(momentId: String, block: ((DynamicListBean?) -> Unit)? = null) {
        loadDialog(true)

        val map = getMap()
        map["momentId"] = momentId

        val request = with(BaseRetrofit) {
            get("/tl/moment/view", map).baseProcess(DynamicListBean::class.java) {
                loadDialog(false)
                // The failure handler passes null, so callers can tell a failed load from a loaded
                // bean.
                block?.invoke(null)
            }
        }
        viewModelScope.launch {
            request.collect {
                loadDialog(false)
                block?.invoke(it)
            }
        }
    }


    //上报定位
    fun reportingPosition(
        permissionOpen: (Boolean) -> Unit, block: ((Boolean) -> Unit)? = null
    ) {
        LocationUtils.startLocation(false, object : MapLocationListener() {
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                // The listener only checks whether a location fix arrived. Nothing is posted from
                // here.
                if (aMapLocation != null) {
                    permissionOpen.invoke(true)
                    return
                }
                // When block is given it alone receives false and permissionOpen is skipped.
                // Without block, permissionOpen gets false.
                block?.invoke(false) ?: permissionOpen.invoke(false)
            }
        })
    }


    //动态发布
    fun saveDynamic(
        context: Context,
        text: String?,
        location: String?,
        localMedias: ArrayList<LocalMedia>?,
        block: () -> Unit
    ) {
        // With neither text nor media, nothing is shown or sent and block never runs.
        if (text == null && localMedias == null) return
        isload.value = true
        val isVideo =
            localMedias != null && localMedias.size == 1 && PictureMimeType.isHasVideo(localMedias[0].mimeType)

        if (isVideo) {//视频压缩

            //压缩后新的路径保存文件夹path
            val path = VideoEditActivity.getTrimmedVideoPath(LibApp.instance, "compress")

            val media = localMedias!![0]
            // The source is the compressed file if present, otherwise the cropped file, otherwise
            // the original.
            val srcPath = media.compressPath ?: media.cutPath ?: media.realPath

            FfmpegUtil.videoCompression(srcPath, path, object : FfmpegCallback {
                override fun onProgress(progress: Int) {
                }

                override fun onSuccess(message: String?) {
                    // The compressed file at path is uploaded, not the picked original.
                    saveVideo(context, path, text, location, block)
                }

                override fun onFailure(message: String?) {
                    // If compression fails, save runs with isVideo true, so the original realPath
                    // is posted as type "2".
                    save(text, location, localMedias, true, block)
                }
            })
        } else save(text, location, localMedias, isVideo, block)
    }

    //发送打招呼
    fun sendAccost(userId: String) {
        val map = getMap()
        map["toUserId"] = userId
        with(BaseRetrofit) {
            // The greeting request is handed to noProcess with this scope and is not collected
            // here.
            post("/tl/sendAccost", map).noProcess(viewModelScope, true, true)
        }
    }
}
