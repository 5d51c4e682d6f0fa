// Stand-in for AMap location (com.amap.api.location, see AMapLocation): request options.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean onceLocationLatest;
    boolean mockEnable = true;

    /**
     * Ignores the mode; in the SDK the mode picks GPS, network or both.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** True makes it a single location request. */
    public AMapLocationClientOption setOnceLocationLatest(boolean once) {
        onceLocationLatest = once;
        return this;
    }

    public void setMockEnable(boolean enable) {
        mockEnable = enable;
    }
}
