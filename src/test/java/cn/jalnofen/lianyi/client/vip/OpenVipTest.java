/*
 * Drives the VIP purchase screens under Robolectric against the shared test server. Each payment
 * test signs in its own number and builds OpenVipAcivity with the price, month-count and amount
 * extras the tab sends. It then picks a payment option, clicks the open button and polls with
 * waitFor for the toast, because the pay answer comes after the click returns. The paid Alipay
 * case installs PaidPayTask through @Config, so payV2 answers "9000" and records the order string,
 * while the plain PayTask answers "4000". The phone-bill page is driven straight through its
 * WebViewClient, and the success page and VIP card are built alone from their intent extras.
 */
package cn.jalnofen.lianyi.client.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.WebActivity;
import cn.jalnofen.lianyi.client.activity.WebMiGuOpenActivity;
import cn.jalnofen.lianyi.client.activity.shop.AddAddressActivity;
import cn.jalnofen.lianyi.client.activity.user.PaymentSuccessActivity;
import cn.jalnofen.lianyi.client.activity.user.UserVIPcard;
import cn.jalnofen.lianyi.client.activity.vedio.OpenVipAcivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.model.User;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static cn.jalnofen.lianyi.client.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening VIP: payment choice, Alipay and phone bill (both unpaid), purchase success, VIP card. */
@RunWith(RobolectricTestRunner.class)
public class OpenVipTest {

    @Before
    public void setUp() {
        // Gets the shared test server before every test so the sign-in and payment requests made
        // later have it; the returned handle is not kept here.
        TestSupport.server();
    }

