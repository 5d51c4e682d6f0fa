// Stand-in for TUIConversation's conversation list screen (TUIKit is not served here): the logged-in user's
// chats from the in-memory IM (V2TIMManager), newest first, each with the other user's avatar and name, the
// last message and its unread count; a tap opens the chat (TUIC2CChatActivity).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.MessageParser;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class TUIConversationFragment extends Fragment {
    private final List<V2TIMConversation> items = new ArrayList<>();
    private RecyclerView list;
    private TextView empty;

    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            show(conversationList);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.conversation_title);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        empty = new TextView(inflater.getContext());
        empty.setText(R.string.conversation_empty);
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, 48, 0, 48);
        root.addView(empty, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        list = new RecyclerView(inflater.getContext());
        list.setId(R.id.conversation_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new Adapter());
        root.addView(list, new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        V2TIMManager.getConversationManager().addConversationListener(listener);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The whole list comes back in one call each time the screen starts, whereas the IM SDK's
        // getConversationList takes a start sequence and a count, and TUIKit reads the list page
        // by page.
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                show(conversations);
            }

            @Override
            public void onError(int code, String desc) {
                show(new ArrayList<>());
            }
        });
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getConversationManager().removeConversationListener(listener);
        super.onDestroyView();
    }

    private void show(List<V2TIMConversation> conversations) {
        if (list == null) return;
        items.clear();
        items.addAll(conversations);
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        list.getAdapter().notifyDataSetChanged();
        list.post(list::requestLayout);
    }

    private class Row extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name, content;
        final UnreadCountTextView unread;

        Row(LinearLayout row) {
            super(row);
            avatar = new ImageView(row.getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.rgb(180, 190, 210));
            avatar.setBackground(circle);
            row.addView(avatar, new LinearLayout.LayoutParams(96, 96));
            LinearLayout texts = new LinearLayout(row.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(24, 0, 24, 0);
            name = new TextView(row.getContext());
            name.setTextSize(16);
            name.setTextColor(Color.BLACK);
            content = new TextView(row.getContext());
            content.setSingleLine(true);
            texts.addView(name);
            texts.addView(content);
            row.addView(texts, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
            unread = new UnreadCountTextView(row.getContext());
            row.addView(unread);
        }
    }

    private class Adapter extends RecyclerView.Adapter<Row> {
        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(32, 20, 32, 20);
            row.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            return new Row(row);
        }

        @Override
        public void onBindViewHolder(Row holder, int position) {
            V2TIMConversation c = items.get(position);
            holder.name.setText(c.getShowName() == null || c.getShowName().isEmpty() ? c.getUserID() : c.getShowName());
            holder.content.setText(c.getLastMessage() == null ? "" : MessageParser.parse(c.getLastMessage()).onGetDisplayString());
            // The raw count is shown at any size, whereas TUIKit's own conversation list caps it
            // and shows 99+ above 99.
            holder.unread.setText(String.valueOf(c.getUnreadCount()));
            holder.unread.setVisibility(c.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            if (c.getFaceUrl() != null && c.getFaceUrl().startsWith("http")) {
                Glide.with(holder.avatar).load(c.getFaceUrl()).circleCrop().into(holder.avatar);
            }
            holder.itemView.setOnClickListener(v -> {
                ChatInfo info = new ChatInfo();
                info.setId(c.getUserID());
                info.setChatName(holder.name.getText().toString());
                // Every conversation opens as a one-to-one chat with getUserID as its id, whereas
                // TUIKit's list sends group conversations to its group chat screen.
                startActivity(new Intent(v.getContext(), TUIC2CChatActivity.class).putExtra("chatInfo", info));
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
