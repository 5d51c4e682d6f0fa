/*
 * Receives the push SDK's registration result: failure only logs the error code and message, while
 * success logs the token and passes it to block.
 */
package app.offlinepush

import com.elbevex.baselib.util.i
import com.tencent.android.tpush.XGIOperateCallback

class RegisterCallback(private val block: (String) -> Unit) : XGIOperateCallback {
    override fun onFail(data: Any, errCode: Int, msg: String) {
        ("注册失败，错误码：" + errCode + ",错误信息：" + msg).i("TPush")
    }

    override fun onSuccess(data: Any, flag: Int) {
        "注册成功，设备token为：$data".i("TPush")
        // data is the device token; it is stringified before reaching the caller.
        block(data.toString())
    }
}