    /** OpenVipAcivity for one month of a tier, with the extras the 会员 tab gives, signed in as phone. */
    private static OpenVipAcivity openVip(String phone, int price) {
        // Every test passes a different number, so what the server stores for one test's user is
        // not seen by another.
        TestSupport.signIn(phone, "123456");
        // These extras match the ones VipTabTest checks on the tab's open button: the price, one
        // month, and the total, which for one month equals the price (price 15 gives 15, 1, 15).
        Intent intent = new Intent().putExtra("intSelectedVipPrice", price).putExtra("intVipNumber", 1)
                .putExtra("intVipMoney", price);
        // setup() takes the activity through create, start and resume, so its views are bound
        // before the test clicks them.
        return Robolectric.buildActivity(OpenVipAcivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Only valid for ids of TextView subclasses; any other view type throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void paymentScreenShowsTheOrderAndRefusesWithoutAChoice() {
        OpenVipAcivity open = openVip("13900070201", 15);
        assertEquals("开通会员", text(open, R.id.titleTV));
        // Price 15 selects the VIP2 tier name and the 15-per-month rate in the order description.
        assertEquals("您将要订购的【咪咕乐奥双钻VIP2】,资费为￥15/月", text(open, R.id.open_tv_describe));

        // No payment option was clicked, so the open button only shows the choose-a-method toast
        // and starts no activity.
        open.findViewById(R.id.btn_openvip).performClick();
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void alipayUnpaidAnswerShowsFailureAndOpensNoSuccessPage() {
        OpenVipAcivity open = openVip("13900070202", 10);
        open.findViewById(R.id.aliPayZFB).performClick();
        open.findViewById(R.id.btn_openvip).performClick();
        // The plain PayTask answers resultStatus "4000", which the screen reports as a failure
        // before finishing itself without opening the success page.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(open.isFinishing());
        assertNull(shadowOf(open).getNextStartedActivity());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void alipayPaidAnswerOpensSuccessPageWithTheChosenTier() {
        OpenVipAcivity open = openVip("13900070203", 20);
        open.findViewById(R.id.aliPayZFB).performClick();
        open.findViewById(R.id.btn_openvip).performClick();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent success = shadowOf(open).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(20, success.getIntExtra("openVIPintlv", 0));
        // The order string holds the amount with two decimals, so price 20 becomes
        // total_amount=20.00; the message argument prints the whole string when the check fails.
        assertTrue(PaidPayTask.lastOrderInfo, PaidPayTask.lastOrderInfo.contains("total_amount=20.00"));
    }

    /** The phone-bill page, opened as OpenVipAcivity opens it once the gateway answers its page. */
    private static WebMiGuOpenActivity phoneBillPage(int level) {
        // The page URL names a success host and a failure host, and the page's WebViewClient
        // matches navigations against them; level goes on to the success page as openIntlv.
        Intent intent = new Intent().putExtra("url", "http://203.0.113.20:8222/spfee/channel/page?orderNo=1"
                + "&redirectURL=www.baidu.com&failRedirectURL=www.hao123.com").putExtra("openIntlv", level);
        return Robolectric.buildActivity(WebMiGuOpenActivity.class, intent).setup().get();
    }

    private static boolean redirect(WebMiGuOpenActivity page, String url) {
        WebView web = (WebView) page.findViewById(R.id.webView);
        // Calls the page's own WebViewClient as a WebView would on a navigation; true means the
        // page handled the URL instead of letting it load.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void phoneBillPageLeadsToSuccessOnItsSuccessRedirectAndClosesOnItsFailure() {
        WebMiGuOpenActivity paid = phoneBillPage(15);
        WebView web = (WebView) paid.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&failRedirectURL=www.hao123.com"));
        // A gateway URL that only mentions the success host in its query string loads normally
        // (false); only a URL on the success host itself is intercepted.
        assertFalse(redirect(paid, "http://203.0.113.20:8222/spfee/channel/confirm?redirectURL=www.baidu.com"));
        assertTrue(redirect(paid, "http://www.baidu.com/"));
        // The success redirect starts PaymentSuccessActivity with the page's level, 15 here, and
        // finishes the page.
        Intent success = shadowOf(paid).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(15, success.getIntExtra("openVIPintlv", 0));
        assertTrue(paid.isFinishing());

        WebMiGuOpenActivity failed = phoneBillPage(10);
        // The failure host is intercepted as well, but it ends with the failure toast and starts
        // nothing.
        assertTrue(redirect(failed, "http://www.hao123.com/"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void phoneBillGatewayUnpaidSaysBusy() {
        OpenVipAcivity open = openVip("13900070204", 10);
        // aliPayYDHF is the phone-bill option; the gateway answering unpaid yields the busy toast,
        // and no web page is opened.
        open.findViewById(R.id.aliPayYDHF).performClick();
        open.findViewById(R.id.btn_openvip).performClick();
        waitFor(() -> "服务繁忙，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void successPageShowsUserTierAndPerksAndLeadsOn() {
        User user = TestSupport.signIn("13900070205", "123456");
        // openVIPintlv alone picks the tier: 15 gives the VIP2 name, the 15-point, 8.0-discount
        // and toy lines, and shows the ll_open_vip2_3 row.
        Intent intent = new Intent().putExtra("openVIPintlv", 15);
        PaymentSuccessActivity page = Robolectric.buildActivity(PaymentSuccessActivity.class, intent).setup().get();
        assertEquals("开通成功", text(page, R.id.titleTV));
        assertEquals(user.getNickname(), text(page, R.id.item_successtitle_ID));
        assertEquals("您已成功订购【咪咕乐奥双钻VIP2】快来领取礼包吧！", text(page, R.id.item_successTV));
        assertEquals("商城15积分", text(page, R.id.tv_open_jifen));
        assertEquals("8.0折优惠", text(page, R.id.tv_open_gameacer));
        assertEquals("同名周边玩具9折", text(page, R.id.tv_open_wanju));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_open_vip2_3).getVisibility());

        // Each start is checked right after its click, because getNextStartedActivity removes the
        // intent it returns from the queue.
        page.findViewById(R.id.tv_integra2).performClick();
        assertEquals(UserVIPcard.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.tv_integra4).performClick();
        assertEquals(AddAddressActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.tv_migu_open_into).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.migufun.com/vip?from=YOUR_CHANNEL_ID", web.getStringExtra("url"));
    }

    @Test
    public void successPageShowsTheDefaultAvatarForAUserWithoutOne() {
        TestSupport.signIn("13900070206", "123456");
        // Blanks the user's avatar field on the server, then reloads the cached user from that
        // server record so the page reads the changed user.
        TestSupport.server().setUserField("13900070206", "headFilename", "");
        Cache.setUser(new Gson().fromJson(TestSupport.server().user("13900070206"), User.class));
        Intent intent = new Intent().putExtra("openVIPintlv", 10);
        PaymentSuccessActivity page = Robolectric.buildActivity(PaymentSuccessActivity.class, intent).setup().get();
        ImageView avatar = (ImageView) page.findViewById(R.id.item_successopen_IV);
        // Picasso batches its deliveries on a delay: let the clock run
        waitFor(() -> {
            // Each poll moves the main looper clock forward 50 ms until the ImageView holds a
            // drawable, which is this test's only check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return avatar.getDrawable() != null;
        });
    }

    @Test
    public void vipCardShowsANewTwelveCharacterNumberEachOpen() {
        String first = text(Robolectric.buildActivity(UserVIPcard.class).setup().get(), R.id.vipcardnumber);
        String second = text(Robolectric.buildActivity(UserVIPcard.class).setup().get(), R.id.vipcardnumber);
        assertEquals(12, first.length());
        assertEquals(12, second.length());
        // Two separate builds must show different 12-character numbers; if both builds give the
        // same number, the test fails.
        assertNotEquals(first, second);
    }
}
