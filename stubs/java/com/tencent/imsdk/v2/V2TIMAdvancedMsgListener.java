// Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener (the SDK is not served here).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
