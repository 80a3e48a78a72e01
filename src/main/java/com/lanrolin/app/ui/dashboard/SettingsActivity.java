/*
 * Runs the settings screen: logout, account deletion behind a confirmation dialog, a
 * recommendation switch stored under the "recommend" preference key, and a row that opens the ICP
 * filing site in WebActivity. Logout and confirmed deletion both clear the stored user, finish
 * every activity and start LoginActivity. All dialog work goes through one PromptDialog holder
 * created in initView. Deletion replaces the holder's dialog on each click, while the switch
 * reuses whichever instance the holder has at that moment. The isCheck field gates the switch
 * prompt: after the user confirms turning recommendations off, later off toggles are saved without
 * a prompt.
 */
package com.lanrolin.app.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.app.baselib.v.BaseActivity;
import com.app.baselib.weight.dialog.BaseDialog;
import com.app.baselib.weight.dialog.PromptDialog;
import com.app.baselib.weight.shapeview.CustomTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrolin.app.R;
import com.lanrolin.app.business.model.WebViewParams;
import com.lanrolin.app.cache.AppStat;
import com.lanrolin.app.ui.bridge.WebActivity;
import com.lanrolin.app.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import z1.SpUtils;

public final class SettingsActivity extends BaseActivity {
    /**
     * Starts true and is cleared only by confirming the switch-off prompt; while it is true,
     * turning the switch off is reverted and the prompt is shown.
     */
    private boolean isCheck = true;

    public int getImmersionBarResColor() {
        return R.color.white;
    }

    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    public void initData(Bundle bundle) {
    }

    public void initObservers() {
    }

    public void initView(Bundle bundle) {
        // The ObjectRef holder lets the click lambdas below share the dialog and reassign it.
        ObjectRef mPromptDialog = new ObjectRef();
        mPromptDialog.element = new PromptDialog();
        FrameLayout fLoginOut = findViewById(R.id.flLoginOut);
        if(fLoginOut != null) {
            fLoginOut.setOnClickListener((_v) -> {
                // The stored user is cleared first, then every open activity is finished, so the
                // login screen started next has no session behind it.
                AppStat.INSTANCE.clearUser();

                ActivityUtils.finishAllActivities();
                this.startActivity(new Intent(this, LoginActivity.class));
            });

        }

        FrameLayout fUserOut = findViewById(R.id.flUserOut);
        if(fUserOut != null) {
            fUserOut.setOnClickListener((_v) -> {
               // Each delete click builds a fresh dialog and stores it in the shared holder, so a
               // later switch-off prompt reuses this instance.
               mPromptDialog.element = new PromptDialog();
                BaseDialog dialog = ((PromptDialog)mPromptDialog.element).setConfirmListener(new PromptDialog.ConfirmHandleListener() {
                    public void bindView(PromptDialog.PromptModel view) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        view.setMsgText("确认注销账号吗？注销后将退出登录！");

                        view.setShowCancel(true);
                        View confirmView = view.getPromptConfirm();
                         confirmView.setOnClickListener((v) -> {
                            AppStat.INSTANCE.clearUser();

                            ActivityUtils.finishAllActivities();
                            startActivity(new Intent(SettingsActivity.this, LoginActivity.class));

                            ToastUtils.showShort("已注销");
                        });
                    }
                });
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
                dialog.onShow(transaction);
            });
        }

        ((CustomTextView)this.findViewById(R.id.pushBtn)).setSwitchIsChecked(SpUtils.getInstance().get("recommend", false));
        // Switching recommendations off asks for confirmation once; until confirmed the switch is turned back on
        ((CustomTextView)this.findViewById(R.id.pushBtn)).setSwitchCheckedChangeListener((button, isChecked) -> {
            // The new state is saved at once; when confirmation is needed, it is overwritten with
            // true two steps later.
            SpUtils.getInstance().put("recommend", isChecked);
            // Trace: with isCheck true, switching off saves false, then turns the switch back on,
            // saves true and shows the prompt. After confirmation isCheck is false, so the next
            // switch-off is saved without a prompt.
            if (!((CustomTextView)this.findViewById(R.id.pushBtn)).getSwitchIsChecked() && this.isCheck) {
                ((CustomTextView)this.findViewById(R.id.pushBtn)).setSwitchIsChecked(true);
                SpUtils.getInstance().put("recommend", true);
                ((PromptDialog)mPromptDialog.element).setCanTouchCancel(false);
                BaseDialog dialog = ((PromptDialog)mPromptDialog.element).setConfirmListener(new PromptDialog.ConfirmHandleListener() {
                    public void bindView(PromptDialog.PromptModel view) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        view.setMsgText("关闭后无法收到推荐信息\n确认关闭吗？");
                        view.setShowCancel(true);
                        View confirmView = view.getPromptConfirm();
                        confirmView.setOnClickListener((v) -> {
                            // isCheck is cleared before the switch is set off here, so if that
                            // call notifies the change listener, the listener's check fails and
                            // the prompt does not reopen.
                            SettingsActivity.this.setCheck(false);
                            ((PromptDialog)mPromptDialog.element).dismiss();
                            ((CustomTextView)SettingsActivity.this.findViewById(R.id.pushBtn)).setSwitchIsChecked(false);
                            SpUtils.getInstance().put("recommend", false);
                        });
                    }
                });
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
                dialog.onShow(transaction);
            }

        });
        ((TextView)this.findViewById(R.id.icpCode)).setText("");
        ((LinearLayout)this.findViewById(R.id.icpBtn)).setOnClickListener((v) -> {
            // The title and filing URL go to WebActivity; the other two fields are empty.
            WebViewParams webViewParams = new WebViewParams("ICP/IP地址/域名信息备案管理系统", "", "https://beian.miit.gov.cn", "");
            WebActivity.Companion.start(this, webViewParams);
        });
    }

    public final boolean isCheck() {
        return this.isCheck;
    }

    /**
     * Called by the confirm handler in the switch-off prompt.
     */
    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
