/*
 * Draws section headers for a RecyclerView. getItemOffsets leaves an itemHeight gap above each
 * child that the subclass's isItemInterval marks as a section start. onDraw fills that gap with
 * bgColor and writes title(position) in it. Every other child gets a 1dp bgColor strip just above
 * its top. Subclasses supply only isItemInterval and title, and both are called again on every
 * layout and draw.
 */
package com.elbevex.qianliao.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getColor
import com.elbevex.qianliao.R

import app.util.SizeUtil

import kotlin.math.abs

/**
 *  列表按分段绘制标题
 */
abstract class TitleItemDecoration : RecyclerView.ItemDecoration() {

    val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textSize = SizeUtil.sp2px(12f).toFloat()
        color = R.color.c666.getColor()
    }

    val paint = Paint()

    /**
     * This value is both the gap reserved in getItemOffsets and the band height in onDraw, so the
     * band exactly fills the gap.
     */
    var itemHeight = 19.dp()
    var textSpacerLeft = 12.dp()
    val bgColor = R.color.ceeeeee.getColor()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // NO_POSITION (-1) for a child being removed: it gets no section band.
        val position: Int = parent.getChildLayoutPosition(view)// 获取position

        if (position == RecyclerView.NO_POSITION || !isItemInterval(position)) {
            return
        }
        // | 字母 |
        // | recyclerView(列表的Item)|
        outRect.top = itemHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val view: View = parent.getChildAt(index)
            val position: Int = parent.getChildLayoutPosition(view)
            if (position == RecyclerView.NO_POSITION) continue
            // Only section children get a reserved gap. Other children get a 1dp strip drawn in
            // the pixel row just above their top.
            if (!isItemInterval(position)) {
                // 非分段项只绘制 1dp 分割线
                paint.color = bgColor
                rect.also {
                    it.left = 0
                    it.top = view.top - 1.dp()
                    it.right = parent.width
                    it.bottom = view.top
                }
                c.drawRect(rect, paint)
                continue
            }
            paint.color = bgColor
            rect.left = 0
            rect.top = view.top - itemHeight
            rect.right = parent.width
            rect.bottom = view.top
            c.drawRect(rect, paint)
            val text = title(position)

            val fontMetrics = textPaint.fontMetrics
            // The baseline centers the ascent-to-descent box in the band. With itemHeight 57px,
            // ascent -33 and descent 9, space is 24 and the baseline sits 16.5px above view.top.
            // That leaves 7.5px above the ascent and 7.5px below the descent.
            val space = fontMetrics.run { abs(ascent) - descent }
            c.drawText(
                text,
                textSpacerLeft.toFloat(),
                view.top - (itemHeight - space) / 2,
                textPaint
            )
        }
    }

    abstract fun isItemInterval(position: Int): Boolean
    abstract fun title(position: Int):String

    /**
     * One rect is shared by every draw call, and each branch sets all four sides before drawing
     * with it.
     */
    val rect = Rect()
}
