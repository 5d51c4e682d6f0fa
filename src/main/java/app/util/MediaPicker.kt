/*
 * Opens the PictureSelector gallery with the mime filter, limits and preselection the caller asks
 * for. The result comes back through one block: the list of picks, or null on cancel. Thumbnails
 * and previews load through GlideEngine. When compression is asked for, JpegCompress re-encodes
 * each image and reports its new path keyed by the source Uri string.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * Picks photos and videos from the gallery through PictureSelector.
 */
object MediaPicker {

    /**
     * @param max how many may be picked
     * @param isCamera show the camera tile
     * @param isCrop the picks are for an avatar; no crop engine is bundled, so they come back uncropped
     * @param isCompress images come back re-encoded as JPEG in compressPath
     * @param enableVideo videos may be picked too
     * @param onlyVideo only videos are shown
     * @param selectList picks to show as already selected
     * @param block the picks, or null when the user cancels
     */
    fun pick(
        context: Context,
        max: Int = 1,
        isCamera: Boolean = false,
        isCrop: Boolean = false,
        isCompress: Boolean = false,
        enableVideo: Boolean = false,
        onlyVideo: Boolean = false,
        selectList: List<LocalMedia>? = null,
        block: (ArrayList<LocalMedia>?) -> Unit
    ) {
        // onlyVideo is tested first, so it wins over enableVideo. With both false, only images are
        // offered.
        val mime = when {
            onlyVideo -> SelectMimeType.ofVideo()
            enableVideo -> SelectMimeType.ofAll()
            else -> SelectMimeType.ofImage()
        }
        // The chain ends in forResult, which opens the screen, so every setting has to come before
        // it. A null selectList becomes an empty list, meaning nothing is preselected.
        PictureSelector.create(context).openGallery(mime)
            .setImageEngine(GlideEngine)
            .setMaxSelectNum(max)
            .isDisplayCamera(isCamera)
            .setSelectedData(selectList ?: emptyList())
            .apply { if (isCompress) setCompressEngine(JpegCompress) }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) = block(result)
                override fun onCancel() = block(null)
            })
    }

    /**
     * Adapts Glide to PictureSelector's image engine. Album and grid tiles are centre-cropped to
     * fill their cells. The sized load decodes at maxWidth by maxHeight to save memory.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }

    /** Re-encodes each image as an 80 % JPEG in the cache; a file that can't be read keeps its path. */
    private object JpegCompress : CompressFileEngine {
        /**
         * Runs the whole batch synchronously on the calling thread. Each source Uri gets exactly
         * one onCallback keyed by its string, so the picker can match every result to its input.
         */
        override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
            source.forEach { uri ->
                val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                if (bitmap == null) {
                    call.onCallback(uri.toString(), null)
                    return@forEach
                }
                // nanoTime gives each output its own name, so several picks in one batch don't
                // overwrite one another.
                val file = File(context.cacheDir, "compress_" + System.nanoTime() + ".jpg")
                // Quality is 80 out of 100, and use closes the stream even if compress throws.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                call.onCallback(uri.toString(), file.absolutePath)
            }
        }
    }
}
