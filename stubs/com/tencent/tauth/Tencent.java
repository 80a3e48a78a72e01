// Stand-in for the QQ share SDK (served by no registry here): hands each share to the QQ app in an
// Intent and reports through the callback when no app can take it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String ACTION_SHARE_TO_QQ = "com.tencent.tauth.action.SHARE_TO_QQ";
    public static final String ACTION_SHARE_TO_QZONE = "com.tencent.tauth.action.SHARE_TO_QZONE";
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener callback) {
        share(activity, ACTION_SHARE_TO_QQ, params, callback);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener callback) {
        share(activity, ACTION_SHARE_TO_QZONE, params, callback);
    }

    private void share(Activity activity, String action, Bundle params, IUiListener callback) {
        Intent intent = new Intent(action).setPackage(QQ_PACKAGE).putExtras(params).putExtra("appId", appId);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            callback.onError(new UiError(-1, "no QQ app: " + e.getMessage()));
        }
    }
}
