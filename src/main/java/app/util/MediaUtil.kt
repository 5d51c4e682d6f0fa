/*
 * Resolves and creates folders under the app's external storage and moves media data in and out of
 * files. Path helpers default to externalCacheDir, and getPath calls getFolder when a subfolder is
 * named, so every parent exists before a caller writes. Writers cover text, downloaded response
 * bodies with throttled progress, and compressed bitmaps, while readers cover assets and media
 * duration. zipFile first stages copies of the given files through copyFile in a zipFile folder of
 * the cache, then archives that folder into a sibling .zip and empties the folder.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.elbevex.baselib.base.LibApp
import com.elbevex.baselib.util.w
import com.elbevex.baselib.util.v
import okhttp3.ResponseBody
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object MediaUtil {

    val img = "img"
    val audio = "audio"
    val log = "log/me"


    private const val TAG = "MediaUtil"

    /**
     * The !! turns a null directory, which Android returns when shared storage is unavailable,
     * into a NullPointerException.
     */
    fun getExternalFilesDir(type: String): File = LibApp.instance.getExternalFilesDir(type)!!

    /**
     * 返回 /Android/data 的cache目录
     */
    fun externalCacheDir(): File = LibApp.instance.externalCacheDir!!


    /**
     * 获取指定目录，不存在则创建
     */
    fun getFolder(folder: String, file: File = externalCacheDir()): File {
        //目录不存在
        if (!file.exists()) {
            file.mkdirs()
        }

        val f = File(file, folder)
        //不存在或者不是文件夹
        if (!f.exists() || !f.isDirectory) {
            f.mkdirs()
        }
        return f
    }


    /**
     * path: 存放目录 folder：子目录（可为空）
     * 返回全路径: path/folder/fileName
     */
    fun getPath(fileName: String, folder: String? = null, path: File = externalCacheDir()): String {
        if (!path.exists()) {
            path.mkdirs()
        }

        //直接存放在指定目录
        if (folder == null || folder.isEmpty()) {
            // A null or empty folder puts the file straight in path, so getPath("a.jpg") gives
            // <externalCacheDir>/a.jpg.
            return "${path.path}/$fileName"
        }

        return "${getFolder(folder, path).path}/$fileName"
    }

    fun getVideoAudioDuration(url: String): Int {
        var mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepare()
            // The player is released on both the success and failure paths; the duration is in
            // milliseconds, and 0 means the source could not be prepared.
            val duration = mediaPlayer.duration
            mediaPlayer.release()
            return duration
        } catch (e: Exception) {
            e.printStackTrace()
            mediaPlayer.release()
        }
        return 0
    }

    /**
     * 获取URI
     */
    fun getUri(context: Context, file: File): Uri {
        var uri = Uri.fromFile(file)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        }
        return uri
    }

    /**
     * 将数据写入文件中
     * append: 覆盖还是追加写入
     */
    fun saveFile(string: String, file: File, append: Boolean = false) {
        if (append) {
            file.appendBytes(string.toByteArray())
        } else {
            file.writeBytes(string.toByteArray())
        }
    }


    /**
     * 将body写入文件中
     * file: 文件
     * progressListener: 进度回调
     */
    @Throws(IOException::class)
    inline fun saveToFile(responseBody: ResponseBody, file: File, progressListener: (progress: Float) -> Unit) {
        val total = responseBody.contentLength()
        var current = 0f
        var oldV = 0f
        FileOutputStream(file).use { outputStream ->
            val inputStream = responseBody.byteStream()
            val buff = ByteArray(1024 * 8)
            var len = inputStream.read(buff)
            while (len >= 0) {
                outputStream.write(buff, 0, len)
                current += len
                len = inputStream.read(buff)
                val p: Float = current / total
                "下载进度 $p  总数 $oldV".v()
                // Progress is reported only once it has grown by more than 1% since the last
                // report. For example, with a total of 1,000,000 and 8192-byte reads, 0.0082 is
                // skipped, while 0.0164 is reported and becomes the new baseline.
                if (p - oldV > 0.01f) {
                    progressListener.invoke(p)
                    oldV = p
                }
            }
        }
    }


    /**
     * 将图片压缩并保存
     */
    fun saveBitmapToLocal(croppedImage: Bitmap, filepath: String, quality: Int = 100): File {
        // 存储新文件
        val file = File(filepath)
        try {
            FileOutputStream(file).use { outputStream ->
                //压缩保存.
                croppedImage.compress(if (filepath.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, outputStream)
                outputStream.flush()
            }
        } catch (e: Exception) {
            //保存错误,删除文件
            file.delete()
            e.printStackTrace()
        }
        // The File is returned even after a failure, when it has already been deleted.
        return file
    }


    /**
     * 读取assets中的文件
     */
    fun getFromAssets(context: Context, fileName: String): String {
        return try {
            context.resources.assets.open(fileName).use { input ->
                val bytes = ByteArray(input.available())
                input.read(bytes)
                bytes.toString(Charsets.UTF_8)
            }
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * 压缩文件
     * paths为不同文件的集合
     */
    fun zipFile(vararg paths: String): String {
        val externalCacheDir = LibApp.instance.externalCacheDir
        val file = File(externalCacheDir?.path + "/zipFile")
        if (!file.exists() || !file.isDirectory) file.mkdirs()
        val zipPath = file.path + ".zip"
        try {
            // Sources that share a file name overwrite each other in the staging folder, so the
            // archive holds only the last one.
            for (path in paths) copyFile(path, file.path)
            FileOutputStream(zipPath).use { fileOutputStream ->
                ZipOutputStream(fileOutputStream).use { zipOutputStream ->
                    val bytes = ByteArray(1024)
                    for (f in file.listFiles()!!) {
                        if (!f.isDirectory) {
                            // Entries use bare file names, so the archive is flat.
                            zipOutputStream.putNextEntry(ZipEntry(f.name))
                            FileInputStream(f).use { fileInputStream ->
                                var len: Int
                                while (fileInputStream.read(bytes).also { len = it } > 0) zipOutputStream.write(bytes, 0, len)
                            }
                            zipOutputStream.closeEntry()
                        }
                    }
                }
            }
            // Emptying the staging folder keeps files from this call out of the next archive.
            for (f in file.listFiles()!!) f.delete()
        } catch (e: Exception) {
            "压缩文件失败".w(TAG)
            // A failed archive is not handed out: the partial file and the staging copies go.
            File(zipPath).delete()
            file.listFiles()?.forEach { it.delete() }
            return ""
        }
        return zipPath
    }

    //复制单个文件
    fun copyFile(src: String, destPath: String) {
        val file = File(src)
        //文件存在且不是文件夹时才复制
        if (!file.exists() || file.isDirectory) return
        try {
            FileInputStream(src).channel.use { inputChannel ->
                FileOutputStream(destPath + "/" + file.name).channel.use { outputChannel ->
                    outputChannel.transferFrom(inputChannel, 0, inputChannel.size())
                }
            }
        } catch (e: Exception) {
            "复制文件失败".w(TAG)
        }
    }
}
