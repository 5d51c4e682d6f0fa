// Stands in for the device's media store (Robolectric has no MediaStore provider): photos and videos
// put on the device's storage (Pictures/, Movies/) are listed under the "media" authority the way a
// phone's MediaStore lists them, so the gallery picker (PictureSelector) finds and opens them.
// A test or the app start calls Gallery.put(...); test scope only.
package stubdevice

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

class Gallery : ContentProvider() {
    override fun onCreate() = true

    /**
     * The selection text and sortOrder are ignored, unlike MediaStore; only arguments equal to the
     * image or video media type filter rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
        rows(uri, projection, args, null)

    /** The picker asks one page at a time: QUERY_ARG_SQL_LIMIT "60 offset 120" gets only that slice. */
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor =
        rows(uri, projection, queryArgs?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
            queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT))

    /** Rows whose media_type is among the selection's arguments (the picker asks by type), newest first. */
    private fun rows(uri: Uri, projection: Array<out String>?, args: Array<out String>?, limit: String?): Cursor {
        val types = args.orEmpty().filter { it == "1" || it == "3" }
        val id = uri.lastPathSegment?.toLongOrNull()
        // The URI's volume and table are ignored, so any media URI lists photos and videos alike;
        // a numeric last segment picks one row by _id.
        val all = items.filter { (types.isEmpty() || it["media_type"].toString() in types) && (id == null || it["_id"] == id) }.reversed()
        val page = limit?.split(" offset ")?.map { it.trim().toInt() }
        val rows = if (page == null) all else all.drop(page.getOrElse(1) { 0 }).take(page[0])
        val columns = projection ?: rows.firstOrNull()?.keys?.toTypedArray() ?: arrayOf("_id")
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? =
        items.firstOrNull { it["_id"] == uri.lastPathSegment?.toLongOrNull() }
            ?.let { ParcelFileDescriptor.open(File(it["_data"] as String), ParcelFileDescriptor.MODE_READ_ONLY) }

    override fun getType(uri: Uri): String? = items.firstOrNull { it["_id"] == uri.lastPathSegment?.toLongOrNull() }?.get("mime_type") as String?
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        private val items = mutableListOf<Map<String, Any?>>()

        /** Puts [photos] (a picture each) and [videos] on the device's storage and lists them in the media store. */
        fun put(context: Context, photos: List<String> = emptyList(), videos: List<String> = emptyList()): List<File> {
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
            return photos.map { add(context, it, false) } + videos.map { add(context, it, true) }
        }

        private fun add(context: Context, name: String, video: Boolean): File {
            val dir = context.getExternalFilesDir(if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)!!
            val file = File(dir, name)
            if (video) file.writeBytes(ByteArray(64 * 1024) { (it % 251).toByte() })
            // a photo's grain keeps the file above the picker's 1 KB floor for broken files
            else file.outputStream().use {
                val grain = java.util.Random(name.hashCode().toLong())
                Bitmap.createBitmap(IntArray(120 * 90) { 0xFF3F7FBF.toInt() + grain.nextInt(32) * 0x10101 }, 120, 90, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            val id = items.size + 1L
            items += mapOf(
                "_id" to id, "_data" to file.path, "_display_name" to name, "title" to name,
                "mime_type" to if (video) "video/mp4" else "image/png", "media_type" to if (video) MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                "width" to 120, "height" to 90, "duration" to if (video) 5000L else 0L, "orientation" to 0,
                "_size" to file.length(), "bucket_id" to dir.path.hashCode().toLong(), "bucket_display_name" to dir.name,
                "date_added" to System.currentTimeMillis() / 1000 + id, "date_modified" to System.currentTimeMillis() / 1000 + id,
                "relative_path" to dir.name + "/")
            return file
        }
    }
}
