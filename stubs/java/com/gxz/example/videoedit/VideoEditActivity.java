// Stand-in for the video trim screen (com.gxz.example.videoedit, not served): no editor runs here; it
// returns the given "VideoPath" unchanged as the trimmed video (result code 21).
package com.gxz.example.videoedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public class VideoEditActivity extends Activity {
    /** A new .mp4 path in the app's cache folder dirName. */
    public static String getTrimmedVideoPath(Context context, String dirName) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, dirName);
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("VideoPath");
        if (path != null) setResult(21, new Intent().putExtra("VideoPath", path));
        finish();
    }
}
