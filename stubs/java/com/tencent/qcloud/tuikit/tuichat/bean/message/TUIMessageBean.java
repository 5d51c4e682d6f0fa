// Stand-in for TUIChat's TUIMessageBean (TUIKit is not served here): a chat message as the list shows it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.UUID;

public class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;
    private final String clientMsgKey = UUID.randomUUID().toString();

    /** Attaches the IM message; the bean then reads its own content from it in onProcessMessage. */
    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    /** Key that ties a message being sent to the server's reply. */
    public String getClientMsgKey() {
        return clientMsgKey;
    }

    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    }

    public String onGetDisplayString() {
        return "";
    }
}
