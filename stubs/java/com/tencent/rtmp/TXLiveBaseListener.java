// Stand-in for LiteAV's SDK listener (com.tencent.rtmp, native SDK not runnable here).
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }
}
