/*
 * Draws a centred row of count dots with the one at current opaque, and nothing at all for one dot
 * or none. A scroll listener on a RecyclerView moves current to the first fully shown item.
 */
package com.elbevex.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbevex.baselib.util.dpf

/** A row of page dots; the dot of the page a bound RecyclerView shows is drawn solid. */
class SpotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dot = 3.dpf()
    private val gap = 6.dpf()
    private var count = 0
    private var current = 0

    fun setSpotCount(count: Int) {
        this.count = count
        // Keeps current inside the new range. maxOf keeps the upper bound at 0 or above, so a
        // count of 0 gives 0 rather than an invalid range.
        current = current.coerceIn(0, maxOf(count - 1, 0))
        invalidate()
    }

    /** Follows the first visible page of [rv] as it scrolls. */
    fun bindRecyclerView(rv: RecyclerView, layoutManager: LinearLayoutManager) {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Mid-swipe no item is fully visible and the position is NO_POSITION, so the last
                // dot stays lit.
                if (position != RecyclerView.NO_POSITION && position != current) {
                    current = position
                    invalidate()
                }
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        if (count <= 1) return
        // Example: 3 dots at 1 px per dp are 3*6 + 2*6 = 30 wide, and in a 100-wide view their
        // centres fall at 38, 50 and 62.
        val total = count * dot * 2 + (count - 1) * gap
        var x = (width - total) / 2 + dot
        for (i in 0 until count) {
            paint.color = if (i == current) Color.WHITE else Color.argb(102, 255, 255, 255)
            canvas.drawCircle(x, height / 2f, dot, paint)
            x += dot * 2 + gap
        }
    }
}
