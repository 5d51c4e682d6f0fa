// Stand-in for XUpdate (com.xuexiang.xupdate, not served): one update check. It asks the app's
// IUpdateHttpService for updateUrl (GET or POST, with the global params) and reads XUpdate's default
// reply format (Code, UpdateStatus, VersionCode, VersionName, ModifyContent, DownloadUrl). A newer
// version is offered in a dialog on the resumed activity (UpdateStatus 2 = forced: no "later");
// "update" downloads through the same service into apkCacheDir, with a progress bar, then opens the
// installer. Everything else ends at the failure listener.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.widget.NumberProgressBar;

import org.json.JSONObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateManager {
    public static class Builder {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String updateUrl, apkCacheDir;
        private int themeColor, buttonTextColor;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder updateUrl(String url) { updateUrl = url; return this; }
        public Builder promptThemeColor(int color) { themeColor = color; return this; }
        public Builder promptButtonTextColor(int color) { buttonTextColor = color; return this; }
        public Builder apkCacheDir(String dir) { apkCacheDir = dir; return this; }
        /**
         * Ignored here: the download always runs under a modal progress dialog, while XUpdate can
         * move it to the background.
         */
        public Builder supportBackgroundUpdate(boolean support) { return this; }

        public void update() {
            XUpdate x = XUpdate.get();
            if (x.httpService == null || updateUrl == null) {
                x.onFailure(2000, "No update service", "http service or url missing");
                return;
            }
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override public void onSuccess(String result) { main.post(() -> onResult(result)); }

                @Override public void onError(Throwable t) {
                    main.post(() -> x.onFailure(2000, "Update check failed", String.valueOf(t.getMessage())));
                }
            };
            Map<String, Object> params = new LinkedHashMap<>(x.params);
            if (x.isGet) x.httpService.asyncGet(updateUrl, params, callback);
            else x.httpService.asyncPost(updateUrl, params, callback);
        }

        private long currentVersion() {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } catch (Exception e) {
                return 0;
            }
        }

        private void onResult(String result) {
            JSONObject json;
            try {
                json = new JSONObject(result);
            } catch (Exception e) {
                XUpdate.get().onFailure(2001, "Update info could not be read", result);
                return;
            }
            int status = json.optInt("UpdateStatus");
            if (json.optInt("Code") != 0 || status == 0 || json.optLong("VersionCode") <= currentVersion()) {
                XUpdate.get().onFailure(2004, "Already the latest version", result);
                return;
            }
            Activity activity = XUpdate.get().topActivity;
            if (activity == null) {
                XUpdate.get().onFailure(3000, "No screen to show the update on", result);
                return;
            }
            AlertDialog.Builder b = new AlertDialog.Builder(activity)
                    .setTitle(json.optString("VersionName"))
                    .setMessage(json.optString("ModifyContent"))
                    .setCancelable(status != 2)
                    .setPositiveButton(android.R.string.ok, (d, w) -> download(activity, json.optString("DownloadUrl")));
            if (status != 2) b.setNegativeButton(android.R.string.cancel, null);
            AlertDialog dialog = b.show();
            Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // Only the update button takes these colours here; XUpdate's own prompt tints more of
            // its dialog.
            if (themeColor != 0) ok.setBackgroundColor(themeColor);
            if (buttonTextColor != 0) ok.setTextColor(buttonTextColor);
        }

        private void download(Activity activity, String url) {
            String name = url.substring(url.lastIndexOf('/') + 1);
            if (name.isEmpty()) name = "update.apk";
            String dir = apkCacheDir != null ? apkCacheDir : context.getCacheDir().getPath();
            NumberProgressBar bar = new NumberProgressBar(activity);
            bar.setMax(100);
            AlertDialog progress = new AlertDialog.Builder(activity).setView(bar).setCancelable(false).show();
            XUpdate.get().httpService.download(url, dir, name, new IUpdateHttpService.DownloadCallback() {
                @Override public void onStart() { }

                @Override public void onProgress(float p, long total) { main.post(() -> bar.setProgress((int) (p * 100))); }

                @Override public void onSuccess(File file) {
                    main.post(() -> {
                        progress.dismiss();
                        install(file);
                    });
                }

                @Override public void onError(Throwable t) {
                    main.post(() -> {
                        progress.dismiss();
                        XUpdate.get().onFailure(4000, "Download failed", String.valueOf(t.getMessage()));
                    });
                }
            });
        }

        private void install(File file) {
            try {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (Exception e) {
                XUpdate.get().onFailure(5000, "Install failed", String.valueOf(e.getMessage()));
            }
        }
    }
}
