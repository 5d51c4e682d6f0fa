/*
 * Holds the app's network settings in one singleton: the server address, client identity fields
 * and the relative endpoint paths that requests are built from. The base address comes from a
 * stored "BASE_URL" value when there is one. Otherwise it comes from the debug or release host
 * chosen by AppKeys.debug. domainName starts from that address, and getUrl joins it to a relative
 * path such as getAppConfig to build a full request URL. Assigning domainName normalizes the new
 * value, so callers can pass a bare host or a URL with a trailing slash.
 */
package app.net2

import app.session.AppKeys
import app.util.AppInfo
import app.util.MmkvUtil

object NetConfig {

    val platform: String = "android"
    val packages: Int = 25

    /**
     * Computed from AppInfo on first read and then reused for the life of the process, so a later
     * change to the version name is not seen until the process restarts.
     */
    val version: String by lazy { AppInfo.getVersionName() }

    /**
     * The stored value wins whenever decodeString returns non-null; the debug flag only picks the
     * fallback host. It is evaluated once, when the object is first initialized, so a later write
     * to storage does not change it within the same process.
     */
    var baseUrl: String = MmkvUtil.decodeString("BASE_URL") ?: if (AppKeys.debug) {
        "https://app.chatapp.example"
    } else {
        "https://api.chatapp.example"
    }

    var channel: String = "android"
    var deviceName: String = ""

    /** 无协议时补上 https://，有协议时去掉末尾的 /。 */
    var domainName: String = baseUrl
        set(value) {
            field = when {
                ! value.startsWith("http") -> "https://$value"
                value.endsWith("/") -> value.substring(0, value.length - 1)
                else -> value
            }
        }

    /** 仅当 [url] 不以 http 开头时拼接 [domainName]。 */
    fun getUrl(url: String): String = buildString {
        append(if (! url.startsWith("http")) domainName + url else url)
    }

    /**
     * Every path below is relative and begins with "/tl/", so each is meant to be passed through
     * getUrl rather than used on its own.
     */
    const val getAppConfig = "/tl/app/config"
    const val regOrLogin = "/tl/user/mobile/regOrLogin"
    const val getUserSig = "/tl/getUserSign"
    const val sendTextMsg = "/tl/sendText"
    const val userList = "/tl/user/list"
    const val getUserInfo = "/tl/user/getUserInfo"
    const val setVideo = "/tl/user/setVideo"
    const val followList = "/tl/user/followList"
    const val uploadVideo = "/tl/oss/uploadVideo"
    const val chatUserInfo = "/tl/user/chat/info"
    const val sendImageMsg = "/tl/sendImage"
    const val userSearch = "/tl/user/search"
    const val removeVideo = "/tl/user/removeVideo"
    const val videoData = "/tl/user/videoData"
    const val blockList = "/tl/user/block/list"
    const val position = "/tl/user/position"
    const val sendAudioMsg = "/tl/sendAudio"
    const val sendGift = "/tl/sendGift"
    const val sendCallInvite = "/tl/sendCallInvite"
    const val setUserInfo = "/tl/user/setUserInfo"
    const val getCallLogId = "/tl/call/getCallLogId"
    const val giftList = "/tl/gift/list"
    const val sendAccost = "/tl/sendAccost"

