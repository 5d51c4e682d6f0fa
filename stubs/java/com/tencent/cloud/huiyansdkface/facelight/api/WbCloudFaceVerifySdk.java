// Stand-in for the face verify SDK (com.tencent.cloud.huiyansdkface; camera capture with native
// liveness code, not served). initSdk accepts a Bundle holding "inputData"; a capture can't be made
// here, so a verification answers failure (user cancelled) unless a test has called passNextCapture.
// The sessions whose capture passed are kept as the vendor would (captured), for the API stand-in's
// result check. Callbacks come on the main thread.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean initialised;
    private InputData input;
    private static volatile boolean passNext;
    private static final Set<String> passed = ConcurrentHashMap.newKeySet();

    /** Test hook: the next capture succeeds. Only a test calls this. */
    public static void passNextCapture() {
        passNext = true;
    }

    /** True once a capture of the session faceId has passed (what the vendor reports to the app's server). */
    public static boolean captured(String faceId) {
        return faceId != null && passed.contains(faceId);
    }

    public static class InputData implements Serializable {
        public final String faceId, agreementNo, openApiAppId, openApiAppVersion, openApiNonce, userId, sign, keyLicence;
        public final FaceVerifyStatus.Mode verifyMode;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String userId, String sign, FaceVerifyStatus.Mode verifyMode,
                         String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.userId = userId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle param, WbCloudFaceVerifyLoginListener listener) {
        Serializable input = param == null ? null : param.getSerializable("inputData");
        initialised = input instanceof InputData;
        this.input = initialised ? (InputData) input : null;
        main.post(() -> {
            if (initialised) listener.onLoginSuccess();
            else listener.onLoginFailed(new WbFaceError("-1", "inputData missing"));
        });
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        boolean success = initialised && passNext;
        if (success) {
            passNext = false;
            passed.add(input.faceId);
        }
        WbFaceError error = success ? null : initialised ? new WbFaceError("-2", "user cancelled: no camera capture")
                : new WbFaceError("-1", "sdk not initialised");
        main.post(() -> listener.onFinish(new WbFaceVerifyResult(success, error)));
    }

    public void release() {
        initialised = false;
        input = null;
    }
}
