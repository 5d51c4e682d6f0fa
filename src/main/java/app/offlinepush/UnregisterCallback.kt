/*
 * Receives the push SDK's unregistration result and only logs it: the error code and message on
 * failure, the token on success.
 */
package app.offlinepush

import com.elbevex.baselib.util.i
import com.tencent.android.tpush.XGIOperateCallback

class UnregisterCallback : XGIOperateCallback {
    override fun onFail(data: Any, errCode: Int, msg: String) {
        ("反注册失败，错误码：" + errCode + ",错误信息：" + msg).i("TPush")
    }

    override fun onSuccess(data: Any, flag: Int) {
        "反注册成功，设备token为：$data".i("TPush")
    }
}
