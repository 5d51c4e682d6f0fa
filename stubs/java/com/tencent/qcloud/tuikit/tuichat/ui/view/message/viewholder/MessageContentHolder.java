// Stand-in for TUIChat's MessageContentHolder (TUIKit is not served here): a message row with a gift icon
// beside its content.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageContentHolder extends MessageBaseHolder {
    public ImageView ivGift;

    public MessageContentHolder(View itemView) {
        super(itemView);
        ivGift = new ImageView(itemView.getContext());
        ivGift.setVisibility(View.GONE);
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(ivGift);
        }
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);
}
