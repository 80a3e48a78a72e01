// Stand-in for the QQ share SDK's result callback (the SDK is served by no registry here).
package h7;

public interface ShareCallback {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
