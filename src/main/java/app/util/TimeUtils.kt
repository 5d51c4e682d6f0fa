/*
 * Formats the current time with date patterns, turns seconds into zero-padded clock text, and runs
 * a one-second countdown flow in the caller's scope, reporting through callbacks: a start tick,
 * one tick per loop step, then a final tick.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

object TimeUtils {

    val data = "yyyy-MM-dd HH:mm:ss:SSS"
    val yyyyMMdd = "yyyyMMdd"
    val fileTimePattern = "yyyyMMddHHmmss"

    fun getTimeStr(pattern: String = fileTimePattern) =
        SimpleDateFormat(pattern).format(Date(System.currentTimeMillis()))


    /**
     *
     * 将秒转换成时钟格式 01:01:01
     */
    fun getClockTime(tim: Int, h: Boolean = false): String {
        // For 3725 seconds: hour 1, m 2, s 5, giving 01:02:05, or 02:05 when hours are left out.
        val s = tim % 60
        val m = (tim / 60) % 60
        val hour = tim / 60 / 60
        return if (h) {
            "${twoDigits(hour)}:${twoDigits(m)}:${twoDigits(s)}"
        } else
            "${twoDigits(m)}:${twoDigits(s)}"
    }

    fun twoDigits(i: Int): String {
        // Values above 9 are printed as they are, so 100 hours stays 100.
        return if (i > 9) {
            i.toString()
        } else {
            "0$i"
        }
    }

    /**
     * @param total 想要记录的秒数
     * @param isFall 是否是减少
     */
    fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        isFall: Boolean = true
    ): Job {
        return flow {
            for (i in total downTo 1) {
                // Counting down emits total to 1; counting up emits 0 to total - 1, each followed
                // by a one-second delay.
                emit(if (isFall) i else (total - i))
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Main)
            .onStart {
                onTick.invoke(if (isFall) total else 0)
                onStart?.invoke()
            }
            .onCompletion {
                // onCompletion also runs when the job is cancelled or fails, so this tick and
                // onFinish fire then too.
                onTick.invoke(if (isFall) 0 else total)
                onFinish?.invoke()
            }
            .onEach {
                onTick.invoke(it)
            }.launchIn(scope)
    }
}
