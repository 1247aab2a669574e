/*
 * Drives the signed-in user's tab of MainActivity, the personal info and nickname screens, the sex
 * dialog and the phone change flow under Robolectric, against the replacement server. setUp gives
 * each test a fresh server, an empty cache and a signed-out flag. A test then signs a user in
 * through TestSupport, optionally writes extra fields for that user on the server, and opens
 * either MainActivity via openMine or a single activity. It waits until the asynchronous loads
 * reach the views, then compares what is shown with the server's record read through onServer.
 * tearDown only has work when openMine built the main activity.
 */
package cn.jalnofen.lianyi.client.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.MainActivity;
import cn.jalnofen.lianyi.client.activity.login.LoginActivity;
import cn.jalnofen.lianyi.client.activity.user.BindPhoneActivity;
import cn.jalnofen.lianyi.client.activity.user.ChangeInfoActivity;
import cn.jalnofen.lianyi.client.activity.user.SettingActivity;
import cn.jalnofen.lianyi.client.activity.user.UserInfoActivity;
import cn.jalnofen.lianyi.client.activity.user.UserVIPcard;
import cn.jalnofen.lianyi.client.activity.user.VerifyPhoneActivity;
import cn.jalnofen.lianyi.client.activity.vedio.OrderNewActivity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.dialog.ChangeSexDialog;
import cn.jalnofen.lianyi.client.dialog.SelfDialog;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;
import cn.jalnofen.lianyi.client.model.User;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

