// Stand-in for TUIChat's FaceFragment (TUIKit is not served here): a grid of FaceManager's emojis and a delete
// key, reporting taps to its listener.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input.face;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.component.face.CustomFace;
import com.tencent.qcloud.tuikit.tuichat.component.face.Emoji;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

public class FaceFragment extends Fragment {

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int position, CustomFace customFace);
    }

    private OnEmojiClickListener listener;
    private boolean showCustomFace = true;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    /** This stand-in has no custom faces, so the grid is the same either way. */
    public void setShowCustomFace(boolean showCustomFace) {
        this.showCustomFace = showCustomFace;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(8);
        for (Emoji emoji : FaceManager.getEmojiList()) {
            grid.addView(cell(emoji.getGlyph(), v -> {
                if (listener != null) listener.onEmojiClick(emoji);
            }));
        }
        grid.addView(cell("\u232B", v -> {
            if (listener != null) listener.onEmojiDelete();
        }));
        return grid;
    }

    private TextView cell(String text, View.OnClickListener click) {
        TextView tv = new TextView(requireContext());
        tv.setText(text);
        tv.setTextSize(24);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(12, 12, 12, 12);
        tv.setOnClickListener(click);
        return tv;
    }
}
