/*
 * Callback base for map location updates; permission results default to doing nothing.
 */
package app.util

import com.amap.api.location.AMapLocation

/**
 * 地图定位监听
 */
abstract class MapLocationListener {
    abstract fun onLocationChanged(aMapLocation: AMapLocation?)

    /*
    * 是否被允许开启权限
    * */
    open fun onPermissionOpen(isOpen: Boolean) {

    }
}
