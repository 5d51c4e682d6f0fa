// Stand-in for the Tencent IM SDK's V2TIMMessage (the SDK is not served here): a message kept in memory.
package com.tencent.imsdk.v2;

import com.tencent.qcloud.tuicore.TUILogin;

public class V2TIMMessage {
    private final String sender;
    private final V2TIMCustomElem customElem;

    public V2TIMMessage(String sender, V2TIMCustomElem customElem) {
        this.sender = sender;
        this.customElem = customElem;
    }

    public String getSender() {
        return sender;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** Sent by the user logged in on this device. */
    public boolean isSelf() {
        return sender != null && sender.equals(TUILogin.getLoginUser());
    }
}
