/*
 * Drives the account screens under Robolectric against the server from TestSupport. Each test
 * builds an activity, types into its fields, clicks, and waits for the asynchronous reply before
 * checking result codes, toasts, started intents, Cache and Variable.isLogin. setUp resets the
 * proxy and the signed-in state, and newPhone gives each test its own account. Two tests point the
 * proxy at a closed port or at a local server that answers with HTML, and restore it in finally.
 */
package cn.jalnofen.lianyi.client.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.MainActivity;
import cn.jalnofen.lianyi.client.activity.login.ForgetPasswordActivity;
import cn.jalnofen.lianyi.client.activity.login.LoginActivity;
import cn.jalnofen.lianyi.client.activity.login.RegisterUserActivity;
import cn.jalnofen.lianyi.client.activity.user.SettingActivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.User;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.okhttp.ConnectionPool;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import replacement.ReplacementServer;

import static cn.jalnofen.lianyi.client.TestSupport.idle;
import static cn.jalnofen.lianyi.client.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, forgot password, settings, a request to a stopped server and a reply that is not JSON. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    /**
     * The counter is static, so two calls within the same second still give different phones.
     */
    private static int seq;
    private ReplacementServer server;

    @Before
    public void setUp() {
        // Each test starts signed out and with the proxy aimed at this sandbox's server.
        server = TestSupport.server();
        Cache.clear();
        Variable.isLogin = false;
    }

    /** A phone number no other test uses. */
    static String newPhone() {
        // Builds "139", then four digits of the current epoch second modulo 10000, then a
        // four-digit counter. At second 1712345678 with seq 1 this gives 13956780001, which has
        // eleven digits.
        return String.format("139%04d%04d", (System.currentTimeMillis() / 1000) % 10000, ++seq);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle runs the main-looper work the click posted. Replies from background threads still
        // need waitFor.
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The launch mode the package manager holds for the activity an intent starts. */
    static int launchMode(Intent intent) throws Exception {
        // Reads launchMode from the manifest's ActivityInfo for the intent's component.
        return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
    }

    @Test
    public void logInStoresTheUserAndReturnsResult18() {
        String phone = newPhone();
        server.register(phone, "secret1");
        // setup() takes the activity through create, start and resume, with its views in place.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phoneET, phone);
        type(login, R.id.passwordET, "secret1");
        click(login, R.id.loginBtn);
        // The login request is asynchronous, so the test polls until the activity finishes before
        // checking what it left behind.
        waitFor(login::isFinishing);

        assertEquals(18, shadowOf(login).getResultCode());
        assertTrue(Variable.isLogin);
        User user = Cache.getUser();
        assertEquals(phone, user.getMobilephone());
        // substring(7) of the eleven-digit phone is its last four digits, so 13956780001 gives
        // 0001.
        assertEquals("用户" + phone.substring(7), user.getNickname());
        assertEquals("登录成功", toast());
    }

    @Test
    public void logInRefusesEmptyFieldsAndAWrongPasswordWithTheServersMessage() {
        String phone = newPhone();
        server.register(phone, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The empty-phone message comes first, and the empty-password message once a phone is
        // typed. Both are checked right after the click, so they are decided without the server.
        click(login, R.id.loginBtn);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.phoneET, phone);
        click(login, R.id.loginBtn);
        assertEquals("请输入密码", toast());

        type(login, R.id.passwordET, "wrong");
        click(login, R.id.loginBtn);
        // Only the server can reject a password, so the test waits for that toast and then
        // confirms that nothing was signed in.
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(Variable.isLogin);
        assertNull(Cache.getUser());
    }

    @Test
    public void registerWithTheSentCodeSignsInAndOpensMain() throws Exception {
        String phone = newPhone();
        RegisterUserActivity reg = Robolectric.buildActivity(RegisterUserActivity.class).setup().get();
        type(reg, R.id.phoneET, phone);
        click(reg, R.id.captchaBtn);
        Button captchaBtn = (Button) reg.findViewById(R.id.captchaBtn);
        // Requesting a code starts the button's countdown label, and the button must stop
        // accepting clicks meanwhile.
        waitFor(() -> captchaBtn.getText().toString().startsWith("重新获取("));
        assertFalse(captchaBtn.isClickable());

        // lastVerifyCode returns the code the server last issued for this phone.
        type(reg, R.id.captchaET, server.lastVerifyCode(phone));
        type(reg, R.id.passwordET, "pw2024");
        type(reg, R.id.passwordAgainET, "pw2024");
        ((CheckBox) reg.findViewById(R.id.registCheck)).setChecked(true);
        click(reg, R.id.confirmBtn);
        waitFor(reg::isFinishing);

        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, launchMode(next)); // back to the live main screen
        assertTrue(Variable.isLogin);
        // The cached user's id must equal the id the server stored for this phone.
        JsonObject onServer = new Gson().fromJson(server.user(phone), JsonObject.class);
        assertEquals(onServer.get("id").getAsString(), Cache.getUser().getId());
        assertEquals(phone, Cache.getUser().getMobilephone());
    }

    @Test
    public void registerRefusesMismatchedPasswordsUntickedAgreementAndAWrongCode() {
        String phone = newPhone();
        RegisterUserActivity reg = Robolectric.buildActivity(RegisterUserActivity.class).setup().get();
        type(reg, R.id.phoneET, phone);
        click(reg, R.id.captchaBtn);
        // This test waits only until the server has issued a code, not for the countdown label.
        waitFor(() -> server.lastVerifyCode(phone) != null);
        String code = server.lastVerifyCode(phone);
        type(reg, R.id.captchaET, code);
        type(reg, R.id.passwordET, "pw2024");
        type(reg, R.id.passwordAgainET, "pw2025");
        ((CheckBox) reg.findViewById(R.id.registCheck)).setChecked(true);
        click(reg, R.id.confirmBtn);
        assertEquals("两次密码输入不一致", toast());
        // Mismatched passwords are rejected locally, and the first password field is emptied.
        assertEquals("", ((TextView) reg.findViewById(R.id.passwordET)).getText().toString());

        type(reg, R.id.passwordET, "pw2024");
        type(reg, R.id.passwordAgainET, "pw2024");
        ((CheckBox) reg.findViewById(R.id.registCheck)).setChecked(false);
        click(reg, R.id.confirmBtn);
        assertEquals("请同意《用户服务协议》才能进行注册", toast());

        ((CheckBox) reg.findViewById(R.id.registCheck)).setChecked(true);
        // Appending a digit yields a code that cannot match. The server rejects it, and afterwards
        // no user exists for the phone.
        type(reg, R.id.captchaET, code + "0");
        click(reg, R.id.confirmBtn);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(reg.isFinishing());
        assertNull(server.user(phone));
        assertFalse(Variable.isLogin);
    }

    @Test
    public void forgotPasswordResetsWithTheCodeAndSignsInWithTheNewPassword() throws Exception {
        String phone = newPhone();
        server.register(phone, "old-pw");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.phoneET, phone);
        click(forget, R.id.captchaBtn);
        // Waiting for the send-success toast ensures the server has recorded a code before the
        // test reads it.
        waitFor(() -> "发送成功".equals(toast()));

        type(forget, R.id.captchaET, server.lastVerifyCode(phone));
        type(forget, R.id.passwordET, "new-pw");
        type(forget, R.id.passwordAgainET, "new-pw");
        click(forget, R.id.confirmBtn);
        // The test waits for the next started activity rather than for the screen to finish.
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);

        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, launchMode(next));
        assertTrue(Variable.isLogin);
        assertEquals(phone, Cache.getUser().getMobilephone());
    }

    @Test
    public void settingsClearsTheImageCacheAndSignsOut() throws Exception {
        TestSupport.signIn(newPhone(), "pw");
        // A file is placed in the imageCache folder under external storage, and clearing the cache
        // must remove the whole folder.
        File cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + "/imageCache/");
        cacheDir.mkdirs();
        assertTrue(new File(cacheDir, "User_1.jpg").createNewFile());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.clearCacheTV);
        assertFalse(cacheDir.exists());

        // Logging out must clear the cached user and the login flag, then close the screen.
        click(setting, R.id.logoutBtn);
        assertNull(Cache.getUser());
        assertFalse(Variable.isLogin);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aRequestToAStoppedServerClosesTheNetDialog() {
        String phone = newPhone();
        server.register(phone, "secret1");
        // finally restores the proxy even when an assertion fails, so later tests reach the server
        // again.
        TestSupport.proxyToAStoppedServer();
        try {
            assertFalse(logInUntilTheNetDialogCloses(phone).isFinishing());
        } finally {
            TestSupport.proxyBack();
        }
    }

    @Test
    public void aReplyThatIsNotJsonClosesTheNetDialog() throws Exception {
        // Port 0 lets the system pick a free port. Every path answers 200 with an HTML body, so
        // the exchange succeeds over HTTP but the reply is not JSON.
        HttpServer garbled = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbled.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        garbled.start();
        System.setProperty("http.proxyPort", String.valueOf(garbled.getAddress().getPort()));
        ConnectionPool.getDefault().evictAll();
        try {
            logInUntilTheNetDialogCloses(newPhone());
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            garbled.stop(0);
            TestSupport.proxyBack();
        }
    }

    /** Logs in on the login screen; its net dialog shows, then closes with the network failure toast. */
    private static LoginActivity logInUntilTheNetDialogCloses(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phoneET, phone);
        type(login, R.id.passwordET, "secret1");
        // There is no idle() after this click, so the dialog must already be showing as soon as
        // performClick returns.
        login.findViewById(R.id.loginBtn).performClick();
        Dialog netDialog = ShadowDialog.getLatestDialog();
        assertTrue(netDialog.isShowing());
        // Both kinds of failure must end the same way: the dialog closes and the network-failure
        // toast is shown.
        waitFor(() -> !netDialog.isShowing());
        assertEquals("网络连接失败", toast());
        return login;
    }
}
