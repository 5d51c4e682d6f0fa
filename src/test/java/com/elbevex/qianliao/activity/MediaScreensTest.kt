/*
 * Robolectric tests for own media and the videos tab. They cover photos, the album limit, video
 * upload, the media viewer, voice greetings, the voice intro, charge settings, moments, the
 * hometown picker and the label limit. Each test signs users in through ApiServer, seeds files
 * with Gallery.put and drives the picture-selector gallery through pick. Results are checked on
 * screen or by calling the API again as another user. later must run before any tap that opens the
 * gallery, and pick must follow that tap, because it builds the gallery from the last started
 * Intent.
 */
package com.elbevex.qianliao.activity

import com.elbevex.qianliao.signIn
import com.elbevex.qianliao.waitFor
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SayVoiceItemBinder
import app.chat.actions.TXVideoUtil
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.AccostBean
import com.elbevex.qianliao.bean.TxSign
import com.elbevex.qianliao.databinding.ItemFullScreenVideoBinding
import com.elbevex.qianliao.databinding.ItemSayVoiceBinding
import com.elbevex.qianliao.fragment.FullScreenVideoFragment
import com.elbevex.qianliao.fragment.VideoSFragment
import com.luck.picture.lib.config.SelectorProviders
import stubdevice.Gallery
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import me.drakeet.multitype.MultiTypeAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import com.tencent.rtmp.TXVodPlayer
import stubserver.ApiServer
import java.io.File

