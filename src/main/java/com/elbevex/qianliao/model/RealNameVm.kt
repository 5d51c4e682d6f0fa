/*
 * Posts a name and card id to start a real-name check, then queries the result by the returned
 * entity id; each response flow is collected in viewModelScope and passed to a callback.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.viewModelScope
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.bean.FaceVerifyResultBean
import com.elbevex.qianliao.bean.CertifyIdBean
import app.net2.BaseRetrofit
import kotlinx.coroutines.launch

class RealNameVm : BaseVM() {

    fun getRealAuthResult(
            certifyIdBean: CertifyIdBean,
            block: () -> Unit
    ) {
        val params = getMap()
        params["entityId"] = certifyIdBean.entityId
        val flow = with(BaseRetrofit) {
            post("/tl/user/getRealAuthResult", params)
                    .baseProcess(FaceVerifyResultBean::class.java)
        }
        viewModelScope.launch {
            // The parsed FaceVerifyResultBean is dropped, so the caller learns only that a value
            // arrived.
            flow.collect { block() }
        }
    }

    fun getRealAuthVerify(name: String,
                          cardId: String,
                          block: (CertifyIdBean) -> Unit){
        val params = HashMap<String, Any>()
        params["name"]= name
        params["cardId"]=cardId
        val flow = with(BaseRetrofit) {
            post("/tl/user/getRealAuthVerify", params)
                    .baseProcess(CertifyIdBean::class.java)
        }
        viewModelScope.launch {
            // The entityId of each CertifyIdBean is the value getRealAuthResult sends.
            flow.collect { block(it) }
        }
    }
}
