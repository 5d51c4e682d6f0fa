/*
 * Decides, for each drag, whether the nearest ViewPager2 above may take it. On touch down it
 * forbids every ancestor from intercepting. Once the drag passes the touch slop, interception is
 * allowed again only when the move runs mostly along the pager's axis and the first child can no
 * longer scroll that way. Only the first child is checked, and nothing happens without a pager
 * ancestor.
 */
package com.elbevex.qianliao.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * Wraps a scrollable child inside a ViewPager2 so that a drag along the child's own axis scrolls
 * the child while it can, instead of switching pages.
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    /**
     * Walks up the parent chain each time it is read; null when no ViewPager2 lies above.
     */
    private val parentPager: ViewPager2?
        get() {
            var v = parent
            while (v != null && v !is ViewPager2) v = v.parent
            return v as? ViewPager2
        }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val pager = parentPager
        val child = if (childCount > 0) getChildAt(0) else null
        if (pager != null && child != null) {
            val horizontal = pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    // Claims the gesture for the child until the first move past the slop.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - startX
                    val dy = e.y - startY
                    // On a horizontal pager, a drag of dx = -30, dy = 5 gives main -30 and cross
                    // 5.
                    val main = if (horizontal) dx else dy
                    val cross = if (horizontal) dy else dx
                    // Below the slop in both directions, the claim made on touch down still
                    // stands.
                    if (main.absoluteValue > touchSlop || cross.absoluteValue > touchSlop) {
                        // Along the pager's axis the child keeps the drag only while it can still
                        // scroll that way; across it, the child always keeps it.
                        val childCan = if (horizontal) child.canScrollHorizontally(-main.toInt().coerceIn(-1, 1))
                        else child.canScrollVertically(-main.toInt().coerceIn(-1, 1))
                        // With main -30, the child is asked canScrollHorizontally(1). If it can,
                        // the pager stays out; if not, and cross is the smaller value, the pager
                        // may take the swipe.
                        parent.requestDisallowInterceptTouchEvent(cross.absoluteValue > main.absoluteValue || childCan)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
