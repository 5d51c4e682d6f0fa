/*
 * Round-trips ZxingUtil.createImage through ZXing's QR reader. A link encoded at 300 by 300 must
 * decode back unchanged with and without a centre logo, and an empty string gives null. decode
 * copies the bitmap's ARGB pixels into a luminance source, binarizes it with HybridBinarizer, and
 * reads a single QR code.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZxingUtilTest {

    private fun decode(bitmap: Bitmap): String {
        // One int per pixel, row-major, with the row stride equal to the width.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun qrRoundTripWithAndWithoutLogo() {
        val link = "https://example.org/invite?code=AB12cd"
        assertEquals(link, decode(ZxingUtil.createImage(link, 300, 300, null)!!))
        // A logo (scaled to a fifth of the code) covers the centre; error correction H still reads it.
        val logo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        assertEquals(link, decode(ZxingUtil.createImage(link, 300, 300, logo)!!))
        // Empty content gives no bitmap at all.
        assertNull(ZxingUtil.createImage("", 300, 300, null))
    }
}
