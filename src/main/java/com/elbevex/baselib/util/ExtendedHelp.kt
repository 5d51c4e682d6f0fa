/*
 * Top-level extension functions that wrap the app's helpers. They cover navigation lookup with
 * shared transition animations, click listeners built by ClickHelp, dp and resource conversions,
 * logging shortcuts, and RecyclerView updates through DiffUtil. They also format counts, prefix
 * relative paths with a static domain, and map experience points to levels. Each function stands
 * alone and shares no state; some read AppSession values when called.
 */
package com.elbevex.baselib.util

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.core.R
import app.session.AppSession
import app.util.ClickHelp
import app.util.LogUtil
import app.util.ResourceHelper
import app.util.SizeUtil
import com.elbevex.baselib.base.LibApp
import com.elbevex.baselib.bean.LevelBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 扩展函数帮助类
 */


/**
 * 此字符串是否为我？
 */
fun String?.isMy(): Boolean {
    // A null receiver matches only when the session uid is itself null.
    return this == AppSession.uid
}

/**
 * 查找一个满足条件的[NavController]
 * @param viewId [Int] 当前界面组件id
 */
fun Activity.nav(@IdRes viewId: Int): NavController {
    return Navigation.findNavController(this, viewId)
}


/**
 * 查找一个满足条件的[NavController]
 */
fun View.nav(): NavController {
    return Navigation.findNavController(this)
}

/**
 * 查找一个满足条件的[NavController]
 */
fun Fragment.nav(): NavController {
    return NavHostFragment.findNavController(this)
}


/** 根据id导航到指定界面，带切换动画*/
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) {
    // Any exception from navigate is logged through the String.e extension and not rethrown, so a
    // failed navigation gives the caller no signal.
    try {
        navigate(
            resId, bundle,
            navOptions {
                // enter and exit play on forward navigation; popEnter and popExit play when the
                // back stack is popped.
                anim {
                    enter = R.anim.nav_enter
                    exit = R.anim.nav_exit
                    popEnter = R.anim.nav_pop_enter
                    popExit = R.anim.nav_pop_exit
                }
            }
        )
    } catch (e: Exception) {
        "navigateAction error $e ".e()
    }
}


/**
 * 拦截所有点击事件
 */
inline fun View.setOnClickInterceptionAllListener(noinline block: (v: View) -> Unit) {
    this.setOnClickListener(ClickHelp.MyOnClickAllListener(block))
}


/**
 * 拦截点击事件
 * @param b 拦截模式
 * @param time 间隔时间
 * @param block (View) -> Unit 带View的点击事件
 */
inline fun View.setOnClickInterceptionListener(
    b: Boolean = ClickHelp.isRecordEnd,
    time: Int = ClickHelp.mIntervals,
    noinline block: (v: View) -> Unit
) {
    // Default arguments are evaluated on each call, so the current ClickHelp values are read at
    // the time the listener is attached.
    this.setOnClickListener(ClickHelp.MyOnClickListener(b, time, block))
}


fun Number.dp(): Int {
    // Truncates toward zero, so a dpf result of 2.75 gives 2.
    return this.dpf().toInt()
}


fun Number.dpf(): Float {
    return SizeUtil.dip2px(this.toFloat())
}


fun Int.getColor(): Int {
    return ResourceHelper.getColor(this)
}

/**
 * 吐司文字资源
 * @see [ResourceHelper.toastRes]
 */
fun Int.toast() {
    ResourceHelper.toastRes(this)
}

/**
 * 吐司文字
 * @see [ResourceHelper.toast]
 */
fun String?.toast() {
    ResourceHelper.toast(this)
}


fun String.getColor(): Int {
    return ResourceHelper.getColorByName(this)
}


fun RecyclerView.Adapter<*>.adapterNotify(
    oldList: ArrayList<Any>,
    newList: ArrayList<*>,
    areItemsTheSame:
    ((old: Any, new: Any) -> Boolean)? = null,
    areContentsTheSame: ((old: Any, new: Any) -> Boolean)? = null
) {
    // Moves are detected. Without a custom lambda, item identity falls back to equals.
    // areContentsTheSame defaults to false, so every matched item is reported as changed and
    // rebound.
    val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return areItemsTheSame?.invoke(oldItem, newItem) ?: (oldItem == newItem)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areContentsTheSame?.invoke(
                oldList[oldItemPosition],
                newList[newItemPosition]
            ) ?: false
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }, true)

    /** 更新适配器数据*/
    oldList.clear()
    // The list is replaced only after calculateDiff returns, because the callback indexes oldList
    // and clearing it first would break the diff. Dispatch runs last, so the list already holds
    // the new items when notifications go out.
    oldList.addAll(newList)
    result.dispatchUpdatesTo(this)
}


