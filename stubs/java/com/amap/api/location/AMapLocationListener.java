// Stand-in for AMap location (com.amap.api.location, see AMapLocation): result listener.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
