// Stand-in for the WeChat sign-in through the share SDK (a sign-in service that can't run here):
// every authorisation is cancelled, so the callback never gets the login parameters.
package app.social.share.login

import android.app.Activity
import com.elbevex.baselib.util.toast
import com.umeng.socialize.bean.SHARE_MEDIA

object SocialLogin {
    fun authorize(activity: Activity, media: SHARE_MEDIA, callback: (Map<String, String>) -> Unit) {
        "$media login cancelled".toast()
    }
}
