// Stand-in for TUIChat's MessageBaseHolder (TUIKit is not served here): a chat-list row; its variable layout
// is inflated into the row.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {

    public MessageBaseHolder(View itemView) {
        super(itemView);
        if (getVariableLayout() != 0 && itemView instanceof ViewGroup) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), (ViewGroup) itemView);
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutViews(TUIMessageBean msg, int position);
}
