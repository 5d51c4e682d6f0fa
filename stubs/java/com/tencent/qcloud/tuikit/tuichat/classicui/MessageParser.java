// Stand-in for TUIChat's message parsing and row types (TUIKit is not served here). An IM message becomes its
// bean: text, image, sound, or a custom message by the "type" of its JSON data: "gift" (GiftMessageBean),
// "msgExpired" (MsgExpiredBean), anything else not shown (NotDisplayBean). Gift and not-shown messages get the
// app's holders; the others a plain row with the bean's display text.
package com.tencent.qcloud.tuikit.tuichat.classicui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgExpiredBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.NotDisplayBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.GiftMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.NotDisplayHolder;

import org.json.JSONObject;

public class MessageParser {
    private static final int PLAIN = 0, GIFT = 1, NOT_DISPLAY = 2;

    public static TUIMessageBean parse(V2TIMMessage m) {
        TUIMessageBean bean;
        switch (m.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = new TextMessageBean(m.getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean(m.getPath());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                bean = new SoundMessageBean(m.getPath());
                break;
            default:
                String type = "";
                try {
                    type = new JSONObject(new String(m.getCustomElem().getData())).optString("type");
                } catch (Exception ignored) {
                }
                bean = "gift".equals(type) ? new GiftMessageBean() : "msgExpired".equals(type) ? new MsgExpiredBean() : new NotDisplayBean();
        }
        bean.setCommonAttribute(m);
        bean.onProcessMessage(m);
        return bean;
    }

    public static int viewType(TUIMessageBean bean) {
        return bean instanceof GiftMessageBean ? GIFT : bean instanceof NotDisplayBean ? NOT_DISPLAY : PLAIN;
    }

    public static MessageBaseHolder holder(int viewType, FrameLayout row) {
        if (viewType == GIFT) return new GiftMessageHolder(row);
        if (viewType == NOT_DISPLAY) return new NotDisplayHolder(row);
        return new PlainHolder(row);
    }

    /** A message as one line of text: the user's own on the right, with its send state. */
    static class PlainHolder extends MessageBaseHolder {
        private final TextView text;

        PlainHolder(FrameLayout row) {
            super(row);
            text = new TextView(row.getContext());
            text.setTextSize(15);
            text.setPadding(24, 16, 24, 16);
            row.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public int getVariableLayout() {
            return 0;
        }

        @Override
        public void layoutViews(TUIMessageBean msg, int position) {
            V2TIMMessage m = msg.getV2TIMMessage();
            boolean tip = msg instanceof MsgExpiredBean;
            String state = m.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING ? " …"
                    : m.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? " (!)" : "";
            text.setText(msg.onGetDisplayString() + (m.isSelf() ? state : ""));
            text.setTextColor(tip ? Color.GRAY : Color.BLACK);
            text.setBackgroundColor(tip ? Color.TRANSPARENT : m.isSelf() ? Color.rgb(200, 230, 255) : Color.rgb(238, 238, 238));
            ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity = tip ? Gravity.CENTER : m.isSelf() ? Gravity.END : Gravity.START;
            text.setVisibility(View.VISIBLE);
            text.requestLayout();
        }
    }
}
