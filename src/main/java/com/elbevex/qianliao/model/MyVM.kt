/*
 * A view model that calls user endpoints through BaseRetrofit: each method builds a flow with
 * baseProcess and collects it in viewModelScope. Results reach callers through callback lambdas or
 * the userInfo LiveData. Face verification takes two calls: getFaceVerify returns a CertifyIdBean,
 * whose entityId getFaceVerifyResult then posts. setUserPhoto shows a loading dialog and dismisses
 * it on success or failure.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.bean.FaceVerifyResultBean
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.qianliao.bean.CertifyIdBean
import com.elbevex.qianliao.bean.CustomerTokenBean
import com.elbevex.qianliao.bean.UserPhotoListBean
import com.elbevex.qianliao.net.Request
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MyVM : BaseVM() {
    val userInfo: MutableLiveData<UserInfo> = MutableLiveData()

    fun customerToken(block: (customerToken: String) -> Unit) {
        val fetch = BaseRetrofit.get("/tl/user/customerToken").baseProcess(
            CustomerTokenBean::class.java
        ) {
            // On the path this lambda handles, the caller still gets a callback, with an empty
            // string in place of a token.
            block("")
        }
        viewModelScope.launch {
            fetch.collect {
                block(it.token)
            }
        }
    }

    fun getFaceVerify(block: (certifyIdBean: CertifyIdBean) -> Unit) {
        val fetch =
            BaseRetrofit.post("/tl/user/getFaceVerify").baseProcess(CertifyIdBean::class.java) {
                // Here only the dialog is hidden; block is not called, so the caller gets no
                // CertifyIdBean.
                loadDialog(false)
            }
        viewModelScope.launch {
            fetch.collect {
                block(it)
            }
        }
    }

    fun getFaceVerifyResult(certifyIdBean: CertifyIdBean, block: (success: Boolean) -> Unit) {
        val formData = getMap().apply {
            put("entityId", certifyIdBean.entityId)
        }
        val fetch = BaseRetrofit.post("/tl/user/getFaceVerifyResult", formData)
            .baseProcess(FaceVerifyResultBean::class.java, isToastFail = true, failure = {
                block(false)
            })
        viewModelScope.launch {
            fetch.collect {
                // The result bean is not read; any emitted value counts as success.
                block(true)
            }
        }
    }

    fun getUserInfo() {
        val fetch = BaseRetrofit.get("/tl/user/getUserInfo").baseProcess(UserInfo::class.java)

        viewModelScope.launch {
            fetch.collect {
                // Setting value directly works because viewModelScope launches on the main
                // dispatcher.
                userInfo.value = it
            }
        }
    }

    fun getUserPhoto(block: (photoList: UserPhotoListBean) -> Unit) {
        val fetch = BaseRetrofit.get("/tl/user/getUserPhoto", params = getMap().apply {
            // The uid comes from AppSession, so this fetches the current session user's photos.
            put("userId", AppSession.uid)
        }).baseProcess(UserPhotoListBean::class.java)

        viewModelScope.launch {
            fetch.collect {
                block(it)
            }
        }
    }

    fun setUserPhoto(
        select: ArrayList<LocalMedia>,
        ids: List<String>? = null,
        block: () -> Unit
    ) {
        loadDialog(true)
        // Build the upload request from the selected media, then attach the ids
        val fetch = flow {
            // One emission holds every real path, so flatMapConcat runs a single upload.
            emit(select.map { it.realPath })
        }.flatMapConcat { paths ->
            // The picked files go up in the request itself; the server keeps them as the album's URLs.
            BaseRetrofit.uploadFiles("/tl/user/setUserPhoto", paths, "photos", hashMapOf<String, String>().apply {
                // Ids are sent comma-joined, so ["3","7"] becomes "3,7"; a null list leaves the
                // field out.
                ids?.let { put("ids", it.joinToString(",")) }
            })
        }.baseProcess(Request::class.java, failure = {
            dismissLoadDialog()
        })

        viewModelScope.launch {
            fetch.collect {
                // The dialog is dismissed before the caller's block runs.
                dismissLoadDialog()
                block()
            }
        }
    }
}
