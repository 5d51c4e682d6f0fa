// Stand-in for XUpdate (com.xuexiang.xupdate, not served): why an update check or download ended.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    private final int code;
    private final String detailMsg;

    public UpdateError(int code, String message, String detailMsg) {
        super(message);
        this.code = code;
        this.detailMsg = detailMsg;
    }

    public int getCode() {
        return code;
    }

    public String getDetailMsg() {
        return detailMsg;
    }
}
