/*
 * Renders text as a w-by-h QR code bitmap, optionally with a logo in the center. getScaleLogo
 * first fits the logo within a fifth of the code's width and height. createImage then encodes with
 * high error correction and no margin, and fills a pixel array row by row. Inside the centered box
 * it takes logo pixels, and elsewhere black or white module pixels. Fully transparent logo pixels
 * show the code underneath.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.text.TextUtils

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import java.util.Hashtable

/**
 * 二维码工具
 */
object ZxingUtil {

    fun createImage(
        text: String,
        w: Int = 200,
        h: Int = 200,
        logo: Bitmap?,
    ): Bitmap? {
        // Empty text returns null without encoding.
        if (TextUtils.isEmpty(text)) return null
        try {
            val logo = getScaleLogo(logo, w, h) //获取缩放后的logo
            var halfW = w / 2
            var halfH = h / 2

            /**
             * 这里代表logo的宽高不能超过图片宽高的1/5
             */
            var logoW = 0
            var logoH = 0
            var scaleLogo: Bitmap? = null
            //这里得到的是缩放后的logo图片
            if (logo != null) {
                scaleLogo = logo
                logoW = scaleLogo.width
                logoH = scaleLogo.height

                // These are the top-left corner of the centered logo box; with w = 200 and a
                // 40-pixel-wide logo, halfW = 80, covering columns 80 to 119.
                halfW = (w - logoW) / 2 //设置logo的图片位置
                halfH = (h - logoH) / 2 //设置logo的图片位置
            }
            var qrCodeWriter = QRCodeWriter()
            val hst = Hashtable<EncodeHintType, Any>()
            /**
             * 这里的EncodeHintType.CHARACTER_SET表示字符串按声明的编码进行存储
             */
            hst[EncodeHintType.CHARACTER_SET] = "utf-8"
            hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            // Asks the writer for no quiet zone, so the modules reach the bitmap edges.
            hst[EncodeHintType.MARGIN] = 0

            /**
             * 这个是用于对图片排错的,H代表图片的容错率为30%:
             * H=30%
             * Q=25%
             * M=15%
             * L=7%
             */
            val matrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, w, h, hst)
            val pixels = IntArray(w * h)

            // Pixels are stored row-major at i * w + j, with i the row and j the column;
            // matrix.get takes (x, y), hence the (j, i) order.
            for (i in 0 until h) {
                for (j in 0 until w) {
                    if (j in halfW until halfW + logoW && i >= halfH && i < halfH + logoH) {
                        if (scaleLogo != null) {
                            pixels[i * w + j] = scaleLogo.getPixel(j - halfW, i - halfH)
                            // Only a pixel equal to 0, fully transparent black, is replaced by the
                            // module color, so semi-transparent logo pixels stay as drawn.
                            if (scaleLogo.getPixel(j - halfW, i - halfH) == 0) {
                                if (matrix.get(j, i))
                                    pixels[i * w + j] = Color.BLACK
                                else
                                    pixels[i * w + j] = Color.WHITE
                            }
                        }
                    } else {
                        if (matrix.get(j, i))
                            pixels[i * w + j] = Color.BLACK
                        else
                            pixels[i * w + j] = Color.WHITE
                    }
                }
            }

            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    private fun getScaleLogo(logo: Bitmap?, w: Int, h: Int): Bitmap? {
        if (logo == null) return null
        val matrix = Matrix()
        /**
         * 这个logo不能超过图片的1/5这里这么写,高度满足了,宽度也肯定满足
         */
        val scaleFactor = Math.min(w.toFloat() * 1.0f / 5 / logo.width, h.toFloat() * 1.0f / 5 / logo.height)
        matrix.postScale(scaleFactor, scaleFactor)
        return Bitmap.createBitmap(logo, 0, 0, logo.width, logo.height, matrix, true)
    }
}
