/*
 * Gets a single high-accuracy AMap location fix after asking for coarse and fine location
 * permission, and hands it, or null on failure, to a MapLocationListener. startLocation stores the
 * listener, requests permissions, then creates the shared client once and starts it. Every result
 * goes through a local handler that keeps the fix in aMapLocation. stopLocation clears the
 * listener, so later results reach no one, and onDestroy also frees the client so the next start
 * builds a new one.
 */
package app.util

import android.Manifest
import com.elbevex.baselib.base.LibApp
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.v
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.elbevex.baselib.R

object LocationUtils {
    private var aMapLocationClient: AMapLocationClient? = null
    private var locationListener: MapLocationListener? = null
    /**
     * Last successful fix; it is kept after stopLocation and onDestroy.
     */
    var aMapLocation: AMapLocation? = null

    private const val TAG = "LocationUtils"
    fun onDestroy() {
        stopLocation()
        aMapLocationClient?.onDestroy()
        aMapLocationClient = null
    }

    fun startLocation(verify: Boolean = false, listener: MapLocationListener) {
        this@LocationUtils.locationListener = listener
        // Counts results for this call and is checked before it is increased, so the twelfth
        // failed result in a row ends the attempt with null.
        var locationNum = 0
        //定位权限
        val permissions =
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        val message = R.string.D2.getString()
        fun onLocation(location: AMapLocation) {
            "${location.errorCode}  ${location.errorInfo} $locationNum".v(TAG, false)
            if (location.errorCode == 0) {
                aMapLocation = location;
                locationListener?.onLocationChanged(location)
                stopLocation()
            } else if (locationNum > 10) {
                //超时定位失败，停止定位
                locationListener?.onLocationChanged(null)
                stopLocation()
            }
            locationNum += 1
        }

        // Passes the permission result on, then starts location whatever that result was.
        fun requestLocation(result: Boolean) {
            locationListener?.onPermissionOpen(result)
            //启动定位
            try {
                updatePrivacy()
                // The client is set up once; its listener is set on each call, so callbacks run
                // this call's onLocation and counter.
                if (aMapLocationClient == null) {
                    aMapLocationClient = AMapLocationClient(LibApp.instance)
                    //设置高精度定位模式
                    val mLocationOption =
                        AMapLocationClientOption().setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                            .apply {
                                //获取一次定位结果
                                setOnceLocationLatest(true)
                                setMockEnable(false)
                            }
                    //设置定位参数
                    aMapLocationClient?.setLocationOption(mLocationOption)
                }
                aMapLocationClient?.setLocationListener { location ->
                    onLocation(location)
                }
                aMapLocationClient?.startLocation()
            } catch (e: Exception) {
                // Any failure while setting up or starting the client ends the attempt with null.
                e.printStackTrace()
                locationListener?.onLocationChanged(null)
            }
        }
        // With verify set, nothing is requested when permission is missing; the listener is stored
        // but never called.
        if (verify && !PermissionsUtil.isGranted(LibApp.topActivity!!, permissions)) {
            return
        }
        PermissionsUtil.requestPermissions(LibApp.topActivity!!, permissions, tips = message) {
            requestLocation(it)
        }
    }

    fun stopLocation() {
        locationListener = null
        aMapLocationClient?.stopLocation()
    }

    /**
     * Sets the SDK's privacy-shown and privacy-agreed flags before each start.
     */
    fun updatePrivacy() {
        val mPrivacyStatementSwitch = true
        val mPrivacyShow = true
        AMapLocationClient.updatePrivacyShow(
            LibApp.instance, mPrivacyStatementSwitch, mPrivacyShow
        )
        AMapLocationClient.updatePrivacyAgree(LibApp.instance, true)
    }
}
