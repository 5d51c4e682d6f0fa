/*
 * Clips the image to a rounded rectangle through a view outline that reads radius and the current
 * size each time the outline is built.
 */
package com.elbevex.baselib.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.elbevex.baselib.util.dpf

/** An ImageView whose content is clipped to rounded corners ([radius] px, 8dp by default). */
class RoundCornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var radius: Float = 8.dpf()
        set(value) {
            field = value
            // Makes the provider build a new outline so the new radius shows. The initial value is
            // assigned without calling this setter.
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
