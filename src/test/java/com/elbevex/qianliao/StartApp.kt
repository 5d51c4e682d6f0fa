/*
 * Runs the app end to end under Robolectric, scripted by system properties, and saves the final
 * screen. start prepares the stub server, permissions, users, gallery and bound services, and
 * launches one activity. It then alternates each scripted step with an idle pass. idle plays the
 * host's part: it builds every activity the app asked to start and returns a finished activity's
 * result to its starter. The started list and callers map are the shared state. topActivity and
 * screens read them to decide where a step's view is looked up, and the final render draws the
 * activity window with any open dialog window centred over it.
 */
package com.elbevex.qianliao

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elbevex.qianliao.view.LoadRecyclerView
import app.net2.BaseRetrofit
import app.session.AppSession
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import stubdevice.Gallery
import stubserver.ApiServer
import java.io.File
import java.time.Duration

/**
 * Starts the app as its host would: the API stand-in server runs on 127.0.0.1 and the app's stored
 * BASE_URL points at it; the launcher activity comes from the manifest. Views are clicked by id
 * name (-Dapp.clicks=a,b), in the open dialog if there is one, else in the top activity; a name
 * that is no id clicks the view showing that text, name#n the n-th shown view with that id, and
 * name=text types the text into that view (name=sms:PHONE the code last sent to that phone); then the screen (dialog included) goes to
 * target/app-start/screen.png and its texts to screen.txt. -Dapp.users=phone,... registers these
 * users (a new one named "user" + last four digits) and starts signed in as the first;
 * -Dapp.gallery=a.png,b.mp4 puts photos and videos on the device first; -Dapp.allow=RECORD_AUDIO,...
 * are permissions the user has allowed; -Dapp.open=ClassName (an activity of the app) is started
 * instead of the launcher; @pull in app.clicks pulls the shown list down to refresh it; a finished
 * activity's result goes back to the one that started it. Media players play any source (Robolectric's player).
 *
 *   mvn -q test -Dtest=StartApp [-Dapp.clicks=tv_confirm] [-Dapp.users=13800000001,13800000002]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        // The server must be up first, because the user sign-ins below call it.
        ApiServer.start()
        // Every media source reports a 3 s duration with no preparation delay, so playback can
        // start and end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val app = RuntimeEnvironment.getApplication()
        // The launch intent is the manifest's MAIN/LAUNCHER entry for this package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // Each idle pass runs 20 rounds of 50 ms of real sleep plus 50 ms of looper time, about
        // one second. A result is handed back only once, because its entry leaves callers when it
        // is delivered.
        val idle = {
            repeat(20) {
                Thread.sleep(50)
                // the clock moves on with the time that passed, so posted frames (list layout) run
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // the host starts each activity the app asked for
                shadowOf(app).nextStartedActivity?.let { next ->
                    @Suppress("UNCHECKED_CAST")
                    val c = Class.forName(next.component!!.className) as Class<out Activity>
                    // The caller is read before the new activity joins started, so it is still the
                    // screen that asked for the start.
                    val caller = topActivity()
                    started += Robolectric.buildActivity(c, next).setup().get()
                    // Maps the new activity to its starter. With no open activity there is no
                    // starter, and the result goes nowhere.
                    caller?.let { callers[started.last()] = it }
                }
                // and hands a finished activity's result to the one that started it
                callers.keys.filter { it.isFinishing }.forEach { done ->
                    shadowOf(callers.remove(done)!!).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
                }
            }
        }
        // Each name gets the android.permission. prefix, so RECORD_AUDIO becomes
        // android.permission.RECORD_AUDIO.
        System.getProperty("app.allow", "").split(',').filter { it.isNotBlank() }
            .forEach { shadowOf(app).grantPermissions("android.permission." + it.trim()) }
        // registered in turn; the first one stays signed in
        System.getProperty("app.users", System.getProperty("app.user", "")).split(',').filter { it.isNotBlank() }
            .reversed().forEach { signIn(it.trim()) }
        // Names ending in .mp4 go in as videos and all others as photos, so a.png,b.mp4 gives
        // [a.png] and [b.mp4].
        System.getProperty("app.gallery", "").split(',').filter { it.isNotBlank() }.let { names ->
            if (names.isNotEmpty()) Gallery.put(app, names.filterNot { it.endsWith(".mp4") }, names.filter { it.endsWith(".mp4") })
        }
        // the host runs the manifest's services for those who bind them
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_SERVICES).services?.forEach {
            // Each manifest service is created once, and its onBind(null) binder answers every
            // bindService for that component.
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(it.name) as Class<out android.app.Service>).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, it.name), service.onBind(null))
        }
        // -Dapp.open=ClassName: that activity of the app starts instead of the launcher, as a push link would
        @Suppress("UNCHECKED_CAST")
        val open = System.getProperty("app.open")?.let { Class.forName("${app.packageName}.activity.$it") as Class<out Activity> }
        // With app.open set, the activity is built with a default intent rather than the
        // launcher's.
        started += if (open != null) Robolectric.buildActivity(open).setup().get() else Robolectric.buildActivity(cls, intent).setup().get()
        // Lets the first screen settle before any scripted step.
        idle()
        // Steps run in the order given, and blank entries from stray commas are dropped.
        for (step in System.getProperty("app.clicks", "").split(',').filter { it.isNotBlank() }) {
            if (step == "@pull") { pull(); idle(); continue }
            // For "tv_name#1=hi", the name is "tv_name#1", the id is looked up as "tv_name", the
            // index is 1, and "hi" is the text typed in.
            val name = step.substringBefore('=').trim()
            // getIdentifier gives 0 when there is no such id, and the step then looks for a view
            // showing that text instead.
            val id = app.resources.getIdentifier(name.substringBefore('#'), "id", app.packageName)
            // name#n: the n-th of the views with that id that show on the screen
            val v = screens().firstNotNullOfOrNull { root ->
                if (id == 0) return@firstNotNullOfOrNull showing(root, name)
                // Collects every view with the id in depth-first order, hidden ones included.
                val all = mutableListOf<View>().also { withId(root, id, it) }
                // A name without # picks index 0. An index beyond the shown views, or no shown
                // view at all, falls back to the first view with that id even if it is hidden.
                all.filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.getOrNull(name.substringAfter('#', "0").toInt()) ?: all.firstOrNull()
            }
                ?: error("no view with id or text $name")
            // id=sms:PHONE types the code the API stand-in last sent to that phone, as read off its SMS
            if ('=' in step) (v as TextView).text = step.substringAfter('=').let { if (it.startsWith("sms:")) ApiServer.codes[it.drop(4)] else it }
            else if (v.isClickable) v.performClick()
            // a row's inner view without a listener of its own: the row takes the click
            // (or, with no listener on the way, the nearest clickable one: a tab)
            else generateSequence(v) { it.parent as? View }.let { up ->
                up.firstOrNull { it.hasOnClickListeners() } ?: up.firstOrNull { it.isClickable } ?: v
            }.performClick()
            // Each step is followed by an idle pass, so started activities and delivered results
            // are in place for the next one.
            idle()
        }
        // The output directory is relative to the working directory the test runs in.
        val dir = File("target/app-start").apply { mkdirs() }
        // Reversed so the activity window comes first and the dialog window is drawn over it.
        val roots = screens().reversed()
        // The activity's window sets the bitmap size.
        val base = roots.first()
        val bmp = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // The first text line names the top activity and the pixel size, for example 720x1280px.
        val lines = mutableListOf("${topActivity()?.javaClass?.name} ${base.width}x${base.height}px")
        for (root in roots) {
            canvas.save()
            // A smaller dialog window is centred: a base 720 wide and a dialog 600 wide gives a
            // shift of 60.
            canvas.translate((base.width - root.width) / 2f, (base.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
            // Texts are listed per window in the same order the windows are drawn.
            dump(root, lines)
        }
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        File(dir, "screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "screen.txt").writeText(lines.joinToString("\n", postfix = "\n"))
        println(lines.joinToString("\n"))
        println("screenshot: ${File(dir, "screen.png").absolutePath}")
    }

    /**
     * Depth-first, with the parent before its children, and it does not look at visibility.
     */
    private fun withId(v: View, id: Int, out: MutableList<View>) {
        if (v.id == id) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) withId(v.getChildAt(i), id, out)
    }

    /** The open dialog's window first, then the top activity's. */
    private fun screens(): List<View> = listOfNotNull(
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
        topActivity()?.window?.decorView
    )

    /** Signs [phone] in through the API (registering a new user with a name) and keeps the session as a login does. */
    private fun signIn(phone: String) = runBlocking {
        // Fully qualified so it calls the package-level signIn; the unqualified name here would
        // resolve to this method and recurse.
        val login = com.elbevex.qianliao.signIn(phone)
        AppSession.token = login.token
        AppSession.uid = login.userId
        // Only a user whose profile info is not yet set gets named. A phone ending 0001 becomes
        // "user0001" with gender "1", and single() waits for the one response.
        if (!login.userInfoStatus) BaseRetrofit.post("/tl/user/updateInfo", mapOf("userName" to "user" + phone.takeLast(4), "gender" to "1")).single()
    }

    /**
     * Every activity built so far, in launch order. Finished ones stay in the list.
     */
    private val started = mutableListOf<Activity>()
    /**
     * Maps a started activity to the one that was on top when it started. The entry is removed
     * once its result has been delivered.
     */
    private val callers = HashMap<Activity, Activity>()

    /** A user's pull-to-refresh on the list on the screen: the list's own refresh (Robolectric runs no spinner animation). */
    private fun pull() {
        // Returns the first LoadRecyclerView found depth-first that is shown and at least partly
        // on screen.
        fun find(v: View): LoadRecyclerView? = when {
            v is LoadRecyclerView && v.isShown && v.getGlobalVisibleRect(Rect()) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        (screens().firstNotNullOfOrNull { find(it) } ?: error("no list to pull on the screen")).autoRefresh()
    }

    /**
     * The last activity that is not finishing; if all are finishing, the last one anyway.
     */
    private fun topActivity(): Activity? = started.lastOrNull { !it.isFinishing } ?: started.lastOrNull()

    /** The first TextView on the screen with this text. */
    private fun showing(v: View, text: String): View? = when {
        // A view that is not VISIBLE hides its whole subtree from the search.
        v.visibility != View.VISIBLE -> null
        // The whole text must match exactly, and a partly visible view counts.
        v is TextView && v.text.toString() == text && v.getGlobalVisibleRect(Rect()) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { showing(v.getChildAt(it), text) }
        else -> null
    }

    private fun dump(v: View, out: MutableList<String>) {
        // An invisible view's subtree is skipped, so hidden texts never reach screen.txt.
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) {
            val r = Rect().also { v.getGlobalVisibleRect(it) }
            // runCatching leaves the id out when it has no resource entry name, such as a
            // generated id.
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            // Each line reads like TextView #tv_title "Hi" at [0,0][100,40], using Rect's short
            // form for the visible bounds.
            out += "${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""} \"${v.text}\" at ${r.toShortString()}"
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), out)
    }
}
