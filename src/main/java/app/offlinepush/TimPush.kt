/*
 * Wraps the push SDK setup and maps tapped-notification URIs to in-app screens. init configures
 * the SDK, including vendor channels, and registerPush then reports the device token through
 * RegisterCallback; unRegisterPush and cancelAllNotifaction undo registration and clear shown
 * notifications. gotoJump reads the type query parameter and opens the matching activity, with
 * some types also needing further parameters. Missing type, unknown type or missing required
 * parameters do nothing.
 */
package app.offlinepush

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.chat.actions.UserNavigator
import app.jsbridge.WebHelp
import app.util.ViewUtil
import com.elbevex.baselib.util.i
import com.elbevex.qianliao.activity.ChargeSettingsActivity
import com.elbevex.qianliao.activity.DynamicDetailActivity
import com.elbevex.qianliao.activity.EditInfoActivity
import com.elbevex.qianliao.activity.IdentificationActivity
import com.elbevex.qianliao.activity.InfoActivity
import com.elbevex.qianliao.activity.MyIncomeActivity
import com.elbevex.qianliao.activity.MyPhotoActivity
import com.elbevex.qianliao.activity.MyVideoActivity
import com.elbevex.qianliao.activity.NavigationActivity
import com.elbevex.qianliao.activity.RealNameActivity
import com.elbevex.qianliao.activity.RechargeListActivity
import com.elbevex.qianliao.activity.RecordingActivity
import com.elbevex.qianliao.activity.ReleaseDynamicActivity
import com.elbevex.qianliao.activity.SetSayActivity
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager

object TimPush {
    private const val TAG = "TPush"
    /**
     * The token arrives asynchronously through block, only when registration succeeds.
     */
    fun registerPush(application: Application, block: (String) -> Unit) {
        XGPushManager.registerPush(application, RegisterCallback(block))
    }

    fun unRegisterPush(application: Application) {
        XGPushManager.unregisterPush(application, UnregisterCallback())
    }

    fun cancelAllNotifaction(context: Context) {
        XGPushManager.cancelAllNotifaction(context)
    }

    /**
     * Sets log level, turns debug off, lets the SDK start other apps, sets the Xiaomi credentials,
     * enables vendor push channels and sets in-message display off.
     */
    fun init(application: Application) {
        XGPushConfig.Build(application)
            .setLogLevel(Log.ERROR)
        XGPushConfig.enableDebug(application, false)
        XGPushConfig.enablePullUpOtherApp(application, true)
        //小米 xiaomi_key
        XGPushConfig.setMiPushAppId(application, "YOUR_MIPUSH_APP_ID")
        XGPushConfig.setMiPushAppKey(application, "YOUR_MIPUSH_APP_KEY")
        // Enables vendor push channels such as the Xiaomi one configured above.
        XGPushConfig.enableOtherPush(application, true)
        XGPushConfig.enableShowInMsg(application, false)
    }

    /**
     * Null or empty strings are ignored; otherwise the text is parsed and dispatched to the Uri
     * overload.
     */
    fun gotoJump(context: Context, string: String?) {
        if (string.isNullOrEmpty()) return
        val uri = Uri.parse(string)
        gotoJump(context, uri)
    }

    // 我将根据type字段进行对应的跳转操作
//    greetingSettings  // 问候语设置
//    chatSettings  // 聊天设置
//    withdrawal  // 提现
//    realNameAuth  // 实名认证
//    introduceSpeech  // 发布语音
//    recharge  // 充值
//    myVideos  // 我的视频
//    userInfo  // 用户信息 (这里需要传递对应的 uid uName)
//    feedback  // 反馈
//    web  // 网页 (这里需要传递对应的 url)
//    realPersonAuth  // 真人认证
//    myPhoto  // 我的 我的相册
//    editProfile  // 我的 修改资料
//    sendDynamic  // 动态 发布动态
//    dynamicDetails  // 动态 对应的动态详情
//    privateChat  // 私信房 (这里需要传递对应的 uid uName)
    fun gotoJump(context: Context, uri: Uri) {
            "uri = $uri ".i(TAG)
            // A URI without a type parameter returns before any navigation; Android's
            // getQueryParameter also throws UnsupportedOperationException for opaque URIs such as
            // "mailto:x".
            val type = uri.getQueryParameter("type")?:return
            when (type) {
                "greetingSettings" -> {
                    ViewUtil.toActivity(context, SetSayActivity::class.java)
                }
                "chatSettings" -> {
                    ViewUtil.toActivity(context, ChargeSettingsActivity::class.java)
                }
                "withdrawal" -> {
                    ViewUtil.toActivity(context, MyIncomeActivity::class.java)
                }
                "realNameAuth" -> {
                    ViewUtil.toActivity(context, RealNameActivity::class.java)
                }
                "introduceSpeech" -> {
                    ViewUtil.toActivity(context, RecordingActivity::class.java)
                }
                "recharge" -> {
                    ViewUtil.toActivity(context, RechargeListActivity::class.java)
                }
                "myVideos" -> {
                    ViewUtil.toActivity(context, MyVideoActivity::class.java)
                }
                "userInfo" -> {
                    val uid = uri.getQueryParameter("uid")
                    val uName = uri.getQueryParameter("uName")
                    // uid must be non-empty, but a missing uName is passed as an empty string,
                    // e.g. "?type=userInfo&uid=42" opens InfoActivity for 42 with name "".
                    if (uid?.isNotEmpty() == true) {
                        InfoActivity.start(context, uid, uName ?: "")
                    }
                }
                "feedback" -> {
                    NavigationActivity.toReport(context)
                }
                "web" -> {
                    uri.getQueryParameter("url")?.takeIf {
                        it.startsWith("http")
                    }?.let { url ->
                        WebHelp.toWebActivity(context, url = url, isNoTitle = false)
                    }
                }
                "realPersonAuth" -> {
                    ViewUtil.toActivity(context, IdentificationActivity::class.java)
                }
                "myPhoto" -> {
                    ViewUtil.toActivity(context, MyPhotoActivity::class.java)
                }
                "editProfile" -> {
                    ViewUtil.toActivity(context, EditInfoActivity::class.java)
                }
                "sendDynamic" -> {
                    ViewUtil.toActivity(context, ReleaseDynamicActivity::class.java)
                }
                "dynamicDetails" -> {
                    val momentId = uri.getQueryParameter("momentId")
                    // Only absence is checked, so an empty momentId still opens the detail screen.
                    if (momentId != null) {
                        val intent = Intent(context, DynamicDetailActivity::class.java)
                        intent.putExtra("momentId", momentId)
                        ViewUtil.toActivity(context, intent)
                    }
                }
                "privateChat" -> {
                    val uid = uri.getQueryParameter("uid")
                    val uName = uri.getQueryParameter("uName")
                    // Unlike userInfo, both uid and uName must be non-empty, e.g.
                    // "?type=privateChat&uid=42" alone opens nothing.
                    if (uid?.isNotEmpty() == true && uName?.isNotEmpty() == true) {
                        UserNavigator.toPrivateChat(uid, uName)
                    }
                }
            }
    }
}
