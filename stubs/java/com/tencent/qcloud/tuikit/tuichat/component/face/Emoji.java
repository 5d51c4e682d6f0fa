// Stand-in for TUIChat's Emoji (TUIKit is not served here): one face, written in text as its face key.
package com.tencent.qcloud.tuikit.tuichat.component.face;

public class Emoji {
    private final String faceKey;
    private final String glyph;

    public Emoji(String faceKey, String glyph) {
        this.faceKey = faceKey;
        this.glyph = glyph;
    }

    public String getFaceKey() {
        return faceKey;
    }

    public String getGlyph() {
        return glyph;
    }
}
