// Stands in for the device's microphone (Robolectric records nothing): a MediaRecorder shadow that,
// when recording stops, leaves in the output file what it "heard" from start to stop (silence,
// 2 kB a second). Registered for every test and the app start in src/test/resources/robolectric.properties.
package stubdevice

import android.media.MediaRecorder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File

@Implements(MediaRecorder::class)
class Microphone : ShadowMediaRecorder() {
    private var startedAt = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = System.currentTimeMillis()
    }

    @Implementation
    override fun stop() {
        super.stop()
        val ms = System.currentTimeMillis() - startedAt
        // The file holds raw zeros with no audio header, unlike a real recorder's encoded file; it
        // is never under 1 byte.
        outputPath?.let { File(it).writeBytes(ByteArray((ms * 2).toInt().coerceAtLeast(1))) }
    }
}
