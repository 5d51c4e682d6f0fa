// Stand-in for the face verify SDK (com.tencent.cloud.huiyansdkface, not served): an error.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    private final String code;
    private final String desc;

    public WbFaceError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "WbFaceError{code=" + code + ", desc=" + desc + "}";
    }
}
