// Stand-in for TUICore's TUILogin (TUIKit and the IM service are not served here): logs in to the in-memory IM (V2TIMManager).
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static String loginUser;

    /** Needs an app id and a user id with its user sig; the user stays logged in until logout. */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (sdkAppId <= 0 || userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            loginUser = null;
            if (callback != null) callback.onError(6017, "invalid parameters");
            return;
        }
        // The sig is only required to be non-empty and is never checked, and the callback fires
        // before login returns. In TUILogin, the IM service verifies the sig and answers
        // asynchronously.
        loginUser = userId;
        V2TIMManager.getMessageManager().loginChanged();
        if (callback != null) callback.onSuccess();
    }

    public static void logout(TUICallback callback) {
        if (loginUser == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public static String getLoginUser() {
        return loginUser;
    }
}
