/*
 * Covers small utility rules: click debouncing by key and on views, level thresholds, the birthday
 * picker's date range, clock formatting, a coroutine countdown, a length filter's cut on paste,
 * and a finished audio clip being reported once. Timed code runs on Robolectric's main looper,
 * whose clock idleFor advances without waiting in real time.
 */
package app.util

import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import com.elbevex.baselib.util.getLevel
import com.elbevex.baselib.util.getLevelBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {

    @Test
    fun clickDebounce() {
        assertFalse(ClickHelp.isClick("t1", 200, true))
        // A second call with the same key within 200 ms answers true.
        assertTrue(ClickHelp.isClick("t1", 200, true))
        Thread.sleep(250)
        // Once 250 ms have passed, the window is over and the key answers false again.
        assertFalse(ClickHelp.isClick("t1", 200, true))
        // A listener on a view runs its block once for two quick taps.
        var runs = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(ClickHelp.MyOnClickListener { runs++ })
        view.performClick()
        view.performClick()
        // Two taps in a row run the block once.
        assertEquals(1, runs)
    }

    @Test
    fun levelThresholds() {
        // Each case yields [max, min, level]. Bounds double per level: level 1 covers 0 to 99,
        // level 2 covers 100 to 199, and level 3 covers 200 to 399, so 250 gives [400, 200, 3].
        fun bean(v: Long) = v.getLevelBean().run { listOf(max, min, level) }
        assertEquals(listOf(100, 0, 1), bean(0))
        assertEquals(listOf(100, 0, 1), bean(99))
        assertEquals(listOf(200, 100, 2), bean(100))
        assertEquals(listOf(400, 200, 3), bean(250))
        // Level 20 starts at 100 × 2^18 = 26,214,400 and reports max and min as 0. One point less,
        // 26,214,399, is still LV.19.
        assertEquals(listOf(0, 0, 20), bean(26_214_400))
        assertEquals("LV.19", 26_214_399L.getLevel())
    }

    @Test
    fun birthdayPickerRange() {
        var picked: String? = null
        val pv = DialogHelp.seleteTime(RuntimeEnvironment.getApplication(), "2000-05-06") { picked = it }
        val container = pv.getDialogContainerLayout()
        // The DatePicker is the first child of the container's second row.
        val date = (container.getChildAt(1) as LinearLayout).getChildAt(0) as DatePicker
        val year = Calendar.getInstance()[Calendar.YEAR]
        fun yearOf(ms: Long) = Calendar.getInstance().apply { timeInMillis = ms }[Calendar.YEAR]
        // The picker allows birthdays from 100 years ago up to 18 years ago.
        assertEquals(year - 100, yearOf(date.minDate))
        assertEquals(year - 18, yearOf(date.maxDate))
        (container.getChildAt(0) as LinearLayout).getChildAt(2).performClick()
        // Confirming without changes returns the given date in yyyy-MM-dd form.
        assertEquals("2000-05-06", picked)
        // Without a time the picker opens on the latest allowed birthday.
        DialogHelp.seleteTime(RuntimeEnvironment.getApplication(), null) { picked = it }.apply {
            (getDialogContainerLayout().getChildAt(0) as LinearLayout).getChildAt(2).performClick()
        }
        val latest = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }.time
        // The expected value is today's date minus 18 years, formatted the same way.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(latest), picked)
    }

    @Test
    fun clockTimeAndCountdown() {
        // 3725 s is 1 h 2 min 5 s. Without the hours flag only minutes and seconds show, giving
        // "02:05".
        assertEquals("02:05", TimeUtils.getClockTime(3725))
        assertEquals("01:02:05", TimeUtils.getClockTime(3725, true))
        // Each field is zero-padded to two digits.
        assertEquals("00:09", TimeUtils.getClockTime(9))
        val ticks = mutableListOf<Int>()
        var finished = false
        val scope = CoroutineScope(Dispatchers.Main)
        TimeUtils.countDownCoroutines(3, scope, { ticks += it }, onFinish = { finished = true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The starting value is reported twice and the count then goes down to 0, five calls
        // within four seconds of looper time.
        assertEquals(listOf(3, 3, 2, 1, 0), ticks)
        assertTrue(finished)
        // Cancelling the Main scope stops anything still scheduled from running in later tests.
        scope.cancel()
    }

    @Test
    fun aPasteCutToTheRoomLeftLeavesNoRoom() {
        var left = -1
        val filter = FilterBlankInputFilter(5) { left = it }
        // The destination "abc" leaves 2 characters of room under the limit of 5, so a 5-character
        // paste is cut to its first two, "de", and the callback gets 0.
        assertEquals("de", filter.filter("defgh", 0, 5, SpannableString("abc"), 3, 3).toString())
        assertEquals(0, left)
    }

    @Test
    fun aFinishedClipIsReportedDoneOnce() {
        // Every clip reports a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        var done = 0
        AudioPlay.INSTANCE().startPlay("http://127.0.0.1/a.mp3") { done++ }
        // Idling 2 s plays past the clip's 1 s end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, done)
        // the next stop or clip does not report the finished one again
        AudioPlay.INSTANCE().stopPlay()
        assertEquals(1, done)
    }
}
