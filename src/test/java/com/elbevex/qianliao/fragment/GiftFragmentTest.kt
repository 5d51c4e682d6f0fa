/*
 * Hosts GiftFragment with 19 gifts and checks two things. Its outer RecyclerView must split them
 * into pages of at most eight. Clicking a cell in the first page's inner list must hand that gift
 * to the fragment's block. giftListBean and block are set before the fragment is added, because
 * the pages are read straight after commitNow.
 */
package com.elbevex.qianliao.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.GiftBean
import com.elbevex.qianliao.bean.GiftListBean
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GiftFragmentTest {
    @Test
    fun giftsArePagedByEightAndATapPicksTheGift() {
        var picked: GiftBean? = null
        val fragment = GiftFragment().apply {
            // Gifts with ids 1 to 19: 19 = 8 + 8 + 3 gives the expected page sizes [8, 8, 3].
            giftListBean = GiftListBean(ArrayList((1..19).map { GiftBean(id = "$it", name = "g$it") }), "all")
            block = { picked = it }
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pages = fragment.requireView().findViewById<RecyclerView>(R.id.rv)
        val items = (pages.adapter as MultiTypeAdapter).items.map { (it as GiftListBean).gift.size }
        assertEquals(listOf(8, 8, 3), items)
        // Lets the outer list lay out, so the page at position 0, itself a RecyclerView, gets a
        // view holder.
        ShadowLooper.idleMainLooper()
        val firstPage = pages.findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
        // Position 2 on page 0 is the third gift, whose id is "3".
        firstPage.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("3", picked?.id)
    }
}
