// Stand-in for the Tencent IM SDK's V2TIMConversationManager (the SDK is not served here): the logged-in user's
// one-to-one conversations and unread counts, read from the in-memory message store.
package com.tencent.imsdk.v2;

import com.tencent.qcloud.tuicore.TUILogin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final V2TIMMessageManager store;
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager(V2TIMMessageManager store) {
        this.store = store;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Newest first; every conversation of the logged-in user (this stand-in does not page). */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        String me = TUILogin.getLoginUser();
        if (me == null) callback.onError(6014, "not logged in");
        else callback.onSuccess(store.conversations(me));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String me = TUILogin.getLoginUser();
        if (me == null) callback.onError(6014, "not logged in");
        else callback.onSuccess(store.totalUnread(me));
    }
}
