// Stand-in for AMap location (com.amap.api.location): the served jar runs under Robolectric but never
// delivers a result (it only tries the vendor's hosts). A fix or an error: errorCode 0 = success,
// 12 = no location permission, 13 = no position available (the SDK's documented codes).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String city = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getCity() { return city; }
    void setCity(String city) { this.city = city; }
}
