/*
 * Builds one Glide request per call. Glide.with(iv) ties the request to the view's lifecycle.
 */
package app.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.elbevex.baselib.util.dp

/**
 * Loads images into ImageViews through Glide.
 */
class ImageLoader {
    companion object {
        /**
         * @param isCircle crop to a circle
         * @param radius corner radius in dp (0: square corners); ignored when [isCircle]
         */
        fun loadImage(iv: ImageView, url: String?, isCircle: Boolean = false, radius: Float = 0f) {
            var request = Glide.with(iv).load(url)
            if (isCircle) {
                request = request.circleCrop()
            } else if (radius > 0) {
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
                // image. RoundedCorners takes pixels, hence the dp() conversion.
                request = request.transform(CenterCrop(), RoundedCorners(radius.dp()))
            }
            // into() cancels any earlier request on the same view, so a recycled view does not
            // show a stale image.
            request.into(iv)
        }
    }
}
