// Stand-in for AMap location (com.amap.api.location, see AMapLocation): the position comes from
// Android's LocationManager (the latest last-known fix of its providers; mock fixes only if allowed)
// and the city from Geocoder. Results come on the main thread, once or every 2 s until stopped. As in
// the SDK, the client can't be made before privacy consent is shown and agreed.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * startLocation removes any pending run before posting locate, so repeated starts do not stack two
 * loops. locate hands fix's result to the listener and re-posts the same runnable, which is why
 * removing that runnable in stopLocation and onDestroy ends the loop. The two privacy flags are
 * static, so every client shares them.
 */
public class AMapLocationClient {
    private static boolean privacyShown, privacyAgreed;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable locate = this::locate;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) throw new Exception("privacy consent missing");
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        main.removeCallbacks(locate);
        main.post(locate);
    }

    public void stopLocation() {
        main.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        AMapLocation result = fix();
        if (listener != null) listener.onLocationChanged(result);
        if (!option.onceLocationLatest) main.postDelayed(locate, 2000);
    }

    private AMapLocation fix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l == null || (l.isMock() && !option.mockEnable)) continue;
                if (best == null || l.getTime() > best.getTime()) best = l;
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "location permission missing");
        }
        if (best == null) return new AMapLocation(13, "no position available");
        AMapLocation location = new AMapLocation(best);
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                location.setCity(addresses.get(0).getLocality());
            }
        } catch (Exception ignored) {
        }
        return location;
    }
}
