/*
 * Gives RecyclerView items spacing from four side values, which the constructors pass through dp()
 * and the setters store as given. getItemOffsets picks a layout from the list's manager: a
 * vertical GridLayoutManager gets per-column spacing from gridLayoutVertical, while any other
 * LinearLayoutManager gets all four values on every item. GridLayoutManager is tested first
 * because it is itself a LinearLayoutManager. A horizontal grid or any other manager keeps the
 * zero offsets set by super.
 */
package com.elbevex.baselib.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemDecoration : RecyclerView.ItemDecoration {

    private var top = 0
    private var left = 0
    private var bottom = 0
    private var right = 0

    fun getBottom(): Int {
        return bottom
    }

    fun getLeft(): Int {
        return left
    }

    fun getRight(): Int {
        return right
    }

    fun getTop(): Int {
        return top
    }

    fun setBottom(bottom: Int) {
        this.bottom = bottom
    }

    fun setLeft(left: Int) {
        this.left = left
    }

    fun setRight(right: Int) {
        this.right = right
    }

    fun setTop(top: Int) {
        this.top = top
    }

    /**
     * Uses one distance for all four sides.
     */
    constructor(distance: Int) : this(distance, distance, distance, distance)

    /**
     *
     * @param top Int 上
     * @param left Int 左
     * @param bottom Int 下
     * @param right Int 右
     */
    constructor(top: Int, left: Int, bottom: Int, right: Int) {
        this.top = top.dp()
        this.left = left.dp()
        this.bottom = bottom.dp()
        this.right = right.dp()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The adapter position decides which column the item falls in when the grid has more than
        // one span.
        val position = parent.getChildAdapterPosition(view)
        val manager = parent.layoutManager
        when (manager) {
            is GridLayoutManager -> {
                when (manager.orientation) {
                    RecyclerView.VERTICAL -> {
                        gridLayoutVertical(position, manager, outRect)
                    }
                }
            }
            is LinearLayoutManager -> {
                outRect.top = top
                outRect.bottom = bottom
                outRect.left = left
                outRect.right = right
            }
        }
    }

    /**
     * grid layout Vertical
     * @param position Int adapter position of the item
     * @param manager GridLayoutManager of the list
     * @param outRect Rect show decoration
     */
    private fun gridLayoutVertical(
        position: Int,
        manager: GridLayoutManager,
        outRect: Rect
    ) {
        outRect.top = top
        outRect.bottom = bottom
        when (manager.spanCount) {
            1 -> {
                outRect.left = left
                outRect.right = right
            }
            2 -> {
                // With two columns only the inner sides are halved, so with left and right of 12
                // the first column gets 12 and 6 and the second 6 and 12, leaving 12 between them.
                when (position % manager.spanCount) {
                    0//左
                    -> {
                        outRect.left = left
                        outRect.right = right / 2
                    }
                    manager.spanCount - 1//右
                    -> {
                        outRect.left = left / 2
                        outRect.right = right
                    }
                }
            }
            else -> when (position % manager.spanCount) {
                0//左
                -> {
                    outRect.left = left
                    outRect.right = right / 3
                }
                manager.spanCount - 1//右
                -> {
                    outRect.left = left / 3
                    outRect.right = right
                }
                else -> {
                    outRect.left = left - left / 3
                    outRect.right = right - right / 3
                }
            }
        }
    }
}