/** Own media and the videos tab: each one from its screen to the stand-in server and back. */
@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {
    /**
     * The Robolectric application, used as the Context for Gallery.put, for granting permissions
     * and for reading started activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sends a GET with the current AppSession token and parses the body as JSON.
     */
    private fun get(path: String, params: Map<String, String> = emptyMap()) =
        JSONObject(runBlocking { BaseRetrofit.get(path, params).single() })

    /**
     * Lets time pass, as between two taps of a user: the gallery ignores an open within 600 ms of the
     * last one, and its last time stays from an earlier test in this JVM while the clock starts over.
     */
    private fun later() {
        // setLong(null, …) writes the static field, and zero puts the last open far enough in the
        // past for the guard to accept the next one.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /** In the gallery the app opened, the user ticks the newest [count] items and confirms; gives the listed paths. */
    private fun pick(count: Int): List<String> {
        // Grants both the newer per-media read permissions and the older storage ones, so the
        // gallery's permission check passes whichever set it asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The gallery activity's class is read from the Intent the app just fired and built with
        // that same Intent, so its selection config is the one the app set.
        val next = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val gallery = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        val grid = gallery.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // Waits until the first count cells are bound, then idles another second so the gallery's
        // loading finishes.
        waitFor { (0 until count).all { grid.findViewHolderForAdapterPosition(it) != null } }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // Records every listed path before ticking, so callers can check what the gallery offered;
        // the ticks then select positions 0 to count-1.
        val listed = (grid.adapter as com.luck.picture.lib.adapter.PictureImageGridAdapter).data.map { it.realPath }
        for (i in 0 until count) {
            grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
            ShadowLooper.idleMainLooper()
        }
        // Confirming hands the selection back to the app, and the gallery then finishes.
        gallery.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        waitFor { gallery.isFinishing }
        return listed
    }

    /**
     * Finds a view in the most recently shown dialog; it throws if that dialog lacks the id.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun theVideosTabPlaysASeededUsersVideo() {
        ApiServer.start()
        val author = signIn("13900001101")
        ApiServer.users["13900001101"]!!.putAll(mapOf("userName" to "Vera", "complete" to true))
        AppSession.token = author.token
        // The seeded clip is uploaded with a signature from getVideoSign, and its videoId and
        // videoUrl are then registered through addVideos.
        val clip = Gallery.put(app, videos = listOf("seed.mp4")).first().path
        val sign = runBlocking { BaseRetrofit.get("/tl/user/getVideoSign").baseProcess(TxSign::class.java).single().sign }
        val up = JSONObject(runBlocking { BaseRetrofit.uploadFile("/tl/oss/uploadVideo", clip, "file", mapOf("signature" to sign)).single() })
            .getJSONObject("data")
        runBlocking { BaseRetrofit.post("/tl/user/addVideos", mapOf("videoId" to up.getString("videoId"), "videoUrl" to up.getString("videoUrl"))).single() }

        // A second user watches, so the feed is not the author's own list.
        AppSession.token = signIn("13900001102").token
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = VideoSFragment()
        // commitNow creates the fragment and its views before polling starts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        var cell: ItemFullScreenVideoBinding? = null
        // Polls the first cell of the first FullScreenVideoFragment in the tab until its cover is
        // GONE.
        waitFor {
            val feed = tab.childFragmentManager.fragments.filterIsInstance<FullScreenVideoFragment>().firstOrNull()
            cell = (feed?.vb?.loadRecyclerView?.bind?.rv?.findViewHolderForAdapterPosition(0) as? BaseItemBinder.ViewHolder<*>)
                ?.vb as? ItemFullScreenVideoBinding
            cell?.ivCover?.visibility == View.GONE
        }
        assertEquals("Vera", cell!!.tvName.text.toString())
        assertEquals(View.GONE, cell!!.ivCover.visibility)

        // the grid tab lists it too; its cell opens the author's own feed full screen
        tab.vb.tabVp2.vb.vp2.setCurrentItem(1, false)
        var gridCell: View? = null
        waitFor {
            gridCell = tab.childFragmentManager.fragments.filterIsInstance<com.elbevex.qianliao.fragment.VideoFragment>().firstOrNull()
                ?.vb?.loadRv?.bind?.rv?.findViewHolderForAdapterPosition(0)?.itemView
            gridCell != null
        }
        gridCell!!.performClick()
        val open = shadowOf(app).nextStartedActivity
        // The grid cell opens FullScreenVideoActivity with the author's userId in the UID extra.
        assertEquals(author.userId, open.getStringExtra(FullScreenVideoActivity.UID))
        val own = Robolectric.buildActivity(FullScreenVideoActivity::class.java, open).setup().get()
        var ownCell: ItemFullScreenVideoBinding? = null
        waitFor {
            val feed = own.supportFragmentManager.fragments.filterIsInstance<FullScreenVideoFragment>().firstOrNull()
            ownCell = (feed?.vb?.loadRecyclerView?.bind?.rv?.findViewHolderForAdapterPosition(0) as? BaseItemBinder.ViewHolder<*>)
                ?.vb as? ItemFullScreenVideoBinding
            ownCell?.ivCover?.visibility == View.GONE
        }
        assertEquals("Vera", ownCell!!.tvName.text.toString())
    }

    @Test
    fun photosPickedAreUploadedAndAnotherUserSeesThem() {
        ApiServer.start()
        // AppSession.uid is set as well as the token, since the photo screen works on its own
        // user.
        val me = signIn("13900001103")
        AppSession.token = me.token
        AppSession.uid = me.userId
        val screen = Robolectric.buildActivity(MyPhotoActivity::class.java).setup().get()
        // The first tile is the add tile, which opens the gallery.
        waitFor { screen.vb.rv.findViewHolderForAdapterPosition(0) != null }
        val put = Gallery.put(app, listOf("a.png", "b.png")).map { it.path }
        later()
        screen.vb.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the picker lists each item once, page by page
        assertEquals(listOf(1, 1), pick(2).let { listed -> put.map { p -> listed.count { it == p } } })
        // The right title button uploads the picked photos and finishes the screen.
        screen.baseTitleBinding.tvRight.performClick()
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)

        AppSession.token = signIn("13900001104").token
        // Another user fetches the album: two entries, whose httpUrl points under ApiServer's
        // files path.
        val album = get("/tl/user/getUserPhoto", mapOf("userId" to me.userId)).getJSONObject("data").getJSONArray("list")
        assertEquals(2, album.length())
        assertTrue(album.getJSONObject(0).getString("httpUrl").startsWith(ApiServer.baseUrl + "/files/"))
    }

    @Test
    fun anAlbumOfThirtyTakesNoMore() {
        ApiServer.start()
        val me = signIn("13900001105")
        AppSession.token = me.token
        AppSession.uid = me.userId
        // 29 photos are uploaded up front, leaving one free place out of thirty.
        val files = Gallery.put(app, List(29) { "p$it.png" }).map { it.path }
        runBlocking { BaseRetrofit.uploadFiles("/tl/user/setUserPhoto", files, "photos").single() }
        val screen = Robolectric.buildActivity(MyPhotoActivity::class.java).setup().get()
        // 29 photos plus the add tile make 30 rows, so the add tile sits at position 29.
        waitFor { screen.vb.rv.adapter!!.itemCount == 30 }
        screen.vb.rv.scrollToPosition(29)
        waitFor { screen.vb.rv.findViewHolderForAdapterPosition(29) != null }
        later()
        screen.vb.rv.findViewHolderForAdapterPosition(29)!!.itemView.performClick()
        // one place is left: the gallery lets one be picked, and then the add tile goes
        assertEquals(1, SelectorProviders.getInstance().selectorConfig.maxSelectNum)
        Gallery.put(app, listOf("last.png"))
        pick(1)
        // After one more pick there are still 30 rows, all LocalMedia: thirty photos and no add
        // tile.
        assertEquals(30, screen.vb.rv.adapter!!.itemCount)
        assertTrue((screen.vb.rv.adapter as me.drakeet.multitype.MultiTypeAdapter).items.all { it is LocalMedia })
        // and the server refuses a 31st
        val more = JSONObject(runBlocking { BaseRetrofit.uploadFiles("/tl/user/setUserPhoto", listOf(files[0], files[1]), "photos").single() })
        // 30 photos are already stored, and two more would make 32, so the reply carries code 1.
        assertEquals(1, more.getInt("code"))
    }

    @Test
    fun aPickedVideoIsCompressedSignedUploadedAndListedForOthers() {
        ApiServer.start()
        val me = signIn("13900001106")
        AppSession.token = me.token
        AppSession.uid = me.userId
        val screen = Robolectric.buildActivity(VideoSetActivity::class.java).setup().get()
        Gallery.put(app, videos = listOf("mine.mp4"))
        later()
        screen.findViewById<View>(R.id.ivAdd).performClick()
        pick(1)
        // After a pick the upload button is enabled, and the play button opens VideoPlayActivity
        // on the chosen file.
        assertTrue(screen.findViewById<View>(R.id.tvUpload).isEnabled)
        screen.findViewById<View>(R.id.ivPlay).performClick()
        assertEquals(VideoPlayActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        screen.findViewById<View>(R.id.tvUpload).performClick()
        waitFor { screen.isFinishing }
        // On success the screen finishes with VIDEO_RESULTCODE.
        assertEquals(VideoSetActivity.VIDEO_RESULTCODE, shadowOf(screen).resultCode)
        // the uploader's own list shows it as a video (the server's items carry no mime type)
        val mine = Robolectric.buildActivity(MyVideoActivity::class.java).setup().get()
        var tile: com.elbevex.qianliao.databinding.ItemPhotoBinding? = null
        waitFor {
            tile = (mine.vb.loadRecyclerView.bind.rv.findViewHolderForAdapterPosition(0) as? BaseItemBinder.ViewHolder<*>)
                ?.vb as? com.elbevex.qianliao.databinding.ItemPhotoBinding
            tile != null
        }
        assertEquals(View.VISIBLE, tile!!.ivPlay.visibility)

        AppSession.token = signIn("13900001107").token
        // Another user's videoData call lists exactly one video, with its url under ApiServer's
        // files path.
        val videos = get("/tl/user/videoData", mapOf("userId" to me.userId, "page" to "0")).getJSONArray("data")
        assertEquals(1, videos.length())
        assertTrue(videos.getJSONObject(0).getString("url").startsWith(ApiServer.baseUrl + "/files/"))
    }

    @Test
    fun anUploadThatCannotStartEndsWithNoResult() {
        val missing = File(app.cacheDir, "missing.mp4").path
        // A path with no file behind it makes publishVideo emit a single null and complete. The 5
        // s timeout turns a flow that never ends into a failure.
        assertEquals(listOf(null), runBlocking { withTimeout(5000) { TXVideoUtil.publishVideo(app, "sign", missing).toList() } })
    }

    @Test
    fun theViewerPlaysOnlyTheVideoOnItsPage() {
        // Builds LocalMedia with only a path and a mime type; the list is two videos followed by
        // one image.
        fun media(path: String, mime: String) = LocalMedia().apply { realPath = path; mimeType = mime }
        val list = arrayListOf(media("http://127.0.0.1/a.mp4", "video/mp4"), media("http://127.0.0.1/b.mp4", "video/mp4"),
            media("http://127.0.0.1/c.jpg", "image/jpeg"))
        val controller = Robolectric.buildActivity(LookPhotoActivity::class.java, Intent(app, LookPhotoActivity::class.java)
            .putParcelableArrayListExtra(LookPhotoActivity.LIST, list).putExtra(LookPhotoActivity.ISDELETE, true)).setup()
        val screen = controller.get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST")
        val player = (LookPhotoActivity::class.java.getDeclaredField("videoPlay\$delegate").apply { isAccessible = true }
            .get(screen) as Lazy<TXVodPlayer>).value
        waitFor { player.isPlaying }
        // the playing video is deleted: the one that takes its page plays
        Thread.sleep(600)
        screen.findViewById<View>(R.id.delete).performClick()
        dialogView(R.id.tv_confirm).performClick()
        // After the confirm, the page at position 0 holds what was the second video. The wait
        // requires the screen's current bind to be that page and the player to be playing.
        waitFor { screen.bind?.root === rv.findViewHolderForAdapterPosition(0)?.itemView && player.isPlaying }
        assertTrue(screen.bind?.root === rv.findViewHolderForAdapterPosition(0)?.itemView)
        // a swipe on to the photo stops it, and leaving and coming back does not start it again
        rv.smoothScrollToPosition(1)
        // Waits for the smooth scroll to settle with position 1, the photo, as the last visible
        // item.
        waitFor { rv.scrollState == RecyclerView.SCROLL_STATE_IDLE && (rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == 1 }
        assertFalse(player.isPlaying)
        // Pausing and resuming the activity must not restart playback while the photo is shown.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertFalse(player.isPlaying)
    }

    @Test
    fun aPlayingGreetingsCountdownStaysOffTheRowsThatReuseItsView() {
        // Every clip reports 5000 ms, so the playing greeting runs out within the 6 s idled below.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Row "0" has length 5 and the 40 others have length 9, so any visible countdown would
        // differ from the static text.
        val playing = AccostBean("0", "a", 1, "http://127.0.0.1/a.mp3", 5)
        val adapter = MultiTypeAdapter().apply {
            register(AccostBean::class.java, SayVoiceItemBinder(host.lifecycleScope) { _, _, _ -> })
            items = listOf(playing) + List(40) { AccostBean("${it + 1}", "b$it", 1, "http://127.0.0.1/b$it.mp3", 9) }
        }
        val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(rv)
        @Suppress("UNCHECKED_CAST")
        fun voice(v: View) = (rv.getChildViewHolder(v) as BaseItemBinder.ViewHolder<ItemSayVoiceBinding>).vb.tvVoice.text.toString()
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        Thread.sleep(600)
        // Tapping waveView of row 0 starts its playback and countdown.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.waveView).performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // the user scrolls on while it plays to its end, and its row's view shows other greetings
        rv.scrollToPosition(20)
        ShadowLooper.idleMainLooper()
        rv.scrollToPosition(40)
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        val shown = (0 until rv.childCount).map { voice(rv.getChildAt(it)) }
        // Every visible row shows R.string.ss formatted with 9; none shows the playing row's
        // countdown.
        assertEquals(List(shown.size) { host.getString(R.string.ss, 9) }, shown)
    }

    @Test
    fun aVoiceGreetingIsRecordedListedAndDeleted() {
        ApiServer.start()
        AppSession.token = signIn("13900001108").token
        // The recorder needs RECORD_AUDIO granted before the record dialog is used.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(SetSayActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tvVoice).performClick()
        val list = ShadowDialog.getLatestDialog()
        val rv = list.findViewById<com.elbevex.qianliao.view.LoadRecyclerView>(R.id.loadRv).bind.rv
        list.findViewById<View>(R.id.tvAdd).performClick()
        dialogView(R.id.ivRecording).performClick()
        waitFor { (dialogView(R.id.tvRecording) as TextView).text == screen.getString(R.string.recording_stop) }
        // 1.2 s of real time passes so the recording is at least a second long.
        Thread.sleep(1200)
        dialogView(R.id.ivRecording).performClick()
        // Stopping the recording shows the upload button.
        assertEquals(View.VISIBLE, dialogView(R.id.ivUload).visibility)
        dialogView(R.id.ivUload).performClick()
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        val saved = get("/tl/user/auto/accost/list", mapOf("type" to "3")).getJSONArray("data")
        assertEquals(1, saved.length())
        // The server keeps a single type "3" greeting with a length of at least 1.
        assertTrue(saved.getJSONObject(0).getInt("length") >= 1)

        // A long press asks for confirmation; confirming deletes the greeting from the list and
        // from the server.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        dialogView(R.id.tv_confirm).performClick()
        waitFor { rv.adapter!!.itemCount == 0 }
        assertEquals(0, rv.adapter!!.itemCount)
        assertEquals(0, get("/tl/user/auto/accost/list", mapOf("type" to "3")).getJSONArray("data").length())
    }

    @Test
    fun aRecordedVoiceIntroIsUploadedAndOthersGetIt() {
        ApiServer.start()
        val me = signIn("13900001112")
        AppSession.token = me.token
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(RecordingActivity::class.java).setup().get()
        // Waits until the screen's text has loaded before starting to record.
        waitFor { screen.vb.tv.text.isNotEmpty() }
        screen.vb.ivRecording.performClick()
        waitFor { screen.vb.tvRecording.text == screen.getString(R.string.recording_stop) }
        Thread.sleep(1200)
        screen.vb.ivRecording.performClick()
        screen.vb.ivUload.performClick()
        waitFor { screen.isFinishing }

        AppSession.token = signIn("13900001113").token
        // Another user's getUserData shows audioUrl under the files path and audioLength of at
        // least 1.
        val seen = get("/tl/user/getUserData", mapOf("userId" to me.userId)).getJSONObject("data").getJSONObject("userInfo")
        assertTrue(seen.getString("audioUrl").startsWith(ApiServer.baseUrl + "/files/"))
        assertTrue(seen.getInt("audioLength") >= 1)
    }

    @Test
    fun pricesAndSwitchesAreShownAgainAfterReopening() {
        ApiServer.start()
        AppSession.token = signIn("13900001109").token
        val first = Robolectric.buildActivity(ChargeSettingsActivity::class.java).setup().get()
        first.vb.tvCostVideo.performClick()
        (dialogView(R.id.tv_tips) as EditText).setText("40")
        dialogView(R.id.tv_confirm).performClick()
        waitFor { first.vb.tvCostVideo.text.toString() == "40" }
        first.vb.wcVoice.performClick()
        // The voice switch is confirmed on ApiServer before the screen closes.
        waitFor { ApiServer.users["13900001109"]!!["voiceSwitch"] == true }
        first.finish()

        val again = Robolectric.buildActivity(ChargeSettingsActivity::class.java).setup().get()
        // A fresh screen shows 40 and a checked switch, so both are read back from the server.
        waitFor { again.vb.tvCostVideo.text.toString() == "40" }
        assertEquals("40", again.vb.tvCostVideo.text.toString())
        assertTrue(again.vb.wcVoice.isChecked)
    }

    @Test
    fun aMomentWithTwoPhotosIsPublishedWithUploadedImagesAndTextAloneIsRefused() {
        ApiServer.start()
        val me = signIn("13900001110")
        AppSession.token = me.token
        later()
        val screen = Robolectric.buildActivity(ReleaseDynamicActivity::class.java).setup().get()
        // the gallery opens at once; leaving it picks nothing
        shadowOf(app).nextStartedActivity
        // The cancel callback is called directly on the selector config, as if the user had left
        // the gallery.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onCancel()
        screen.vb.et.setText("hello")
        screen.baseTitleBinding.tvRight.performClick()
        // Text with no pictures is refused with the release_tips toast.
        assertEquals(screen.getString(R.string.release_tips), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // Two images are seeded, and the first tile reopens the gallery to pick them.
        Gallery.put(app, listOf("m1.png", "m2.png"))
        waitFor { screen.vb.rv.findViewHolderForAdapterPosition(0) != null }
        later()
        screen.vb.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pick(2)
        // a user's pause: the button ignores a second tap within 500 ms of the first
        Thread.sleep(600)
        screen.baseTitleBinding.tvRight.performClick()
        waitFor { screen.isFinishing }
        // My moment list has one entry, with two images stored under ApiServer's files path.
        val mine = get("/tl/moment/userList", mapOf("uid" to me.userId, "page" to "0")).getJSONArray("data")
        assertEquals(1, mine.length())
        val images = mine.getJSONObject(0).getJSONArray("images")
        assertEquals(2, images.length())
        assertTrue(images.getJSONObject(1).getString("image").startsWith(ApiServer.baseUrl + "/files/"))

        // the moments list shows it with both pictures inside its row
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // DynamicFragment is hosted in a bare activity; the first BaseLoadFragment child supplies
        // the row.
        val moments = com.elbevex.qianliao.fragment.DynamicFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, moments).commitNow()
        var row: View? = null
        waitFor {
            row = moments.childFragmentManager.fragments.filterIsInstance<com.elbevex.qianliao.fragment.BaseLoadFragment<*, *>>().firstOrNull()
                ?.vb?.loadRecyclerView?.bind?.rv?.findViewHolderForAdapterPosition(0)?.itemView
            row != null
        }
        val pictures = row!!.findViewById<RecyclerView>(R.id.rv)
        assertEquals(2, pictures.adapter!!.itemCount)
        // Returns a view's y position in the window.
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // The pictures must end inside the row: their offset from the row's top plus their height
        // is at most the row's height.
        assertTrue(at(pictures) - at(row!!) + pictures.height <= row!!.height)
    }

    @Test
    fun theHometownPickerListsTheShippedProvinces() {
        ApiServer.start()
        AppSession.token = signIn("13900001111").token
        val screen = Robolectric.buildActivity(EditInfoActivity::class.java).setup().get()
        waitFor { screen.vb.rvInfo.adapter != null }
        val rows = (screen.vb.rvInfo.adapter as me.drakeet.multitype.MultiTypeAdapter).items
        // The hometown row is found by its title, and its block is run as a tap would run it.
        val i = rows.indexOfFirst { it is com.elbevex.baselib.bean.BasicInfoBean && it.title == screen.getString(R.string.hometown) }
        val row = rows[i] as com.elbevex.baselib.bean.BasicInfoBean
        row.block!!(row, i)
        // The wheel is the first NumberPicker found anywhere in the dialog's window.
        val wheel = ShadowDialog.getLatestDialog().window!!.decorView.let { findAll(it, android.widget.NumberPicker::class.java) }.first()
        // The wheel's displayed values must be exactly these five entries, in this order.
        assertEquals(listOf("北京市", "上海市", "广东省", "浙江省", "四川省"), wheel.displayedValues.toList())
    }

    /**
     * Depth-first and in pre-order: the view itself comes first, then each child's matches in
     * child order.
     */
    private fun <T : View> findAll(v: View, type: Class<T>): List<T> = (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun noMoreThanTenLabels() {
        val screen = Robolectric.buildActivity(EditTabPageActivity::class.java).setup().get()
        for (i in 0 until 11) {
            // Eleven labels are offered one after another through the click callback.
            screen.labelIB.onItemClick!!(i, "label$i")
        }
        // Only ten are kept, and the eleventh brings the lebel_max toast.
        assertEquals(10, screen.labelIB.tabs.size)
        assertEquals(screen.getString(R.string.lebel_max), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
