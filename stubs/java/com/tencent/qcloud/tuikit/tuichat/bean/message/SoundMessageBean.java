// Stand-in for TUIChat's SoundMessageBean (TUIKit is not served here): a voice message recorded to a file.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class SoundMessageBean extends TUIMessageBean {
    private final String dataPath;

    public SoundMessageBean(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getDataPath() {
        return dataPath;
    }

    @Override
    public String onGetDisplayString() {
        return "[语音]";
    }
}
