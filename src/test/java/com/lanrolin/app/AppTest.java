/*
 * Robolectric tests that drive the settings screen, its prompts, the agreement dialog, the ages
 * list and the share sheet. They check results through shadows: preferences, started intents, the
 * clipboard, toasts, dialogs and log lines. Each test gets a fresh SettingsActivity from the field
 * initialiser. The helpers find shown fragments by tag, tap a view and then idle the main looper,
 * and build the next requested web page. The answers list records callback values so a test can
 * compare them in order.
 */
package com.lanrolin.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baselib.weight.shapeview.CustomTextView;
import com.lanrolin.app.model.*;
import com.lanrolin.app.ui.bridge.WebActivity;
import com.lanrolin.app.ui.dashboard.SettingsActivity;
import com.lanrolin.app.ui.dialog.*;
import com.lanrolin.app.ui.login.LoginActivity;

import com.tencent.tauth.Tencent;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import kotlin.Unit;
import z1.BitmapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final int CANCEL = com.app.baselib.R.id.promptCancel, CONFIRM = com.app.baselib.R.id.promptConfirm;
    /**
     * JUnit makes a new instance for each test method, so every test builds its own activity, and
     * setup brings it to a resumed, visible state.
     */
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    private final List<Object> answers = new ArrayList<>();
    /**
     * Not final, so the WeChat test can swap in a share whose image is a real local file before it
     * shows the sheet.
     */
    private ShareVo share = new ShareVo("https://a.example/p", "Title", "Sum", "https://a.example/i.png", 1);

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * Removes the intent it returns, so each call consumes one started activity; it gives null
     * when none are left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the web page that was asked for: its title and the url its WebView loaded. */
    private static String webPage() {
        // Built from the intent that was just started, so a test must have triggered that start;
        // the WebView is the content frame's first child because WebActivity sets it as the
        // content view.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, nextStarted()).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Title and url are joined by a space, so an empty title gives a string that starts with a
        // space, as agreementPages expects.
        return page.getTitle() + " " + shadowOf(webView).getLastLoadedUrl();
    }

    private View tap(View view, int id) {
        view.findViewById(id).performClick();
        // Idling runs posted work such as fragment commits and dismissals, so the test sees their
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The shown dialog fragment's view, or null. */
    private View shown(String tag) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A dismissed dialog fragment is removed, so its tag finds nothing and this returns null.
        return dialog == null ? null : dialog.getView();
    }

    private String promptText() {
        return ((TextView) shown("PromptDialog").findViewById(com.app.baselib.R.id.promptMsg)).getText().toString();
    }

    /** utilcode's ToastUtils shows its text in a view of its own. */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Shared by both logout paths: the user preferences are emptied, the screen is finishing, and
     * the next started activity is LoginActivity.
     */
    private void assertLoggedOut() {
        assertTrue(prefs("user").getAll().isEmpty());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logout() {
        prefs("user").edit().putString("token", "t").commit();
        tap(activity.getWindow().getDecorView(), R.id.flLoginOut);
        assertLoggedOut();
    }

    @Test
    public void accountCancellationAsksFirst() {
        prefs("user").edit().putString("token", "t").commit();
        View screen = tap(activity.getWindow().getDecorView(), R.id.flUserOut);
        assertEquals("确认注销账号吗？注销后将退出登录！", promptText());
        tap(shown("PromptDialog"), CANCEL);
        assertNull(shown("PromptDialog"));
        // Cancel must leave the session in place: the screen stays open and the token stays
        // stored.
        assertFalse(activity.isFinishing() || prefs("user").getAll().isEmpty());
        // Tapping the row again raises a fresh prompt, whose confirm then logs out and shows a
        // toast.
        tap(screen, R.id.flUserOut);
        tap(shown("PromptDialog"), CONFIRM);
        assertLoggedOut();
        assertEquals("已注销", toast());
    }

    @Test
    public void recommendationSwitch() {
        CustomTextView pushBtn = activity.findViewById(R.id.pushBtn);
        // The switch starts off because Robolectric resets preferences between tests.
        assertFalse(pushBtn.getSwitchIsChecked());
        pushBtn.setSwitchIsChecked(true);
        // A second activity reads the stored setting when it is created, so turning the switch on
        // must be saved without any prompt.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((CustomTextView) again.findViewById(R.id.pushBtn)).getSwitchIsChecked());

        // Turning it off asks first, and idling lets the prompt fragment attach before it is
        // looked up.
        pushBtn.setSwitchIsChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关闭后无法收到推荐信息\n确认关闭吗？", promptText());
        // A tap outside must not close this prompt.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside());
        tap(shown("PromptDialog"), CANCEL);
        // Cancel must turn the switch back on and leave the stored "recommend" flag true.
        assertTrue(pushBtn.getSwitchIsChecked() && prefs("app").getBoolean("recommend", false));

        pushBtn.setSwitchIsChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm closes the prompt, keeps the switch off and stores false; the read's default of
        // true catches a value that was never written.
        tap(shown("PromptDialog"), CONFIRM);
        assertNull(shown("PromptDialog"));
        assertFalse(pushBtn.getSwitchIsChecked() || prefs("app").getBoolean("recommend", true));
    }

    @Test
    public void filingRecordLink() {
        tap(activity.getWindow().getDecorView(), R.id.icpBtn);
        assertEquals("ICP/IP地址/域名信息备案管理系统 https://beian.miit.gov.cn", webPage());
    }

    private AboutUserDialog agreement() {
        // The dialog takes a Kotlin function, so the callback returns Unit; each answer is
        // recorded in order.
        AboutUserDialog dialog = new AboutUserDialog(activity, (agreed) -> {
            answers.add(agreed);
            return Unit.INSTANCE;
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void agreementPages() {
        AboutUserDialog dialog = agreement();
        dialog.findViewById(R.id.tvRegistration).performClick();
        // Each page has an empty title and a raw-resource file url, and each click consumes one
        // started intent.
        assertEquals(" file:///android_res/raw/service_agreement.html", webPage());
        dialog.findViewById(R.id.tvPrivate).performClick();
        assertEquals(" file:///android_res/raw/privacy_policy.html", webPage());
    }

    @Test
    public void agreementAgreeAndDecline() {
        AboutUserDialog dialog = agreement();
        // Back must not close the dialog, so the user has to choose.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnAgree).performClick();
        AboutUserDialog declined = agreement();
        declined.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing() || declined.isShowing());
        assertEquals(Arrays.asList(true, false), answers);
    }

    @Test
    public void agesList() {
        // The null age checks that a missing value shows as an empty label.
        RecyclerView list = StartApp.ages(activity, new AgesAdapter(answers::add), new AgeModel("18-24"), new AgeModel(null), new AgeModel("25-30"));
        assertEquals("[18-24][][25-30]", StartApp.shows(list));
        list.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), answers);
    }

    private View showShare() {
        // The sheet is shown by transaction and found by the tag "ShareDialog"; idling lets the
        // commit run.
        new ShareDialog(share).onShow(activity.getSupportFragmentManager().beginTransaction());
        shadowOf(Looper.getMainLooper()).idle();
        return shown("ShareDialog");
    }

    @Test
    public void copyLinkAndCancel() {
        // Copy link must put the share's page url on the clipboard, show a toast and close the
        // sheet.
        tap(showShare(), R.id.otherBtn);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("https://a.example/p", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", toast());
        assertNull(shown("ShareDialog"));
        tap(showShare(), R.id.cancelBtn);
        assertNull(shown("ShareDialog"));
    }

    @Test
    public void qqShare() {
        tap(showShare(), R.id.qqBtn);
        Intent qq = nextStarted();
        assertEquals(Tencent.ACTION_SHARE_TO_QQ, qq.getAction());
        // Compares every field of the QQ intent as one string; a plain QQ share carries no cflag,
        // so it prints null.
        assertEquals("1 Title Sum https://a.example/p https://a.example/i.png Lanrolin null", qq.getIntExtra("req_type", 0)
                + " " + String.join(" ", qq.getStringExtra("title"), qq.getStringExtra("summary"), qq.getStringExtra("targetUrl"),
                qq.getStringExtra("imageUrl"), qq.getStringExtra("appName")) + " " + qq.getExtras().get("cflag"));
    }

    @Test
    public void qzoneShareAndItsFailure() {
        tap(showShare(), R.id.spaceBtn);
        Intent qzone = nextStarted();
        // The Qzone path must change the type to 3 on the same ShareVo.
        assertEquals(3, share.getQqType());
        assertEquals(Tencent.ACTION_SHARE_TO_QZONE, qzone.getAction());
        assertEquals("https://a.example/i.png", qzone.getStringExtra("imageLocalUrl"));
        assertEquals(1, qzone.getIntExtra("cflag", 0));

        // From here, starting an activity that nothing resolves throws ActivityNotFoundException;
        // Tencent.share catches it and calls onError, which the sheet must log under its tag.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(showShare(), R.id.spaceBtn);
        assertTrue(ShadowLog.getLogsForTag("ShareDialog").stream().anyMatch((log) -> log.msg.contains("│ QQ分享异常")));
    }

    @Test
    public void weChatChatAndMoments() throws Exception {
        File image = new File(activity.getCacheDir(), "share.png");
        // A real PNG is written to the cache so the share's image path points at a file that can
        // be decoded.
        Files.write(image.toPath(), BitmapUtils.bmpToByteArray(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        share = new ShareVo("https://a.example/p", "Title", "Sum", image.getPath(), 1);
        tap(showShare(), R.id.wechatBtn);
        assertTrue(prefs("app").getBoolean("IS_SHARE", false));
        // Each share adds one sendReq log line, so the count goes to 1 and then to 2.
        awaitSendReq(1);
        tap(showShare(), R.id.friendBtn);
        awaitSendReq(2);
    }

    /** Glide decodes on its own threads; with no WeChat installed, the SDK's sendReq logs why it declines. */
    private static void awaitSendReq(int count) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, and idles the main looper each round
        // so posted callbacks can run.
        for (int i = 0; i < 100 && sendReqs() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, sendReqs());
    }

    private static long sendReqs() {
        // Counts matching lines across all tags, and logs accumulate within a test, so the count
        // is a running total.
        return ShadowLog.getLogs().stream().filter((log) -> log.msg.startsWith("sendReq failed")).count();
    }
}
