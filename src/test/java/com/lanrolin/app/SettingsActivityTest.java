package com.lanrolin.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.baselib.weight.shapeview.CustomTextView;
import com.lanrolin.app.ui.bridge.WebActivity;
import com.lanrolin.app.ui.dashboard.SettingsActivity;
import com.lanrolin.app.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the web page that the intent asks for and returns it with the url its WebView loaded. */
    static String[] openWebPage(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return new String[] {page.getTitle().toString(), shadowOf(webView).getLastLoadedUrl()};
    }

    static SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    static View prompt(SettingsActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PromptDialog");
        return prompt == null ? null : prompt.getView();
    }

    static String promptText(View prompt) {
        return ((TextView) prompt.findViewById(com.app.baselib.R.id.promptMsg)).getText().toString();
    }

    static void tap(View view, int id) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertLoggedOut(SettingsActivity activity) {
        assertTrue(prefs("user").getAll().isEmpty());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutForgetsTheUserAndOpensLogin() {
        prefs("user").edit().putString("token", "t").commit();
        SettingsActivity activity = start();
        tap(activity.getWindow().getDecorView(), R.id.flLoginOut);
        assertLoggedOut(activity);
    }

    @Test
    public void accountCancellationAsksFirstThenLogsOut() {
        prefs("user").edit().putString("token", "t").commit();
        SettingsActivity activity = start();
        tap(activity.getWindow().getDecorView(), R.id.flUserOut);
        View prompt = prompt(activity);
        assertEquals("确认注销账号吗？注销后将退出登录！", promptText(prompt));
        tap(prompt, com.app.baselib.R.id.promptCancel);
        assertNull(prompt(activity));
        assertFalse(activity.isFinishing());
        assertFalse(prefs("user").getAll().isEmpty());

        tap(activity.getWindow().getDecorView(), R.id.flUserOut);
        tap(prompt(activity), com.app.baselib.R.id.promptConfirm);
        assertLoggedOut(activity);
        assertEquals("已注销", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendationSwitchOffNeedsConfirmationAndIsStored() {
        SettingsActivity activity = start();
        CustomTextView pushBtn = activity.findViewById(R.id.pushBtn);
        assertFalse(pushBtn.getSwitchIsChecked());
        pushBtn.setSwitchIsChecked(true);
        assertTrue(prefs("app").getBoolean("recommend", false));
        assertTrue(((CustomTextView) start().findViewById(R.id.pushBtn)).getSwitchIsChecked());

        pushBtn.setSwitchIsChecked(false);
        View prompt = prompt(activity);
        assertEquals("关闭后无法收到推荐信息\n确认关闭吗？", promptText(prompt));
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside());
        assertTrue(pushBtn.getSwitchIsChecked());
        tap(prompt, com.app.baselib.R.id.promptCancel);
        assertTrue(pushBtn.getSwitchIsChecked());
        assertTrue(prefs("app").getBoolean("recommend", false));

        pushBtn.setSwitchIsChecked(false);
        tap(prompt(activity), com.app.baselib.R.id.promptConfirm);
        assertNull(prompt(activity));
        assertFalse(pushBtn.getSwitchIsChecked());
        assertFalse(prefs("app").getBoolean("recommend", true));
    }

    @Test
    public void filingRecordLinkOpensTheRegistrySite() {
        tap(start().getWindow().getDecorView(), R.id.icpBtn);
        assertArrayEquals(new String[] {"ICP/IP地址/域名信息备案管理系统", "https://beian.miit.gov.cn"}, openWebPage(nextStarted()));
    }
}
