/*
 * Backs the invite screen: on creation it loads invite info, publishes it through inviteInfoBean
 * and builds inviteLink from it. It can also bind an invite code, and save a snapshot of a given
 * view to the gallery or share it, showing the loading dialog while that coroutine runs and hiding
 * it at the end.
 */
package com.elbevex.qianliao.model

import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import app.util.MediaUtil
import app.util.ShareType
import app.util.ShareUtils
import app.util.ViewUtil
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.base.BaseLoadVm
import com.elbevex.qianliao.bean.InviteInfoBean
import kotlinx.coroutines.launch
import java.io.File

class InviteVm : BaseLoadVm() {
    // 邀请信息
    val inviteInfoBean = MutableLiveData<InviteInfoBean>()


    // 邀请落地页链接
    var inviteLink: String = ""

    //转换过的图片
    var bitmapCode: Bitmap? = null


    init {
        // Loads invite info as soon as the view model is created.
        inviteInfo()
    }

    // 绑定邀请码
    fun bindInvite(inviteCode: String, block: () -> Unit) {
        val hashMap = getMap()
        hashMap["inviteCode"] = inviteCode
        BaseRetrofit.run { post("/tl/invite/bind", hashMap).noProcess(
            viewModelScope,
            true,
            true,
            block = {
                block()
            }) }
    }

    // 邀请信息与邀请码
    fun inviteInfo() {
        viewModelScope.launch {
            BaseRetrofit.run { get("/tl/invite/info").baseProcess(InviteInfoBean::class.java) }.collect {
                // The link is the share page plus the code, e.g. page P and code AB12 give
                // P?inviteCode=AB12; it is set before the LiveData update so observers read the
                // new link.
                inviteLink = it.inviteShare + "?inviteCode=" + it.inviteCode
                inviteInfoBean.value = it
            }
        }
    }


    fun saveImageDCIM(view: View) {
        loadDialog(true)
        viewModelScope.launch {
            //保存图片到相册
            val savedPath = ViewUtil.saveImageDCIM(view.context, ViewUtil.getCacheBitmapFromView(view))
            // A null or empty saved path counts as failure.
            if (savedPath.isNullOrEmpty()) {
                R.string.save_failed.toast()
            } else {
                R.string.save_success.toast()
            }
            loadDialog(false)
        }
    }

    //分享图片
    fun shareImage(view: View, type: ShareType) {
        loadDialog(true)
        viewModelScope.launch {
            val path = MediaUtil.getPath("invite.png", path = MediaUtil.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            // Removes any earlier invite.png at this path before the new snapshot is written.
            File(path).delete()
            val cacheBitmapFromView = ViewUtil.getCacheBitmapFromView(view)
            // A null snapshot skips both saving and sharing.
            if (cacheBitmapFromView == null) {
                R.string.share_failed.toast()
            } else {
                MediaUtil.saveBitmapToLocal(cacheBitmapFromView, path)
                ShareUtils.shareImage(view.context, type, path)
            }
            loadDialog(false)
        }
    }
}
