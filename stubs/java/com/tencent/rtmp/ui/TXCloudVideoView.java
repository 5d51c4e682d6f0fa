// Stand-in for LiteAV's video view (com.tencent.rtmp.ui, native SDK not runnable here): a plain
// FrameLayout the player is bound to; it renders nothing, so pausing and resuming it do nothing.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
