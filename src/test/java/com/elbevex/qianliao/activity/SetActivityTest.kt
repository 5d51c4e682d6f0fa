/*
 * Builds SetActivity and checks its second row: the row shows the setting_set_news word, is laid
 * out at a nonzero size, and starts MsgSettingsActivity when clicked.
 */
package com.elbevex.qianliao.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elbevex.qianliao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SetActivityTest {
    @Test
    fun aRowIsLaidOutWithItsWordAndOpensItsScreen() {
        val screen = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        // Idling lets layout finish, so row 1's holder exists and its measured sizes can be read.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val row = screen.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(1)!!.itemView
        val word = row.findViewById<TextView>(R.id.tv)
        assertEquals(screen.getString(R.string.setting_set_news), word.text.toString())
        // word.bottom must not exceed row.height, so the label is not cut off below the row.
        assertTrue(row.height > 0 && word.width > 0 && word.bottom <= row.height)
        row.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(MsgSettingsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
