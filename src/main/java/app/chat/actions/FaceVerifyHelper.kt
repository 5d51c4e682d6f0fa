/*
 * Runs a face check through the Tencent cloud face SDK for one certification record and reports
 * pass or fail through a Boolean callback. startFaceVerify copies the record's fields into the
 * SDK's input data and a config Bundle, then starts the SDK with a login listener. If login
 * succeeds, the listener starts verification, and handleVerifyResult passes on the outcome. If
 * login fails, the callback gets false. Both paths release the SDK singleton after calling the
 * callback.
 */
package app.chat.actions

import android.content.Context
import android.os.Bundle
import com.elbevex.baselib.util.e
import com.elbevex.baselib.util.v
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.bean.CertifyIdBean
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus

object FaceVerifyHelper {

    private const val TAG = "VerifyHelp"

    fun startFaceVerify(
        context: Context,
        certifyIdBean: CertifyIdBean,
        block: (Boolean) -> Unit
    ) {

        // 新建要传入的inputData
        val inputData = WbCloudFaceVerifySdk.InputData(
            certifyIdBean.faceId,
            certifyIdBean.agreementNo,
            certifyIdBean.openApiAppId,
            certifyIdBean.openApiAppVersion,
            certifyIdBean.openApiNonce,
            certifyIdBean.openApiUserId,
            certifyIdBean.openApiSign,
            FaceVerifyStatus.Mode.GRADE,
            certifyIdBean.keyLicence
        )


        // 不使用语音提示新建要传入的sdkconfig
        val param = Bundle().apply {
            // The SDK reads the record's identifiers and signature from this key.
            putSerializable("inputData", inputData)
            // 配置页面语言
            putString("WBFaceVerifyLanguage", "WBFaceVerifyLanguage_zh_cn")

            // 配置主题颜色
            putString("colorMode", "white")

            // 配置传递客户自定义话术
            putString("customerTipsInUpload", "已提交审核，请等待结果")

            putInt("uiType", 1)

            // 配置人脸比对方式，和二代身份证比对
            putString("compareType", "idCard")

            // Video upload, video check and voice prompts are all turned off.
            putBoolean("videoUpload", false)

            putBoolean("videoCheck", false)

            putBoolean("playVoice", false)

        }

        // 参数配置完成后初始化sdk
        val listener = FaceLoginListener(context, block)
        // initSdk only logs in. Verification begins in onLoginSuccess, so the result reaches block
        // asynchronously.
        WbCloudFaceVerifySdk.getInstance().initSdk(context, param, listener)
    }

    class FaceLoginListener(
        val context: Context,
        val block: (Boolean) -> Unit
    ) : WbCloudFaceVerifyLoginListener {
        override fun onLoginSuccess() {
            WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(
                context,
                WbCloudFaceVerifyResultListener { result ->
                    handleVerifyResult(block, result)
                })
        }

        override fun onLoginFailed(e: WbFaceError?) {
            // On login failure, block gets false, a toast is shown and the error is logged, so the
            // verify step never runs.
            block.invoke(false)
            "信息校验失败".toast()
            "$e".e(TAG)
            WbCloudFaceVerifySdk.getInstance().release()
        }


    }

    private fun handleVerifyResult(
        block: (Boolean) -> Unit,
        result: WbFaceVerifyResult?
    ) {
        "$result".v(TAG)
        // A null or unsuccessful result counts as false. For example, a null result gives null ==
        // true, which is false.
        block.invoke(result?.isSuccess == true)
        // Release follows every verify outcome, just as it does on login failure.
        WbCloudFaceVerifySdk.getInstance().release()
    }
}
