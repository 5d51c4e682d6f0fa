package com.elbevex.qianliao

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.bean.LoginBean
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import stubdevice.Gallery
import stubserver.ApiServer
import java.io.File

/**
 * Starts the app as its host would: the API stand-in server runs on 127.0.0.1 and the app's stored
 * BASE_URL points at it; the launcher activity comes from the manifest. Views are clicked by id
 * name (-Dapp.clicks=a,b; "a#2" is the third view with id a, "@text" the one showing text,
 * "a=text" types text into a), in the
 * open dialog if there is one, else in the top activity; then the screen (dialog included) goes to
 * target/app-start/screen.png and its texts to screen.txt. -Dapp.user=phone starts signed in as that
 * user (registered if new); -Dapp.gallery=a.png,b.mp4 puts photos and videos on the device first;
 * -Dapp.allow=RECORD_AUDIO,READ_MEDIA_IMAGES are permissions the user has allowed.
 *
 *   mvn -q test -Dtest=StartApp [-Dapp.clicks=tvConfirm]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        ApiServer.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val idle = {
            repeat(20) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                // the host starts each activity the app asked for
                shadowOf(app).nextStartedActivity?.let { next ->
                    @Suppress("UNCHECKED_CAST")
                    val c = Class.forName(next.component!!.className) as Class<out Activity>
                    started += Robolectric.buildActivity(c, next).setup().get()
                }
            }
        }
        System.getProperty("app.allow", "").split(',').filter { it.isNotBlank() }
            .forEach { shadowOf(app).grantPermissions("android.permission." + it.trim()) }
        System.getProperty("app.user", "").takeIf { it.isNotBlank() }?.let { signIn(it) }
        System.getProperty("app.gallery", "").split(',').filter { it.isNotBlank() }.let { names ->
            if (names.isNotEmpty()) Gallery.put(app, names.filterNot { it.endsWith(".mp4") }, names.filter { it.endsWith(".mp4") })
        }
        started += Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        for (step in System.getProperty("app.clicks", "").split(',').filter { it.isNotBlank() }) {
            val name = step.substringBefore('=').substringBefore('#').trim()
            val id = app.resources.getIdentifier(name, "id", app.packageName)
            val n = step.substringBefore('=').substringAfter('#', "0").toInt()
            val v = screens().firstNotNullOfOrNull { root ->
                if (name.startsWith("@")) all(root) { it is TextView && it.text.toString() == name.substring(1) }.getOrNull(n)
                else all(root) { it.id == id }.getOrNull(n)
            } ?: error("no view $step")
            // a tap lands on the view, or on the nearest clickable view holding it (a list row, a tab)
            if ('=' in step) (v as TextView).text = step.substringAfter('=')
            else (generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v).performClick()
            idle()
        }
        val dir = File("target/app-start").apply { mkdirs() }
        val roots = screens().reversed()
        val base = roots.first()
        val bmp = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val lines = mutableListOf("${topActivity()?.javaClass?.name} ${base.width}x${base.height}px")
        for (root in roots) {
            canvas.save()
            canvas.translate((base.width - root.width) / 2f, (base.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
            dump(root, lines)
        }
        File(dir, "screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "screen.txt").writeText(lines.joinToString("\n", postfix = "\n"))
        println(lines.joinToString("\n"))
        println("screenshot: ${File(dir, "screen.png").absolutePath}")
    }

    /** The open dialog's window first, then the top activity's. */
    private fun screens(): List<View> = listOfNotNull(
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
        topActivity()?.window?.decorView
    )

    /** Shown views under [v] that [match], in drawing order. */
    private fun all(v: View, match: (View) -> Boolean): List<View> = if (v.visibility != View.VISIBLE) emptyList()
        else (if (match(v)) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), match) } } ?: emptyList())

    /** Signs [phone] in through the API (registering a new user with a name) and keeps the session as a login does. */
    private fun signIn(phone: String) = runBlocking {
        BaseRetrofit.post("/tl/user/mobile/getCode", mapOf("mobile" to phone)).single()
        val login = BaseRetrofit.post("/tl/user/mobile/regOrLogin", mapOf("mobile" to phone, "mobileCode" to ApiServer.codes[phone]!!))
            .baseProcess(LoginBean::class.java).single()
        AppSession.token = login.token
        AppSession.uid = login.userId
        if (!login.userInfoStatus) BaseRetrofit.post("/tl/user/updateInfo", mapOf("userName" to "user" + phone.takeLast(4), "gender" to "1")).single()
    }

    private val started = mutableListOf<Activity>()

    private fun topActivity(): Activity? = started.lastOrNull { !it.isFinishing } ?: started.lastOrNull()

    private fun dump(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) {
            val r = Rect().also { v.getGlobalVisibleRect(it) }
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            out += "${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""} \"${v.text}\" at ${r.toShortString()}"
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), out)
    }
}
