/*
 * Tests the VIP tab of the main screen under Robolectric. Every test builds MainActivity while
 * signed out and switches to tab 2 with jumpPage. It then waits until FragmentFactory's static
 * cache holds that page with its views inflated, and works on that fragment's root view. Activity
 * starts are read from the main activity's shadow, since the fragment starts them through its
 * host. tearDown takes the activity through pause, stop and destroy, which empties the static
 * cache, so the next test gets a fresh page.
 */
package cn.jalnofen.lianyi.client.vip;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.MainActivity;
import cn.jalnofen.lianyi.client.activity.WebActivity;
import cn.jalnofen.lianyi.client.activity.login.LoginActivity;
import cn.jalnofen.lianyi.client.activity.vedio.OpenVipAcivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static cn.jalnofen.lianyi.client.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 会员 tab: tiers and perks, the way to open VIP, the Migu rights entry. */
@RunWith(RobolectricTestRunner.class)
public class VipTabTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.server();
        // isLogin is static; resetting it makes each test start signed out whatever the previous
        // test left, which the sign-in check in openVipNeedsSignInThenCarriesTheChosenTier depends
        // on.
        Variable.isLogin = false;
        // setup() runs the whole start-up, so the main screen's own requests, including the
        // settings fetch that the rights-entry test waits on, begin here.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        // the main screen empties the static tab page cache when it goes
        controller.pause().stop().destroy();
    }

    /** Opens the 会员 tab as the tab bar does and waits for its page. */
    private View vipTab() {
        // Index 2 both selects the tab and keys the cached fragment read below.
        main.jumpPage(2);
        // The cache entry, its root view and the price view can appear at different times, so all
        // three are checked; finding vip_money proves the tab layout is inflated.
        waitFor(() -> FragmentFactory.mCacheFragments.get(2) != null && FragmentFactory.mCacheFragments.get(2).getView() != null
                && FragmentFactory.mCacheFragments.get(2).getView().findViewById(R.id.vip_money) != null);
        return FragmentFactory.mCacheFragments.get(2).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tierButtonsSwitchPriceAndPerks() {
        View vip = vipTab();
        assertEquals("会员特权", text(vip, R.id.titleTV));
        // The tab opens on the primary tier at 10 per month.
        assertEquals("￥10/月", text(vip, R.id.vip_money));

        // The middle tier sets the price to 15 and updates the discount, points and rights labels.
        // It also shows the middle marker and the ll_vip_2_3 row and hides the primary marker.
        vip.findViewById(R.id.chose_button_middle).performClick();
        assertEquals("￥15/月", text(vip, R.id.vip_money));
        assertEquals("8.0折优惠", text(vip, R.id.tv_gameacer));
        assertEquals("商城15积分", text(vip, R.id.tv_open_shoppingintegral));
        assertEquals("VIP2权益", text(vip, R.id.tv_open_quanyi));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.chose_middle).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.chose_primary).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_vip_2_3).getVisibility());

        vip.findViewById(R.id.chose_button_hight).performClick();
        assertEquals("￥20/月", text(vip, R.id.vip_money));
        assertEquals("7.0折优惠", text(vip, R.id.tv_gameacer));
        assertEquals("同名周边玩具8折", text(vip, R.id.tv_open_toys));
        assertEquals("VIP3权益", text(vip, R.id.tv_open_quanyi));

        // Going back to primary hides both rows again, so each tier click sets the state fully
        // rather than only adding to it.
        vip.findViewById(R.id.chose_button_primary).performClick();
        assertEquals("￥10/月", text(vip, R.id.vip_money));
        assertEquals("9.0折优惠", text(vip, R.id.tv_gameacer));
        assertEquals(View.GONE, vip.findViewById(R.id.ll_vip_2_3).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.tv_vip_2_3).getVisibility());
    }

    @Test
    public void openVipNeedsSignInThenCarriesTheChosenTier() {
        View vip = vipTab();
        vip.findViewById(R.id.vip_open_btn).performClick();
        // While signed out, the open button shows the sign-in toast and starts LoginActivity
        // instead of the purchase screen.
        assertEquals("请先登陆！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Signing in after the tab is built is enough, since the button checks the sign-in state
        // at click time.
        TestSupport.signIn("13900070101", "123456");
        vip.findViewById(R.id.chose_button_middle).performClick();
        vip.findViewById(R.id.vip_open_btn).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenVipAcivity.class.getName(), open.getComponent().getClassName());
        // The middle tier's extras are price 15, one month and total 15 (15 × 1), the same set
        // OpenVipTest feeds to OpenVipAcivity.
        assertEquals(15, open.getIntExtra("intSelectedVipPrice", 0));
        assertEquals(1, open.getIntExtra("intVipNumber", 0));
        assertEquals(15, open.getIntExtra("intVipMoney", 0));
    }

    @Test
    public void miguEntryShownBySettingsClearsCookiesAndOpensRightsPage() {
        // the settings fetch of the main screen sets the flag (the server shows the rights)
        waitFor(() -> ClientApplication.sIsShowMigu);
        View vip = vipTab();
        View migu = vip.findViewById(R.id.ll_migu_into);
        assertEquals(View.VISIBLE, migu.getVisibility());

        // Plants a cookie first, so the null read after the click shows the entry removed existing
        // cookies before opening the page.
        CookieManager.getInstance().setCookie("http://h5.migufun.com", "sid=old");
        migu.performClick();
        assertNull(CookieManager.getInstance().getCookie("http://h5.migufun.com"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The rights page opens in WebActivity with its channel URL passed as the "url" extra.
        assertEquals("http://h5.migufun.com/vip?from=YOUR_MIGU_CHANNEL_ID", web.getStringExtra("url"));
    }
}
