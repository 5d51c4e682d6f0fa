/*
 * Loads a user's profile and photo URLs into LiveData and sends follow, block and greeting
 * requests through BaseRetrofit. Each request runs in viewModelScope, so it stops when the
 * ViewModel is cleared. Follow and block change the already-loaded userData in place rather than
 * reloading it.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import com.elbevex.baselib.base.BaseVM
import com.elbevex.qianliao.bean.UserData
import com.elbevex.qianliao.bean.UserPhotoListBean
import kotlinx.coroutines.launch

class InfoVm : BaseVM() {
    val userData = MutableLiveData<UserData>()
    val photos = MutableLiveData<List<String>>()

    /**
     * 加载用户数据
     */
    fun getUserData(userId: String) {
        // The request flow is only built here; nothing arrives until it is collected in the
        // coroutine below.
        val flow = with(BaseRetrofit) {
            get(
                "/tl/user/getUserData",
                getMap().apply {
                    put("userId", userId)
                }
            ).baseProcess(UserData::class.java)
        }

        viewModelScope.launch {
            flow.collect {
                userData.value = it
            }
        }
    }

    /** The user's photo URLs (/tl/user/getUserPhoto). */
    fun getUserPhoto(userId: String) {
        val flow = with(BaseRetrofit) {
            get("/tl/user/getUserPhoto", getMap().apply { put("userId", userId) }).baseProcess(UserPhotoListBean::class.java, isToastFail = false)
        }
        viewModelScope.launch {
            // Keeps only each photo's httpUrl, in list order.
            flow.collect { photos.value = it.list.map { photo -> photo.httpUrl } }
        }
    }

    /**
     * 关注用户
     */
    fun follow(followUid: String, isfollow: Boolean) {
        with(BaseRetrofit) {
            get(
                "/tl/user/follow",
                getMap().apply {
                    put("followUid", followUid)
                    // isfollow means the user is currently followed: true sends "2" and the
                    // callback sets follow to false; false sends "1" and sets it to true.
                    put("type", if (isfollow) "2" else "1")
                }
            ).noProcess(viewModelScope, true, true) {
                // Changes the object held by userData without assigning value, so observers are
                // not notified. If no profile has loaded yet, this does nothing.
                userData.value?.userInfo?.let {
                    it.follow = !isfollow
                }
            }
        }
    }

    /**
     * 拉黑用户
     */
    fun block(userId: String, isBlock: Boolean) {
        // isBlock true means the user is already blocked, so this calls deleteBlock and the
        // callback flips block to false.
        val url = if (isBlock) "/tl/user/deleteBlock" else "/tl/user/block"
        with(BaseRetrofit) {
            post(
                url,
                getMap().apply {
                    put("userId", userId)
                }
            ).noProcess(viewModelScope, true, true) {
                userData.value?.userInfo?.let {
                    it.block = !isBlock
                }
            }
        }
    }

    /**
     * 发送打招呼
     */
    fun sendAccost(userId: String) {
        // No callback is passed, so no local state changes after the greeting is sent.
        with(BaseRetrofit) {
            post(
                "/tl/sendAccost",
                getMap().apply { put("toUserId", userId) }
            ).noProcess(viewModelScope, true, true)
        }
    }
}
