/*
 * View holder for messages that are not displayed: it points to a dedicated layout and binds
 * nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class NotDisplayHolder extends MessageBaseHolder {

    public NotDisplayHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_not_display;
    }

    /**
     * Left empty because this layout has no message data to fill in.
     */
    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
    }

}
