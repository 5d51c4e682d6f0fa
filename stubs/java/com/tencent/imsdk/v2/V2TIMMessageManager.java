// Stand-in for the Tencent IM SDK's V2TIMMessageManager (the SDK is not served here): an in-memory store of
// one-to-one messages between users, with unread counts. The app's server delivers each message it records
// (deliver, called by the API stand-in); the chat screen keeps its own copy of a message being sent until the
// server's copy (same msgKey) replaces it. Listeners hear of changes for the logged-in user on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuicore.TUILogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    /** All messages, oldest first. */
    private final List<V2TIMMessage> messages = new ArrayList<>();
    /** Unread counts: owner -> other user -> count. */
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();
    /** Name and avatar of each user who sent a message. */
    private final Map<String, String[]> profiles = new HashMap<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** The logged-in user's messages with userID, oldest first. */
    public synchronized void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // Takes no count or last message, unlike the SDK's getC2CHistoryMessageList, so the whole
        // chat comes back in one call.
        String me = TUILogin.getLoginUser();
        List<V2TIMMessage> out = new ArrayList<>();
        for (V2TIMMessage m : messages) if (between(m, me, userID)) out.add(m);
        callback.onSuccess(out);
    }

    /** Keeps a message the logged-in user is sending (status sending) until the server delivers it. */
    public void insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender) {
        synchronized (this) {
            msg.receiver = userID;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
            messages.add(msg);
        }
        changed(sender, userID, null);
    }

    /** The app's answer for a message being sent: a failed one stays with status failed. */
    public void setSendResult(V2TIMMessage msg, boolean success) {
        synchronized (this) {
            if (msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
                msg.status = success ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC : V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            }
        }
        changed(msg.getSender(), msg.receiver, null);
    }

    /** The server's delivery of msg (sender to receiver): it replaces a copy being sent with the same msgKey. */
    public void deliver(V2TIMMessage msg, String senderName, String senderFace) {
        synchronized (this) {
            msg.nickName = senderName;
            msg.faceUrl = senderFace;
            profiles.put(msg.getSender(), new String[]{senderName, senderFace});
            int at = -1;
            for (int i = 0; i < messages.size(); i++) {
                if (msg.msgKey != null && msg.msgKey.equals(messages.get(i).msgKey)) at = i;
            }
            if (at >= 0) messages.set(at, msg);
            else messages.add(msg);
            Map<String, Integer> mine = unread.computeIfAbsent(msg.receiver, k -> new HashMap<>());
            mine.merge(msg.getSender(), 1, Integer::sum);
        }
        changed(msg.getSender(), msg.receiver, msg);
    }

    /** Name and avatar of a user (the server knows every user, also one who has sent nothing yet). */
    public synchronized void profile(String userID, String name, String face) {
        profiles.put(userID, new String[]{name, face});
    }

    /** Everything userID sent to the logged-in user counts as read. */
    public void markC2CMessageAsRead(String userID) {
        // Takes no callback, unlike the SDK's markC2CMessageAsRead, which reports through a
        // V2TIMCallback. Callers hear of the change only through the conversation listeners that
        // changed notifies.
        String me = TUILogin.getLoginUser();
        synchronized (this) {
            Map<String, Integer> mine = unread.get(me);
            if (mine == null || mine.remove(userID) == null) return;
        }
        changed(me, userID, null);
    }

    /** The logged-in user changed: listeners get that user's conversations. */
    public void loginChanged() {
        String me = TUILogin.getLoginUser();
        changed(me, me, null);
    }

    synchronized List<V2TIMConversation> conversations(String me) {
        Map<String, V2TIMMessage> last = new HashMap<>();
        List<String> order = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            String other = me.equals(m.getSender()) ? m.receiver : me.equals(m.receiver) ? m.getSender() : null;
            if (other == null) continue;
            order.remove(other);
            order.add(0, other);
            last.put(other, m);
        }
        List<V2TIMConversation> out = new ArrayList<>();
        Map<String, Integer> mine = unread.getOrDefault(me, new HashMap<>());
        for (String other : order) {
            String[] p = profiles.getOrDefault(other, new String[]{other, ""});
            out.add(new V2TIMConversation(other, p[0], p[1], last.get(other), mine.getOrDefault(other, 0)));
        }
        return out;
    }

    synchronized long totalUnread(String me) {
        long total = 0;
        for (int n : unread.getOrDefault(me, new HashMap<>()).values()) total += n;
        return total;
    }

    private static boolean between(V2TIMMessage m, String a, String b) {
        return a != null && (a.equals(m.getSender()) && b.equals(m.receiver) || b.equals(m.getSender()) && a.equals(m.receiver));
    }

    private void changed(String a, String b, V2TIMMessage received) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String me = TUILogin.getLoginUser();
            if (me == null || !(me.equals(a) || me.equals(b))) return;
            List<V2TIMConversation> list = conversations(me);
            long total = totalUnread(me);
            for (V2TIMConversationListener l : V2TIMManager.getConversationManager().listeners) {
                l.onConversationChanged(list);
                l.onTotalUnreadMessageCountChanged(total);
            }
            if (received != null && me.equals(received.receiver)) {
                for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(received);
            }
        });
    }
}
