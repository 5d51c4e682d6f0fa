// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): an ImageView that "plays" its
// SVGADrawable for `loops` passes of one second each (no frames are drawn), then calls onFinished;
// FillMode.Clear removes the drawable at the end.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final long PASS_MS = 1000;

    public enum FillMode {
        Backward, Forward, Clear
    }

    private int loops;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::onPlayed;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLoops() { return loops; }
    public void setLoops(int loops) { this.loops = loops; }
    public FillMode getFillMode() { return fillMode; }
    public void setFillMode(FillMode fillMode) { this.fillMode = fillMode; }
    public SVGACallback getCallback() { return callback; }
    public void setCallback(SVGACallback callback) { this.callback = callback; }

    /** With loops 0 it plays until stopped. */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) return;
        handler.removeCallbacks(finish);
        if (loops > 0) handler.postDelayed(finish, PASS_MS * loops);
    }

    private void onPlayed() {
        if (fillMode == FillMode.Clear) clear();
        // In this stub onFinished is the only callback ever made. SVGAPlayer also calls onStep for
        // each frame and onRepeat after each loop.
        if (callback != null) callback.onFinished();
    }

    public void stopAnimation() {
        handler.removeCallbacks(finish);
        if (fillMode == FillMode.Clear) clear();
    }

    public void clear() {
        setImageDrawable(null);
    }
}
