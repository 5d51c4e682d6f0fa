// Stand-in for TUIChat's FaceManager (TUIKit is not served here): face keys like "[smile]" in text are drawn as
// emoji glyphs; the text itself keeps the keys.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FaceManager {
    private static final List<Emoji> EMOJIS = new ArrayList<>();

    static {
        String[] keys = {"smile", "laugh", "wink", "love", "kiss", "cool", "shy", "cry", "angry", "sleep",
                "like", "clap", "ok", "bye", "rose", "heart"};
        String[] glyphs = {"\uD83D\uDE0A", "\uD83D\uDE04", "\uD83D\uDE09", "\uD83D\uDE0D", "\uD83D\uDE18",
                "\uD83D\uDE0E", "\uD83D\uDE33", "\uD83D\uDE22", "\uD83D\uDE20", "\uD83D\uDE34", "\uD83D\uDC4D",
                "\uD83D\uDC4F", "\uD83D\uDC4C", "\uD83D\uDC4B", "\uD83C\uDF39", "\u2764"};
        for (int i = 0; i < keys.length; i++) {
            EMOJIS.add(new Emoji("[" + keys[i] + "]", glyphs[i]));
        }
    }

    public static List<Emoji> getEmojiList() {
        return EMOJIS;
    }

    public static boolean isFaceChar(String faceChar) {
        return find(faceChar) != null;
    }

    /** Draws every face key of text as its glyph; an Editable (typing) keeps its cursor. */
    public static void handlerEmojiText(TextView textView, CharSequence text, boolean typing) {
        if (textView == null || text == null) return;
        Spannable spannable = text instanceof Editable ? (Editable) text : new SpannableStringBuilder(text);
        String s = text.toString();
        for (int start = s.indexOf('['); start >= 0; start = s.indexOf('[', start + 1)) {
            int end = s.indexOf(']', start);
            if (end < 0) break;
            Emoji emoji = find(s.substring(start, end + 1));
            if (emoji != null) {
                spannable.setSpan(new GlyphSpan(emoji.getGlyph()), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!(text instanceof Editable && textView.getText() == text)) textView.setText(spannable);
    }

    private static Emoji find(String faceKey) {
        for (Emoji emoji : EMOJIS) {
            if (emoji.getFaceKey().equals(faceKey)) return emoji;
        }
        return null;
    }

    private static class GlyphSpan extends ReplacementSpan {
        private final String glyph;

        GlyphSpan(String glyph) {
            this.glyph = glyph;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) Math.ceil(paint.measureText(glyph));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            canvas.drawText(glyph, x, y, paint);
        }
    }
}
