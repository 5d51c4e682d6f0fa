/*
 * Tests PermissionsUtil in two cases. In the first, permissions are already granted, and isGranted
 * and requestPermissions answer at once. In the second, a request is denied with no rationale, so
 * a dialog leads to the app's settings page, and the answer comes only after the user returns.
 * Requests run through a real activity whose requested permissions Robolectric records, and the
 * system's replies are fed back by hand.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elbevex.baselib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionsUtilTest {
    private val camera = arrayOf(Manifest.permission.CAMERA)

    @Test
    fun grantedAnswersTrueAndOnlyCode1025Checks() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*camera)
        assertTrue(PermissionsUtil.isGranted(app, camera))
        // With a third argument of 1, the same granted set answers false.
        assertFalse(PermissionsUtil.isGranted(app, camera, 1))
        var result: Boolean? = null
        PermissionsUtil.requestPermissions(app, camera) { result = it }
        // The answer arrives before requestPermissions returns, with only the application context
        // and no dialog.
        assertEquals(true, result)
    }

    @Test
    fun deniedForeverOffersSettingsPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        PermissionsUtil.requestPermissions(activity, camera) { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(camera.toList(), request.requestedPermissions.toList())
        // Feeds back the system's denial for the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, camera, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // Denied with no rationale to show: no answer yet, the settings dialog opens instead; its confirm
        // opens the app's settings page, and coming back with the grant answers true.
        assertEquals(listOf<Boolean>(), results)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's confirm button leads to the settings page.
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.action)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*camera)
        // The settings page returns RESULT_CANCELED, and the answer is still true once the
        // permission has been granted.
        shadowOf(activity).receiveResult(page, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), results)
    }
}
