// Stand-in for TUIChat's ImageMessageBean (TUIKit is not served here): an image message from a local file.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class ImageMessageBean extends TUIMessageBean {
    private final String dataPath;

    public ImageMessageBean(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getDataPath() {
        return dataPath;
    }

    @Override
    public String onGetDisplayString() {
        return "[图片]";
    }
}
