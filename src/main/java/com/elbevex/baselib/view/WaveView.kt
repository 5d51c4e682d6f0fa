/*
 * Draws four thin rounded bars whose heights are driven by an endless 800 ms animator. start only
 * begins the animator when it is idle. stop cancels it, after which isRunning is false and the
 * bars settle at half height.
 */
package com.elbevex.baselib.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.elbevex.baselib.util.dpf

/** Voice-clip bars that move while a clip plays ([start]) and rest when it stops ([stop]). */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val bars = 4
    private val barWidth = 2.dpf()
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    fun start() {
        if (!animator.isRunning) animator.start()
    }

    fun stop() {
        animator.cancel()
        phase = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        // The infinite animator would otherwise keep invalidating a detached view; after the view
        // is attached again, start must be called again.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The width is split into eight slots and bar i sits at the centre of slot 2i+1: at width
        // 80 the centres are 10, 30, 50 and 70.
        val step = width / (bars * 2f)
        for (i in 0 until bars) {
            // Each bar's height follows a sine offset by its index; at rest all are half height.
            val level = if (animator.isRunning) 0.3f + 0.7f * Math.abs(Math.sin((phase + i / bars.toFloat()) * Math.PI)).toFloat() else 0.5f
            val h = height * level
            val x = step * (2 * i + 1)
            canvas.drawRoundRect(x - barWidth / 2, (height - h) / 2, x + barWidth / 2, (height + h) / 2, barWidth, barWidth, paint)
        }
    }
}
