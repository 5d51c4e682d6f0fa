// Stand-in for the face verify SDK (com.tencent.cloud.huiyansdkface, not served): a capture's outcome.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
    private final boolean success;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, WbFaceError error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() { return success; }

    @Override
    public String toString() {
        return "WbFaceVerifyResult{success=" + success + ", error=" + error + "}";
    }
}
