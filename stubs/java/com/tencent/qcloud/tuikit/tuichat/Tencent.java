// Stand-in for the IM kit's message builder (TUIKit is not served here): builds a text message to send.
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

public class Tencent {
    public static TextMessageBean generateTextMessage(String text) {
        return new TextMessageBean(text);
    }
}
