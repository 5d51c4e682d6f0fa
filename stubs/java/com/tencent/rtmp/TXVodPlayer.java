// Stand-in for LiteAV's VOD player (com.tencent.rtmp; its decoder and renderer are native). A renderer:
// the stand-in decodes nothing and keeps the playback state only. startVodPlay reports event 2004
// (playback begun) on the main thread; an empty URL is refused with -1.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private String url;
    private boolean playing;
    private boolean loop;
    private int renderMode;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public int startVodPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) return -1;
        url = playUrl;
        playing = true;
        main.post(() -> {
            if (playing && listener != null) listener.onPlayEvent(this, PLAY_EVT_PLAY_BEGIN, new Bundle());
        });
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        playing = false;
        url = null;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null) playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }
}
