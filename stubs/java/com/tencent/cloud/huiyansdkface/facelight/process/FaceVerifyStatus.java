// Stand-in for the face verify SDK (com.tencent.cloud.huiyansdkface, vendor AAR with native code, not
// served): the verification modes.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
