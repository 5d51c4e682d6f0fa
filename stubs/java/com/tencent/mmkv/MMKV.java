// Stand-in for MMKV (com.tencent.mmkv): the served AAR needs its native libmmkv.so, which can't load
// on the JVM. Each mmkv id is kept in the app's SharedPreferences ("mmkv_" + id), every value stored
// as a string (bytes and Parcelables as Base64), so values survive re-reads and new instances.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class MMKV {
    private static Context context;
    private final SharedPreferences sp;

    private MMKV(String id) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        sp = context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // Only creates the mmkv folder and returns its path. This stub stores nothing there; every
        // id lives in SharedPreferences instead. MMKV itself keeps its memory-mapped files in that
        // folder.
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    private boolean put(String key, String value) {
        // Every write goes through SharedPreferences and a synchronous commit, with each value
        // saved as a string. MMKV writes to its native memory-mapped storage instead.
        return sp.edit().putString(key, value).commit();
    }

    private String get(String key) {
        Object v = sp.getAll().get(key);
        return v instanceof String ? (String) v : null;
    }

    public boolean encode(String key, boolean value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, int value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, long value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, float value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, double value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, String value) { return value == null ? removeKey(key) : put(key, value); }

    public boolean encode(String key, byte[] value) {
        return value == null ? removeKey(key) : put(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Set<String> value) {
        return value == null ? removeKey(key) : sp.edit().putStringSet(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return removeKey(key);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    private boolean removeKey(String key) {
        return sp.edit().remove(key).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        try { String v = get(key); return v == null ? defaultValue : Integer.parseInt(v); }
        catch (NumberFormatException e) { return defaultValue; }
    }

    public long decodeLong(String key, long defaultValue) {
        try { String v = get(key); return v == null ? defaultValue : Long.parseLong(v); }
        catch (NumberFormatException e) { return defaultValue; }
    }

    public float decodeFloat(String key, float defaultValue) {
        try { String v = get(key); return v == null ? defaultValue : Float.parseFloat(v); }
        catch (NumberFormatException e) { return defaultValue; }
    }

    public double decodeDouble(String key, double defaultValue) {
        try { String v = get(key); return v == null ? defaultValue : Double.parseDouble(v); }
        catch (NumberFormatException e) { return defaultValue; }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : v;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String v = get(key);
        if (v == null) return defaultValue;
        try { return Base64.decode(v, Base64.NO_WRAP); }
        catch (IllegalArgumentException e) { return defaultValue; }
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = sp.getAll().get(key);
        return v instanceof Set ? new HashSet<>(sp.getStringSet(key, null)) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = decodeBytes(key, null);
        if (bytes == null) return defaultValue;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public String[] allKeys() {
        return sp.getAll().keySet().toArray(new String[0]);
    }

    public void removeValueForKey(String key) {
        removeKey(key);
    }

    public void removeValuesForKeys(String[] arrKeys) {
        SharedPreferences.Editor editor = sp.edit();
        for (String key : arrKeys) editor.remove(key);
        editor.commit();
    }

    public void clearAll() {
        sp.edit().clear().commit();
    }
}
