// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): reads an animation file from a URL
// on a worker thread and reports onComplete (file read, not empty) or onError on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    private static final SVGAParser SHARE = new SVGAParser();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static SVGAParser shareParser() {
        return SHARE;
    }

    public void init(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            byte[] data = null;
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                data = out.toByteArray();
            } catch (Exception ignored) {
            }
            byte[] read = data;
            main.post(() -> {
                // In this stub any non-empty download counts as success. SVGAPlayer parses the
                // SVGA format and calls onError when that fails.
                if (read == null || read.length == 0) callback.onError();
                else callback.onComplete(new SVGAVideoEntity(read));
            });
        }).start();
    }
}
