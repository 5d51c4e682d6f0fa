/*
 * Throttles repeated clicks by remembering the earliest time the next click may be acted on,
 * either per key or globally. isClick keys views by hash code and custom tags by string in one
 * shared map. It returns false when a click should be handled and true when the click falls inside
 * the interval. isClickAll does the same with one timestamp shared by every caller. The two
 * listener classes wrap a callback and run it only when these checks return false, and all this
 * state is read and written without synchronization.
 */
package app.util

import android.view.View

object ClickHelp {

    var mClickAllTime = 0L //全局点击下次可响应的时间
    private val mClickHashMap = LinkedHashMap<String, Long>()   //防止重复点击（时间）
    var mMapSize = 20                                                    //防重复点击保存个数
    var mIntervals = 500                                                 //防重复点击间隔时间（毫秒）
    val isRecordEnd = true                                                          //是否记录

    fun isClick(view: View): Boolean {
        return isClick(view, mIntervals, isRecordEnd)
    }

    /**
     * The view's hash code is the key, so throttling follows the view instance rather than its id.
     */
    fun isClick(view: View, time: Int = mIntervals, b: Boolean = isRecordEnd): Boolean {
        return isClick(view.hashCode().toString(), time, b)
    }


    fun isClick(tag: String): Boolean {
        return isClick(tag, mIntervals, isRecordEnd)
    }

    /**
     * With interval 500, a click at 1000 stores 1500 and returns false; a click at 1200 is not
     * past 1500, so it returns true.
     */
    fun isClick(tag: String, time: Int = mIntervals, b: Boolean = isRecordEnd): Boolean {
        val currentTime = System.currentTimeMillis()
        return mClickHashMap[tag]?.let {
            if (currentTime > it) {
                if (mClickHashMap.size > mMapSize) {
                    // Iterates over a copy so removing entries does not break the loop; only
                    // expired entries other than this tag are dropped, so the map can stay above
                    // mMapSize while windows are still active.
                    for ((key, value) in LinkedHashMap(mClickHashMap)) {
                        if (key != tag && currentTime > value) {
                            mClickHashMap.remove(key)
                        }
                    }
                }
                mClickHashMap[tag] = currentTime + time
                false
            } else {
                // With b set, each blocked click pushes the window out again, so continuous
                // tapping stays blocked until a pause of time milliseconds.
                if (b) mClickHashMap[tag] = currentTime + time
                true
            }
        } ?: let {
            mClickHashMap[tag] = currentTime + time
            if (mClickHashMap.size > mMapSize) {
                for ((key, value) in LinkedHashMap(mClickHashMap)) {
                    if (key != tag && currentTime > value) {
                        mClickHashMap.remove(key)
                    }
                }
            }
            false
        }
    }


    /**
     * Uses the fixed mIntervals; a click at 1000 blocks every isClickAll caller until after 1500.
     */
    fun isClickAll(b: Boolean = isRecordEnd): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime > mClickAllTime) {
            mClickAllTime = currentTime + mIntervals
            return false
        } else {
            if (b) mClickAllTime = currentTime + mIntervals
        }
        return true
    }

    /**
     * 设置只带回调的单击监听事件
     */
    class MyOnClickAllListener(val block: (View) -> Unit) : View.OnClickListener {
        override fun onClick(v: View) {
            // 点击判断
            if (!isClickAll()) {
                block.invoke(v)
            }
        }
    }
    class MyOnClickListener(var b: Boolean = isRecordEnd, var time: Int = mIntervals, block: (View) -> Unit) : View.OnClickListener {
        /**
         * block is a nullable var, so setting it to null turns the listener into a no-op.
         */
        var block: ((View) -> Unit)? = block

        constructor(block: (View) -> Unit) : this(isRecordEnd, mIntervals, block)

        override fun onClick(v: View) {
            // 点击判断
            if (!isClick(v, time, b)) {
                block?.invoke(v)
            }
        }
    }

}
