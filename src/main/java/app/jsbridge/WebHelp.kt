/*
 * Manages WebView cookies through CookieManager and routes URLs. Http-prefixed URLs open
 * WebViewActivity. Others go to localJumpApp, which hands app-scheme links to the single callback
 * stored by initJump and sends everything else to an ACTION_VIEW intent.
 */
package app.jsbridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import app.util.LogUtil
import com.elbevex.baselib.web.WebViewActivity
import kotlin.jvm.JvmStatic

/**
 * web辅助类
 */
object WebHelp {

    private const val TAG = "WebHelp"


    fun addCookie() {
        val cookieManager = CookieManager.getInstance()
        // Turns cookie acceptance on, then flushes the current store to persistent storage.
        cookieManager.setAcceptCookie(true)
        //同步cookie
        cookieManager.flush()
    }

    fun cleanCookie(context: Context?) {
        val cookieManager = CookieManager.getInstance()
        // Removal is asynchronous; the callback receives whether any cookies were removed and only
        // logs it.
        cookieManager.removeAllCookies { value ->
            LogUtil.i("" + value, "cleanCookie")
        }
    }

    private var jumpCallBack: JumpCallBack? = null

    fun initJump(back: JumpCallBack?) {
        jumpCallBack = back

    }

    @JvmStatic
    fun localJumpApp(context: Context, url: String) {
        try {
            // 应用内链接交给回调处理
            if (url.contains("qianliao://com.elbevex.qianliao/")) {
                jumpCallBack?.onJump(context, url)
                return
            }
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            LogUtil.i("跳转三方失败", TAG)
        }
    }

    interface JumpCallBack {

        fun onJump(context: Context, url: String)
    }

    @JvmStatic
    fun toWebActivity(context: Context, url: String, isNoTitle: Boolean) {
        //检测url有效性
        if (url.startsWith("http")) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("isNoTitle", isNoTitle)
            context.startActivity(intent)
        } else {
            localJumpApp(context, url)
        }
    }
}
