/*
 * Each function returns a standalone SpannableString, styled over its whole text and ready to
 * append to a builder. An image piece is a single space carrying an ImageSpan. A remote image
 * starts as a transparent placeholder layer that Glide later swaps for the loaded drawable, after
 * which the view is invalidated so it redraws.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elbevex.baselib.util.getStaticDomain

/**
 * Builds styled pieces of text to append to a SpannableStringBuilder.
 */
object SpannableTextHelper {

    /**
     * [text] with an optional colour, size in px and Typeface style (e.g. Typeface.BOLD).
     */
    fun spannable(text: String, color: Int? = null, size: Int? = null, style: Int? = null): SpannableString {
        val span = SpannableString(text)
        // Spans cover 0 to length. With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge
        // takes no style.
        val end = text.length
        // A null argument skips its span, so spannable("a") comes back plain.
        color?.let { span.setSpan(ForegroundColorSpan(it), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        size?.let { span.setSpan(AbsoluteSizeSpan(it), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        style?.let { span.setSpan(StyleSpan(it), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return span
    }

    /**
     * A tappable [text] drawn in [color] without underline. The TextView needs LinkMovementMethod.
     */
    fun spannableLink(text: String, color: Int, click: () -> Unit): SpannableString {
        val span = SpannableString(text)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = click()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * An image from [url] (w×h px) inline in [view]'s text; the view redraws when it has loaded.
     */
    fun imageSpan(view: TextView, url: String?, w: Int, h: Int): SpannableString {
        // A LayerDrawable lets its one layer be replaced later while the ImageSpan keeps holding
        // the same drawable object.
        val holder = LayerDrawable(arrayOf<Drawable>(ColorDrawable(Color.TRANSPARENT)))
        // Bounds are set now, so the span reserves w by h in the line before the image arrives.
        holder.setBounds(0, 0, w, h)
        Glide.with(view).load(url.getStaticDomain()).into(object : CustomTarget<Drawable>(w, h) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                holder.setDrawable(0, resource)
                // Bounds are set again so that the new layer is laid out at w by h.
                holder.setBounds(0, 0, w, h)
                // The redraw is enough because the size never changes, so the text needs no new
                // layout.
                view.invalidate()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return imageSpan(holder)
    }

    /** A drawable resource (w×h px) inline in text. */
    fun drawableSpan(context: Context, res: Int, w: Int, h: Int): SpannableString {
        val drawable = ContextCompat.getDrawable(context, res)!!
        drawable.setBounds(0, 0, w, h)
        return imageSpan(drawable)
    }

    private fun imageSpan(drawable: Drawable): SpannableString {
        // The single space is the character the ImageSpan draws over.
        val span = SpannableString(" ")
        span.setSpan(ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
