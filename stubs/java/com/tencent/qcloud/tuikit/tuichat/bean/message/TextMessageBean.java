// Stand-in for TUIChat's TextMessageBean (TUIKit is not served here): a text message being sent.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class TextMessageBean extends TUIMessageBean {
    private final String text;

    public TextMessageBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }
}
