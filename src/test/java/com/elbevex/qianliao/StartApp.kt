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
import stubserver.ApiServer
import java.io.File

/**
 * Starts the app as its host would: the API stand-in server runs on 127.0.0.1 and the app's stored
 * BASE_URL points at it; the launcher activity comes from the manifest. Views are clicked by id
 * name (-Dapp.clicks=a,b), in the open dialog if there is one, else in the top activity; then the
 * screen (dialog included) goes to target/app-start/screen.png and its texts to screen.txt.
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
                shadowOf(Looper.getMainLooper()).idle()
                // the host starts each activity the app asked for
                shadowOf(app).nextStartedActivity?.let { next ->
                    @Suppress("UNCHECKED_CAST")
                    val c = Class.forName(next.component!!.className) as Class<out Activity>
                    started += Robolectric.buildActivity(c, next).setup().get()
                }
            }
        }
        // the host runs the manifest's services for those who bind them
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_SERVICES).services?.forEach {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(it.name) as Class<out android.app.Service>).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, it.name), service.onBind(null))
        }
        started += Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        for (name in System.getProperty("app.clicks", "").split(',').filter { it.isNotBlank() }) {
            val id = app.resources.getIdentifier(name.trim(), "id", app.packageName)
            val v = screens().firstNotNullOfOrNull { it.findViewById<View>(id) } ?: error("no view with id $name")
            v.performClick()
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