    const val loginOut = "/tl/user/loginOut"
    const val userVideoList = "/tl/user/videoList"
    const val setBaseInfo = "/tl/user/setBaseInfo"
    const val destroyAccount = "/tl/user/account/destroy"
    const val deleteBlock = "/tl/user/deleteBlock"
    const val updateInfo = "/tl/user/updateInfo"
    const val setUserPhoto = "/tl/user/setUserPhoto"
    const val getUserPhoto = "/tl/user/getUserPhoto"
    const val addUserVideos = "/tl/user/addVideos"
    const val getUserVideoSign = "/tl/user/getVideoSign"
    const val updateHeadPic = "/tl/user/updateHeadPic"
    const val bindPhone = "/tl/user/bing/mobile"
    const val getBindCode = "/tl/user/mobile/getBindCode"
    const val getRealAuthVerify = "/tl/user/getRealAuthVerify"
    const val getRealAuthResult = "/tl/user/getRealAuthResult"
    const val getFaceVerify = "/tl/user/getFaceVerify"
    const val getFaceVerifyResult = "/tl/user/getFaceVerifyResult"
    const val getCode = "/tl/user/mobile/getCode"
    const val updateMyInfo = "/tl/user/updateMyInfo"
    const val historyFeedback = "/tl/user/feedback/history"
    const val addFeedback = "/tl/user/feedback/add"
    const val recordHistory = "/tl/bean/record"
    const val recordexchangeHistory = "/tl/bean/exchange/record"
    const val recordexcheckoutHistory = "/tl/bean/checkout/record"
    const val updateMessagePrice = "/tl/user/updateMessagePrice"
    const val block = "/tl/user/block"
    const val getCoin = "/tl/user/getCoin"
    const val userReport = "/tl/user/userReport/add"
    const val customerToken = "/tl/user/customerToken"
    const val autoAccost = "/tl/user/auto/accost"
    const val getDestroyCode = "/tl/user/account/destroy/getCode"

    const val bingali = "/tl/bean/bind/ali"
    const val withdrawal = "/tl/bean/withdrawal"
    const val exchangeCoin = "/tl/bean/exchange"
    const val exchangeList = "/tl/bean/exchange/list"
    const val withdrawList = "/tl/bean/withdrawal/list"
    const val aliAccount = "/tl/bean/aliAccount"
    const val intimacyList = "/tl/user/intimacyList"
    const val textAccost = "/tl/user/accost/content"
    const val imageAccost = "/tl/user/accost/image"
    const val audioAccost = "/tl/user/accost/audio"
    const val delAccost = "/tl/user/accost/del"
    const val autoAccostList = "/tl/user/auto/accost/list"
    const val audioDesc = "/tl/user/accost/audioDesc"
    const val uploadAudio = "/tl/user/uploadAudio"
    const val contentsAudio = "/tl/user/audio/contents"
    const val getUserData = "/tl/user/getUserData"
    const val updateVideoPrice = "/tl/user/video/price"
    const val updateVoicePrice = "/tl/user/voice/price"
    const val updateVideoSwitch = "/tl/user/video/switch"
    const val updateVoiceSwitch = "/tl/user/voice/switch"
    /**
     * The moment paths share the "/tl/moment/" prefix. getVideoSign here is a different path from
     * getUserVideoSign, which is "/tl/user/getVideoSign".
     */
    const val saveVideo = "/tl/moment/saveVideo"
    const val saveImage = "/tl/moment/saveImage"
    const val getVideoSign = "/tl/moment/getVideoSign"
    const val momentList = "/tl/moment/list"
    const val saveText = "/tl/moment/saveText"
    const val getUserMoment = "/tl/moment/userList"
    const val momentLike = "/tl/moment/like"
    const val momentLikeList = "/tl/moment/likeList"
    const val momentReply = "/tl/moment/reply"
    const val momentReplyList = "/tl/moment/replyList"
    const val momentDeleteMoment = "/tl/moment/deleteMoment"
    const val momentDeleteReply = "/tl/moment/deleteReply"
    const val momentView = "/tl/moment/view"
    const val rechargeList = "/tl/recharge/list"
    const val aliPay = "/tl/aliPay/appPay"
    /**
     * The wxPay pay and check paths include a "v3" segment, while the aliPay pair does not, so the
     * two providers' paths do not follow one pattern.
     */
    const val wxPay = "/tl/wxPay/v3/appPay"
    const val wxPayCheck = "/tl/wxPay/v3/order/check"
    const val aliPayCheck = "/tl/aliPay/order/check"
    const val rechargeHistory = "/tl/recharge/history"
    const val follow = "/tl/user/follow"
    const val aliRegOrLogin = "/tl/user/auth/regOrLogin"
    const val wxLogin = "/tl/user/wechat/regOrLogin"
    const val bannerList = "/tl/app/banner/list"
    const val reportPush = "/tl/app/reportPush"
    const val getNickName = "/tl/user/getNickName"
    const val inviteInfo = "/tl/invite/info"
    const val inviteList = "/tl/invite/list"
    const val inviteBind = "/tl/invite/bind"
    const val getCallRoom = "/tl/call/getCallRoom"
}
