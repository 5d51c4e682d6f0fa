/*
 * Converts between dp, sp and px and reports the screen size, all from the application context's
 * display metrics, which are read once and cached.
 */
package app.util

import android.util.DisplayMetrics
import com.elbevex.baselib.base.LibApp

object SizeUtil {
    private var cachedDisplayMetrics: DisplayMetrics? = null
    private val displayMetrics: DisplayMetrics
        /**
         * The first access stores the metrics object, and later calls reuse that same object.
         */
        private get() {
            if (cachedDisplayMetrics == null) {
                cachedDisplayMetrics =
                    LibApp.instance.applicationContext.resources.displayMetrics
            }
            return cachedDisplayMetrics!!
        }

    /**
     * dip转px
     */
    fun dip2px(dipValue: Float): Float {
        // Adds 0.5 as a rounding offset but returns a Float, e.g. density 2.0 and 10dp give 20.5.
        return displayMetrics.density * dipValue + 0.5f
    }

    /**
     * 获取屏幕高度
     */
    fun getDisplayHeight(): Int {
        return displayMetrics.heightPixels
    }

    /**
     * 获取屏幕宽度
     */
    fun getDisplayWidth(): Int {
        return displayMetrics.widthPixels
    }

    /**
     * px转dip
     */
    fun px2dip(pxValue: Float): Float {
        // The same offset applies here, e.g. 30px at density 3.0 gives 10.5.
        return pxValue / displayMetrics.density + 0.5f
    }

    /**
     * sp转换px
     */
    fun sp2px(spValue: Float): Float {
        return displayMetrics.scaledDensity * spValue + 0.5f
    }
}