fun Int.getString(): String {
    return ResourceHelper.getString(this)
}

fun Int.getString(vararg formatArgs: Any): String {
    return ResourceHelper.getString(this, *formatArgs)
}


fun String.e(tag: String = "LogUtil", isWriteIn: Boolean = false) {
    LogUtil.e(this, tag, isWriteIn)
}


fun String.d(tag: String = "LogUtil", isWriteIn: Boolean = false) {
    LogUtil.d(this, tag, isWriteIn)
}


fun String.i(tag: String = "LogUtil", isWriteIn: Boolean = false) {
    LogUtil.i(this, tag, isWriteIn)
}

fun String.v(tag: String = "LogUtil", isWriteIn: Boolean = false) {
    LogUtil.v(this, tag, isWriteIn)
}


fun String.w(tag: String = "LogUtil", isWriteIn: Boolean = false) {
    LogUtil.w(this, tag, isWriteIn)
}

fun Int.getDrawable() = LibApp.instance.resources.getDrawable(this)


fun String.getHtml() = Html.fromHtml(this)

fun String.getDrawable(): Int {
    return ResourceHelper.getDrawableIdByName(this)
}

fun Int.getMin0(): Int {
    // Zero and negative values both become 0.
    return if (this <= 0) 0 else this
}


fun Int.getMax99(): String {
    // 99 gives "99" and 100 gives "99+"; negative values pass through unchanged.
    return if (this < 100) "$this" else "99+"
}


fun Long.getMax99(): String {
    return if (this < 100) "$this" else "99+"
}


fun Int.getGenderString(): String {
    return (if (this.isMale()) R.string.male else R.string.female).getString()
}


fun Int.isMale(): Boolean {
    // Only 1 counts as male; 0 and every other value give the female string.
    return this == 1
}


inline fun <T> Flow<T>.collect(c: CoroutineScope, crossinline block: (t: T) -> Unit) {
    // Starts one coroutine in c, and collection ends when that scope is cancelled; block is
    // crossinline because it runs inside the launch lambda.
    c.launch {
        this@collect.collect {
            block(it)
        }
    }
}

fun String?.getStaticDomain(): String {
    return if (this.isNullOrEmpty()) {
        ""
    } else {
        // Values starting with "http", including "https", are returned as they are. Others get the
        // first static domain prepended, with one leading slash dropped, so "/a.png" becomes
        // domain + "a.png". Null or empty input yields "".
        if (!this.startsWith("http")) {
            if (this.startsWith("/")) {
                AppSession.appConfig.staticDomain[0] + this.substring(1, this.length)
            } else {
                AppSession.appConfig.staticDomain[0] + this
            }
        } else {
            this
        }
    }
}

fun Long.getLevel(): String {
    return "LV.${this.getLevelBean().level}"
}


fun Long.getLevelBean(): LevelBean {
    // The upper bound for level i is 100·2^(i-1). Experience 150 fails at i=1 (min 100), then
    // passes at i=2 (min 200), giving LevelBean(200, 100, 2). Negative experience gives level 1.
    // Anything at or above 26,214,400 (100·2^18) leaves the loop and returns LevelBean(0, 0, 20).
    val level = 20
    var min = 100
    var max: Int
    for (i in 1 until level) {
        if (this < min) {
            /** 最大经验值 */
            max = min
            /** 最小经验值: level 1 starts at 0 */
            min = if (i == 1) 0 else min / 2
            /** 小于最大等级*/
            return LevelBean(max, min, i)
        }
        min *= 2
    }

    return LevelBean(0, 0, level)
}


/**
 * The "c2c_" prefix is joined directly to the receiver, so an empty string yields just the prefix;
 * getGroup below does the same with "group_".
 */
fun String.getC2C(): String {
    return "c2c_$this"
}

fun String.getGroup(): String {
    return "group_$this"
}
