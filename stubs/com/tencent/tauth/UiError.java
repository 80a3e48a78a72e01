// Stand-in for the QQ share SDK's error (the SDK is served by no registry here).
package com.tencent.tauth;

public final class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String toString() {
        return "UiError{code=" + errorCode + ", message=" + errorMessage + "}";
    }
}
