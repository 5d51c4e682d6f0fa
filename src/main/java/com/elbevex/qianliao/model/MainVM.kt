package com.elbevex.qianliao.model

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.session.AppKeys
import app.session.AppSession
import app.util.LocationUtils
import app.util.MapLocationListener
import app.util.MmkvUtil
import com.elbevex.qianliao.util.XUpdateHelp
import app.net2.BaseRetrofit
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.LibApp
import com.elbevex.baselib.bean.BannerBean
import com.elbevex.baselib.bean.SigBean
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.baselib.util.collect
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.CallLogIdBean
import com.amap.api.location.AMapLocation
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback

class MainVM: BaseVM() {
    /**
     * Construction runs XUpdateHelp.update(false) and then requests the user profile, so both
     * start as soon as the view model exists.
     */
    init {
        XUpdateHelp.update(false)
        getUserInfo()
    }

    private fun getUserInfo(){
        with(BaseRetrofit) {
            get("/tl/user/getUserInfo").baseProcess(UserInfo::class.java)
                .collect(viewModelScope) {
                    // The fetched profile is stored in AppSession.userInfo, where other code reads
                    // it.
                    AppSession.userInfo = it
                }
        }
    }

    //加载用户签名
    fun getUserSig(block:()->Unit){
        with(BaseRetrofit) {
            get("/tl/getUserSign").baseProcess(SigBean::class.java, false){
                // 请求失败时使用本地保存的签名
                imLogin(MmkvUtil.decodeString(AppKeys.userSigKey), block)
            }.collect(viewModelScope){
                //保存签名
                MmkvUtil.encode(AppKeys.userSigKey, it.userSig)
                // The callback block runs only after the IM login succeeds, whether the signature
                // came from the server or from local storage.
                imLogin(it.userSig, block)
            }
        }
    }

    /**
     * Once this flag is set, later calls to reportingPosition return at once, so only one location
     * listener is started per view model.
     */
    var isReportingPosition = false

    fun reportingPosition(){
        if (isReportingPosition) return
        isReportingPosition = true

        LocationUtils.startLocation(true, object : MapLocationListener() {
            override fun onLocationChanged(location: AMapLocation?) {
                // A null fix is skipped, so nothing is posted for it.
                if (location == null) {
                    return
                }
                val map = getMap()
                // The position is sent as one string with longitude first, then latitude;
                // longitude 116.4 and latitude 39.9 become "116.4,39.9".
                map["location"] = location.longitude.toString() + "," + location.latitude.toString()
                with(BaseRetrofit) {
                    // Each non-null fix leads to its own post, and the response is not read.
                    post("/tl/user/position",map).noProcess(viewModelScope)
                }
            }
        })
    }

    private fun imLogin(userSig:String?, block:()->Unit){
        // A null or empty signature shows the failure toast and skips the login call, so block
        // never runs.
        if (userSig.isNullOrEmpty()) {
            R.string.im_fail.toast()
            return
        }
        // AppSession.appConfig and AppSession.uid must be set before this runs.
        TUILogin.login(LibApp.instance, AppSession.appConfig.imAndLiveSdkId,
            AppSession.uid, userSig, object : TUICallback() {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    // On error only a toast is shown, and block is not called.
                    R.string.im_fail.toast()
                }

                override fun onSuccess() {
                    block()
                }
            })
    }

    fun bannerList(block:(List<BannerBean>)->Unit){
        // The page result is passed straight to the caller's block.
        with(BaseRetrofit) {
            get("/tl/app/banner/list").pageProcess(BannerBean::class.java).collect(viewModelScope, block = block)
        }
    }

    //加载通话记录id
    fun getCallLogId(context: Context){
        with(BaseRetrofit) {
            get("/tl/call/getCallLogId").baseProcess(CallLogIdBean::class.java, false).collect(viewModelScope) {
            }
        }
    }

    fun reportPush(pushToken:String){
        val map = getMap()
        // The push token is posted under the key "token", and the response is ignored.
        map["token"] = pushToken
        with(BaseRetrofit) {
            post("/tl/app/reportPush", map).noProcess(viewModelScope)
        }
    }

}
