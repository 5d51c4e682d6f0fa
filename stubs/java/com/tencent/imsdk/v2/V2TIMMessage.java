// Stand-in for the Tencent IM SDK's V2TIMMessage (the SDK is not served here): a one-to-one message kept in
// memory: text, image or sound (by URL or local path) or a custom element.
package com.tencent.imsdk.v2;

import com.tencent.qcloud.tuicore.TUILogin;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    private final String sender;
    private final V2TIMCustomElem customElem;
    String receiver;
    String nickName;
    String faceUrl;
    int elemType = V2TIM_ELEM_TYPE_CUSTOM;
    /** Text of a text message; URL or path of an image or sound. */
    String text;
    String path;
    int duration;
    String msgKey;
    int status = V2TIM_MSG_STATUS_SEND_SUCC;
    final long timestamp = System.currentTimeMillis() / 1000;

    public V2TIMMessage(String sender, V2TIMCustomElem customElem) {
        this.sender = sender;
        this.customElem = customElem;
    }

    /** A message from sender to receiver; msgKey ties a copy being sent to the one the server delivers. */
    public V2TIMMessage(String sender, String receiver, int elemType, String text, String path, int duration,
                        V2TIMCustomElem customElem, String msgKey) {
        this(sender, customElem);
        this.receiver = receiver;
        this.elemType = elemType;
        this.text = text;
        this.path = path;
        this.duration = duration;
        this.msgKey = msgKey;
    }

    public String getSender() {
        return sender;
    }

    /** The other user of the chat, as the logged-in user sees it. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getElemType() {
        return elemType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** Sent by the user logged in on this device. */
    public boolean isSelf() {
        return sender != null && sender.equals(TUILogin.getLoginUser());
    }
}
