/*
 * Tests LocationUtils.startLocation against Robolectric's LocationManager with location
 * permissions granted and an activity set up. The first test seeds a GPS fix and expects the
 * listener to receive it once, permission to be reported open, and the fix to be kept as
 * LocationUtils.aMapLocation. The second test resets with onDestroy and runs twelve starts with no
 * fix, expecting no callback at all. After another onDestroy and a seeded fix, it expects exactly
 * one delivery. LocationUtils keeps its state in a shared object, so the resets keep earlier
 * starts from affecting later ones.
 */
package app.util

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationUtilsTest {

    @Test
    fun firstFixReachesListenerAndIsKept() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis()
        })
        val got = mutableListOf<AMapLocation?>()
        var permission: Boolean? = null
        LocationUtils.startLocation(true, object : MapLocationListener() {
            override fun onLocationChanged(aMapLocation: AMapLocation?) { got.add(aMapLocation) }
            override fun onPermissionOpen(isOpen: Boolean) { permission = isOpen }
        })
        // The fix reaches the listener through the main looper, so nothing arrives until it is
        // drained.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, permission)
        // Exactly one callback, carrying the seeded coordinates.
        assertEquals(1, got.size)
        assertEquals(121.47, got[0]!!.longitude, 1e-6)
        assertEquals(31.23, got[0]!!.latitude, 1e-6)
        // The fix handed to the listener is the same object LocationUtils keeps.
        assertSame(got[0], LocationUtils.aMapLocation)
    }

    @Test
    fun eachStartCountsOnlyItsOwnFailedFixesAndLocatesAgainAfterDestroy() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val got = mutableListOf<AMapLocation?>()
        val listener = object : MapLocationListener() {
            override fun onLocationChanged(aMapLocation: AMapLocation?) { got.add(aMapLocation) }
            override fun onPermissionOpen(isOpen: Boolean) {}
        }
        // Clears whatever an earlier test left in the shared object before counting failures.
        LocationUtils.onDestroy()
        // no position yet: each start gets one failed fix, too few to give up on
        repeat(12) {
            LocationUtils.startLocation(true, listener)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // No callback at all, not even a null location, reaches the listener from those starts.
        assertEquals(emptyList<AMapLocation?>(), got)
        // After this reset the next start locates afresh and does not carry over the earlier
        // failed fixes.
        LocationUtils.onDestroy()
        (app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).let {
            shadowOf(it).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis()
            })
        }
        LocationUtils.startLocation(true, listener)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if any of the earlier starts also delivered something.
        assertEquals(121.47, got.single()!!.longitude, 1e-6)
    }
}