import static cn.jalnofen.lianyi.client.TestSupport.idle;
import static cn.jalnofen.lianyi.client.TestSupport.waitFor;
import static cn.jalnofen.lianyi.client.account.AccountFlowTest.click;
import static cn.jalnofen.lianyi.client.account.AccountFlowTest.newPhone;
import static cn.jalnofen.lianyi.client.account.AccountFlowTest.toast;
import static cn.jalnofen.lianyi.client.account.AccountFlowTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab, avatar, personal info, sex, phone, VIP drawer and unsubscribe. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Handle from TestSupport.server(); tests read user records and sent verify codes from it and
     * write user fields into it.
     */
    private ReplacementServer server;
    /**
     * Set only by openMine, so tearDown can tell whether MainActivity needs destroying.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    /**
     * Root view of the fragment at position 3; text and tap look their ids up here.
     */
    private View mine;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Both are reset so that a user cached or signed in by an earlier test in the same process
        // cannot carry over into this one.
        Cache.clear();
        Variable.isLogin = false;
    }

    @After
    public void tearDown() {
        // Null when the test built other activities instead of calling openMine.
        if (mainController != null) {
            // Drives the activity through pause, stop and destroy so it is torn down before the
            // next test.
            mainController.pause().stop().destroy();
        }
    }

    /** Opens the app on the 我的 tab (position 3) and waits for its content. */
    private void openMine() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // The page index passed to jumpPage and the index read from FragmentFactory's cache must
        // match, both 3 here.
        main.jumpPage(3);
        final BaseFragment fragment = FragmentFactory.mCacheFragments.get(3);
        // The view is null until the fragment is created and inflated; waiting for user_name_tv
        // also ensures the tab's own layout is in place.
        waitFor(() -> fragment.getView() != null && fragment.getView().findViewById(R.id.user_name_tv) != null);
        mine = fragment.getView();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        mine.findViewById(id).performClick();
        idle();
    }

    private String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each tap in a row is checked
        // against its own start.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Like waitFor, but lets the clock run too, for work posted with a delay. */
    private static void advanceUntil(BooleanSupplier cond) {
        waitFor(() -> {
            // Each poll moves the main looper's clock forward 50 ms and runs what has come due, so
            // work posted with a delay eventually runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    private JsonObject onServer(String phone) {
        // Parses the server's stored record for phone so single fields such as isVip or nickname
        // can be read.
        return new Gson().fromJson(server.user(phone), JsonObject.class);
    }

    private User signInVip(String phone, int grade) {
        // The fields are written after sign-in, so the returned User still holds the sign-in
        // values; the screens only show credit 800 and the grade once they load the user from the
        // server.
        User user = TestSupport.signIn(phone, "pw");
        server.setUserField(phone, "isVip", 1);
        server.setUserField(phone, "vipGrade", grade);
        server.setUserField(phone, "credit", 800);
        return user;
    }

    @Test
    public void mineSignedOutAsksForLoginAndShowsTheUserWhenItReturns() {
        openMine();
        // A signed-out tab starts the login screen for a result; wait until that start is queued.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        String phone = newPhone();
        TestSupport.signIn(phone, "pw");
        // The user is signed in before the result arrives, so the tab's handling of the return
        // finds a signed-in user.
        shadowOf(main).receiveResult(login.intent, 18, new Intent());
        // The default nickname is 用户 plus the phone from index 7 on: for 13700001234 it expects
        // 用户1234.
        waitFor(() -> ("用户" + phone.substring(7)).equals(text(R.id.user_name_tv)));
        // A fresh account shows 500 points and keeps the VIP badge invisible.
        assertEquals("500", text(R.id.user_integral_tv));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.user_vip_iv).getVisibility());
    }

    @Test
    public void mineSignedInShowsTheUserAndItsRowsLead() {
        signInVip(newPhone(), 1);
        openMine();
        // Credit 800 comes only from the server, so this wait proves the load has landed before
        // the gold and badge checks.
        waitFor(() -> "800".equals(text(R.id.user_integral_tv)));
        // Matches the grade 1 that signInVip wrote.
        assertEquals("1", text(R.id.user_gold_tv));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.user_vip_iv).getVisibility());

        // Each tap is checked at once, since nextStarted takes the queued intent and the next tap
        // queues a new one.
        tap(R.id.OrderRL);
        assertEquals(OrderNewActivity.class.getName(), nextStarted());
        tap(R.id.ll_user_vipcard);
        assertEquals(UserVIPcard.class.getName(), nextStarted());
        tap(R.id.settingRL);
        assertEquals(SettingActivity.class.getName(), nextStarted());
        tap(R.id.infoRL);
        assertEquals(UserInfoActivity.class.getName(), nextStarted());
        // The exchange row starts no activity; it switches MainActivity's pager to page 1.
        tap(R.id.exchangeRL);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void vipDrawerShowsThePerksAndUnsubscribeIsRefusedByTheGateway() {
        String phone = newPhone();
        signInVip(phone, 2);
        openMine();
        waitFor(() -> "800".equals(text(R.id.user_integral_tv)));
        // Opens the VIP drawer; its level label is filled from the loaded grade, 2 here.
        tap(R.id.tv_collect_packs);
        waitFor(() -> "乐奥双钻VIP2".equals(text(R.id.tv_cehua_viplv)));
        DrawerLayout dl = (DrawerLayout) mine.findViewById(R.id.dl);
        // the slide runs on draw frames, which Robolectric does not draw: step the clock and the scroll
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            dl.computeScroll();
        }
        assertTrue(dl.isDrawerOpen(mine.findViewById(R.id.id_drawer)));
        // These perk texts are the ones shown for grade 2.
        assertEquals("8.0折优惠", text(R.id.tv_game_receive));
        assertEquals("商城15积分", text(R.id.tv_open_jifen));
        assertEquals("同名周边玩具9折", text(R.id.tv_open_wanju));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_vip2).getVisibility());

        tap(R.id.tv_cehua_td);
        // Unsubscribing first asks in a SelfDialog; only its yes button sends the request.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof SelfDialog);
        ask.findViewById(R.id.yes).performClick();
        idle();
        // After the yes click the latest dialog is the progress dialog shown while the request
        // runs.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // the answer is handled 1.5 s after it arrives
        advanceUntil(() -> !progress.isShowing());
        // the gateway refuses: the user is told so and stays VIP
        assertEquals("退订失败，请稍后重试！", toast());
        // The server record still has isVip 1, so the refusal changed nothing.
        assertEquals(1, onServer(phone).get("isVip").getAsInt());
    }

    @Test
    public void newAvatarIsCroppedUploadedAndShown() {
        String phone = newPhone();
        TestSupport.signIn(phone, "pw");
        openMine();
        waitFor(() -> ("用户" + phone.substring(7)).equals(text(R.id.user_name_tv)));

        // Tapping the avatar starts an ACTION_PICK for a result.
        tap(R.id.imageIV);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answering the pick with a content Uri makes the tab start a crop intent on it.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop answers with a 300 by 300 bitmap in the data extra, which the tab uploads.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));

        // The upload is done once the cached user's head file name changes to a server path
        // starting with /upload/.
        waitFor(() -> Cache.getUser() != null && Cache.getUser().getHeadFilename().startsWith("/upload/"));
        assertEquals("上传成功", toast());
        // The cached user and the server record must hold the same head file name.
        assertEquals(onServer(phone).get("headFilename").getAsString(), Cache.getUser().getHeadFilename());
        // Picasso batches its deliveries on a delay: let the clock run
        advanceUntil(() -> ((ImageView) mine.findViewById(R.id.imageIV)).getDrawable() != null);
    }

    @Test
    public void personalInfoShowsTheUserAndANewNicknameIsSavedAndShown() {
        String phone = newPhone();
        TestSupport.signIn(phone, "pw");
        server.setUserField(phone, "sign", "你好");
        String nickname = "用户" + phone.substring(7);
        ActivityController<UserInfoActivity> controller;
        // Holding the server's lock on this thread keeps the first load unanswered while nameLL is
        // tapped.
        synchronized (server) { // the server answers no call inside: a row tapped before the first load is answered
            controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
            click(controller.get(), R.id.nameLL);
        }
        UserInfoActivity info = controller.get();
        // The started intent already carries the nickname as keyValue, although the first load had
        // not been answered when nameLL was tapped.
        assertEquals(nickname, shadowOf(info).getNextStartedActivity().getStringExtra("keyValue"));
        waitFor(() -> nickname.equals(((TextView) info.findViewById(R.id.nameTV)).getText().toString()));
        // A sex never set on the server shows as 保密.
        assertEquals("保密", ((TextView) info.findViewById(R.id.sexTV)).getText().toString());
        assertEquals(phone, ((TextView) info.findViewById(R.id.phoneTV)).getText().toString());
        assertEquals("你好", ((TextView) info.findViewById(R.id.signTV)).getText().toString());

        click(info, R.id.signLL);
        Intent toSign = shadowOf(info).getNextStartedActivity();
        assertEquals("sign", toSign.getStringExtra("key"));
        assertEquals("你好", toSign.getStringExtra("keyValue"));
        click(info, R.id.nameLL);
        Intent toName = shadowOf(info).getNextStartedActivity();
        assertEquals(ChangeInfoActivity.class.getName(), toName.getComponent().getClassName());

        // Built from the captured intent so the change screen receives the key and current value
        // extras.
        ChangeInfoActivity change = Robolectric.buildActivity(ChangeInfoActivity.class, toName).setup().get();
        assertEquals("昵称", ((TextView) change.findViewById(R.id.titleTV)).getText().toString());
        assertEquals(nickname, ((EditText) change.findViewById(R.id.contentET)).getHint().toString());
        // Confirming with the field empty is refused with a toast; the old nickname sits only in
        // the hint, not in the text.
        click(change, R.id.confirmTV);
        assertEquals("请输入昵称", toast());
        type(change, R.id.contentET, "小明");
        click(change, R.id.confirmTV);
        // The screen finishes once the save succeeds; only then are the cache and the server
        // checked.
        waitFor(change::isFinishing);
        assertEquals("小明", Cache.getUser().getNickname());
        assertEquals("小明", onServer(phone).get("nickname").getAsString());

        // Pausing and resuming UserInfoActivity makes it show the saved nickname.
        controller.pause().resume();
        waitFor(() -> "小明".equals(((TextView) info.findViewById(R.id.nameTV)).getText().toString()));
    }

    @Test
    public void sexDialogTicksTheCurrentSexAndChangesIt() {
        String phone = newPhone();
        TestSupport.signIn(phone, "pw");
        // Sex 1 is shown as 男; choosing female later stores 2 and shows 女.
        server.setUserField(phone, "sex", 1);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView sexTV = (TextView) info.findViewById(R.id.sexTV);
        waitFor(() -> "男".equals(sexTV.getText().toString()));

        click(info, R.id.sexLL);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangeSexDialog);
        // The tick sits on the current sex only.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.maleIV).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.femaleIV).getVisibility());

        // Choosing female both closes the dialog and saves sex 2 on the server.
        dialog.findViewById(R.id.femaleLL).performClick();
        waitFor(() -> "女".equals(sexTV.getText().toString()));
        assertFalse(dialog.isShowing());
        assertEquals(2, onServer(phone).get("sex").getAsInt());
    }

    @Test
    public void changePhoneVerifiesTheOldNumberThenBindsTheNewOne() {
        String phone = newPhone();
        TestSupport.signIn(phone, "pw");
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        // The prompt names the signed-in user's current number.
        assertEquals("请输入" + phone + "收到的短信验证码", ((TextView) verify.findViewById(R.id.phoneTV)).getText().toString());
        click(verify, R.id.captchaBtn);
        // The server keeps the last code sent to each phone; wait until one exists for this
        // number, then type it.
        waitFor(() -> server.lastVerifyCode(phone) != null);
        type(verify, R.id.captchaET, server.lastVerifyCode(phone));
        click(verify, R.id.confirmBtn);
        waitFor(verify::isFinishing);
        // A correct code finishes verification and starts BindPhoneActivity.
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());

        String newPhone = newPhone();
        // Built without the verify screen's intent; it works from the cached user.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(bind, R.id.phoneET, newPhone);
        click(bind, R.id.captchaBtn);
        waitFor(() -> server.lastVerifyCode(newPhone) != null);
        type(bind, R.id.captchaET, server.lastVerifyCode(newPhone));
        click(bind, R.id.confirmBtn);
        waitFor(bind::isFinishing);
        // The cached user now has the new number, and the server holds a record under it.
        assertEquals(newPhone, Cache.getUser().getMobilephone());
        assertNotNull(server.user(newPhone));
    }
}
