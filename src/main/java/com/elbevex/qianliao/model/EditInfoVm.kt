package com.elbevex.qianliao.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.AppSession
import app.util.JsonUtils
import app.net2.BaseRetrofit
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.bean.MyData
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.launch

/**
 * Description: <EditInfoViewModel><br>
 */
class EditInfoVm:BaseVM(){

    /**
     * Holds the latest profile fetched by loadUserInfo; setBaseInfo reads its baseInfo, so it
     * stays null until the first fetch emits.
     */
    val userInfo = MutableLiveData<UserInfo>()

    init {
        // Starts the fetch as soon as the view model is built, so observers get data without a
        // separate call.
        loadUserInfo()
    }

    fun loadUserInfo(){
        val flow = with(BaseRetrofit) {
            get("/tl/user/getUserInfo").baseProcess(UserInfo::class.java)
        }
        viewModelScope.launch {
            // Each emitted UserInfo is written to the shared AppSession first, then published to
            // observers.
            flow.collect {
                AppSession.userInfo = it
                userInfo.value = it
            }
        }
    }

    fun setBaseInfo(block:()->Unit){
        // If the profile has not loaded or has no baseInfo, a toast is shown and nothing is sent.
        val value = userInfo.value?.baseInfo ?: run {
            R.string.network_anomaly.toast()
            return
        }
        val flow = with(BaseRetrofit) {
            post("/tl/user/setBaseInfo",JsonUtils.toJson(value)).baseProcess(Request::class.java)
        }
        viewModelScope.launch {
            flow.collect {
                // The callback runs only after the response emits.
                block()
            }
        }
    }

    fun setUserInfo(userName:String? = null,signature:String? = null,birthday:String? = null,block:(()->Unit)? = null){
        loadDialog(true)
        val map = getMap()
        // Each non-null argument overwrites "type", so the last one wins: with userName and
        // birthday both set, type ends as "3".
        userName?.let {
            map.put("userName",it)
            map.put("type","1")
        }
        signature?.let {
            map.put("signature",it)
            map.put("type","2")
        }
        birthday?.let {
            map.put("birthday",it)
            map.put("type","3")
        }
        val flow = with(BaseRetrofit) {
            // The dialog is closed here on failure and in collect on success, so it does not stay
            // open either way.
            post("/tl/user/setUserInfo",map).baseProcess(MyData::class.java, failure = {
                loadDialog(false)
            })
        }
        viewModelScope.launch {
            flow.collect {
                loadDialog(false)
                // Only the session copy is refreshed; the userInfo LiveData keeps its previous
                // value.
                AppSession.userInfo = it.userinfo
                block?.invoke()
            }
        }
    }

    fun updateHeadPic(path:String? = null,block:()->Unit){
        loadDialog(true)
        val flow = with(BaseRetrofit) {
            uploadFile("/tl/user/updateHeadPic",path,"image").baseProcess(Request::class.java, failure = {
                loadDialog(false)
            })
        }
        viewModelScope.launch {
            flow.collect {
                loadDialog(false)
                block()
            }
        }
    }


}
