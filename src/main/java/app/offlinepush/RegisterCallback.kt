package app.offlinepush

import com.elbevex.baselib.util.logInfo
import com.tencent.android.tpush.XGIOperateCallback

class RegisterCallback(private val block: (String) -> Unit) : XGIOperateCallback {
    override fun onFail(data: Any, errCode: Int, msg: String) {
        logInfo("注册失败，错误码：" + errCode + ",错误信息：" + msg, "TPush")
    }

    override fun onSuccess(data: Any, flag: Int) {
        logInfo("注册成功，设备token为：$data", "TPush")
        // The token is passed on only here, so a failed registration never calls block.
        block(data.toString())
    }
}
