/*
 * Walks the 商城 tab under Robolectric against the test server: the shop page inside MainActivity, a
 * category's goods grid, and a goods detail with its parameter and spec dialogs, up to the start
 * of order confirmation or login. The shop page is taken from FragmentFactory's static page cache,
 * index 1, and is awaited until its grids have adapters. Detail dialogs are DialogFragments found
 * by tag once pending transactions have run and the looper has idled. Because Cache,
 * Variable.isLogin and the page cache are static, setUp and some tests reset them so earlier tests
 * cannot leak into later ones.
 */
package cn.jalnofen.lianyi.client.shop;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.MainActivity;
import cn.jalnofen.lianyi.client.activity.login.LoginActivity;
import cn.jalnofen.lianyi.client.activity.shop.GoodsListActivity;
import cn.jalnofen.lianyi.client.activity.shop.ShopDetailActivity;
import cn.jalnofen.lianyi.client.activity.shop.ShopcOnfirmOrderActivity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.factory.FragmentFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static cn.jalnofen.lianyi.client.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 商城 tab: shop home, goods of a category, goods detail, spec and price. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest {

    @Before
    public void setUp() {
        // Cache and Variable.isLogin are static, so each test starts signed out with an empty
        // cache; the tests that need an account sign in themselves.
        TestSupport.server();
        Cache.clear();
        Variable.isLogin = false;
    }

    @Test
    public void appOpensOnShopHomeWithBannersCategoriesAndHotGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 of the static page cache is the shop page; the wait ends once the hot goods grid
        // has an adapter.
        final BaseFragment shop = FragmentFactory.mCacheFragments.get(1);
        waitFor(() -> shop.getView() != null && shop.getView().findViewById(R.id.vedio_hot_flayout) != null
                && grid(shop.getView(), R.id.vedio_hot_flayout).getAdapter() != null);
        View home = shop.getView();
        assertEquals("商城", ((TextView) home.findViewById(R.id.titleTV)).getText().toString());

        ViewPager banners = (ViewPager) home.findViewById(R.id.vedio_fragment_pager).findViewById(R.id.home_viewpager);
        assertEquals(2, banners.getAdapter().getCount());
        GridView categories = grid(home, R.id.vedio_categories_fLayout);
        assertEquals(2, categories.getAdapter().getCount());
        GridView hots = grid(home, R.id.vedio_hot_flayout);
        assertEquals(3, hots.getAdapter().getCount());

        // The first category's cell opens its goods list with the category's id and name as
        // extras.
        categories.performItemClick(null, 0, 0);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("s1", list.getStringExtra("categoryId"));
        assertEquals("户外玩具", list.getStringExtra("categoryName"));

        // The third hot cell opens the detail of its goods by id.
        hots.performItemClick(null, 2, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("603", detail.getStringExtra("id"));

        // a banner without url opens the goods it names
        TestSupport.idle();
        click(banners.getChildAt(0));
        Intent fromBanner = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), fromBanner.getComponent().getClassName());
        assertEquals("601", fromBanner.getStringExtra("id"));
    }

    @Test
    public void leavingTheMainScreenWhileTheShopLoadsLetsThePageComeWithoutACrash() {
        FragmentFactory.mCacheFragments.clear();   // static: a page of an earlier test's MainActivity stays in it
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The pager is taken before destroy, so it can still be checked after the page cache is
        // emptied.
        final LoadingPager pager = FragmentFactory.mCacheFragments.get(1).getmLoadingPager();
        controller.pause().stop().destroy();   // back pressed before the page came: the page cache is emptied
        // The test passes when the load still completes on that pager, success state with four
        // children, without throwing.
        waitFor(() -> pager.mCurStates == LoadingPager.STATES_SUCCSEE && pager.getChildCount() == 4);
    }

    @Test
    public void categoryListsItsGoodsAndACellOpensTheDetail() {
        // The goods list takes the category's id and name from its intent; the name becomes the
        // title.
        Intent intent = new Intent().putExtra("categoryId", "s2").putExtra("categoryName", "益智积木");
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        final GridView grid = (GridView) activity.findViewById(R.id.listView);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals("益智积木", text(activity.findViewById(R.id.titleTV)));

        // The second cell opens the detail with the goods' id and name.
        grid.performItemClick(null, 1, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("604", detail.getStringExtra("id"));
        assertEquals("磁力拼图", detail.getStringExtra("name"));
    }

    @Test
    public void detailShowsTheGoodsItsParametersAndPullsUpItsImages() {
        ShopDetailActivity activity = detail("603");
        assertEquals("120块拼插积木", text(activity.findViewById(R.id.goods_des)));
        // The view named originalprice holds the price shown here, and tv_score the original
        // price.
        assertEquals("320积分", text(activity.findViewById(R.id.originalprice)));
        assertEquals("原价79.0积分", text(activity.findViewById(R.id.tv_score)));
        assertEquals("VIP3  7.0折", text(activity.findViewById(R.id.tv_vip_discount_rate)));
        assertEquals("58个", text(activity.findViewById(R.id.tv_shop_converted)));
        ViewPager banner = (ViewPager) activity.findViewById(R.id.fragment_pager).findViewById(R.id.home_viewpager);
        assertEquals(1, banner.getAdapter().getCount());

        // The parameter dialog lists five rows, the fourth of which is the brand.
        click(activity.findViewById(R.id.rl_shop_parameter));
        Dialog parameters = dialog(activity, "showParameter");
        LinearLayout rows = (LinearLayout) parameters.findViewById(R.id.ll_parameter);
        assertEquals(5, rows.getChildCount());
        assertEquals("品牌", text(rows.getChildAt(3).findViewById(R.id.tv_parameter_name)));
        assertEquals("巧手", text(rows.getChildAt(3).findViewById(R.id.tv_parameter_value)));

        ViewGroup container = (ViewGroup) activity.findViewById(R.id.contaoner);
        // The inner first page is scrolled to its end first, since the upward drag only pulls the
        // second page up from there.
        container.getChildAt(0).scrollTo(0, 100000);   // the first page read to its end
        // A drag from y 400 up to 50 pulls up the images page, which then holds one image.
        drag(container, 400, 50);
        LinearLayout images = (LinearLayout) activity.findViewById(R.id.images_ll);
        assertEquals(1, images.getChildCount());
    }

    @Test
    public void pickingASpecShowsItsPriceAndOpensTheOrderConfirmation() {
        TestSupport.signIn("13900060001", "123456");
        ShopDetailActivity activity = detail("601");
        // The account signed in here is not a VIP.
        assertEquals("您不是VIP", text(activity.findViewById(R.id.tv_vip_discount_rate)));
        click(activity.findViewById(R.id.convert));
        final Dialog spec = dialog(activity, "ShowSelectGoodsStyle");
        LinearLayout groups = (LinearLayout) spec.findViewById(R.id.ll_goods_type);
        assertEquals(2, groups.getChildCount());
        // One value per group is picked; the price for the pair is fetched afterwards.
        pick(groups.getChildAt(0), 0);   // 红色
        pick(groups.getChildAt(1), 1);   // 大号
        click(spec.findViewById(R.id.convert));   // before its price came: nothing yet
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Once the price for the picked pair arrives the dialog shows 160 credits.
        waitFor(() -> "160积分".equals(text(spec.findViewById(R.id.tv_credits))));

        click(spec.findViewById(R.id.convert));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopcOnfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("601", confirm.getStringExtra("goodsInID"));
        assertEquals(Arrays.asList("601c1", "601z2"), confirm.getSerializableExtra("goodsmapValueList"));
        // The confirmation gets the goods id, the ids of both picked values in group order and the
        // credits as an int.
        assertEquals(160, confirm.getIntExtra("creditsResDiscount", 0));
    }

    @Test
    public void theSpecDialogIsMadeAgainWhenTheScreenTurns() {
        TestSupport.signIn("13900060002", "123456");
        ActivityController<ShopDetailActivity> controller = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("id", "601").putExtra("name", "")).setup();
        waitFor(() -> text(controller.get().findViewById(R.id.goods_name)).length() > 0);
        click(controller.get().findViewById(R.id.convert));
        dialog(controller.get(), "ShowSelectGoodsStyle");
        // the system keeps the dialog's arguments, the goods with their spec rows, in a parcel
        controller.get().getFragmentManager().findFragmentByTag("ShowSelectGoodsStyle").getArguments().writeToParcel(Parcel.obtain(), 0);
        // Recreating the activity must bring the dialog back with both spec groups.
        controller.recreate();
        Dialog spec = dialog(controller.get(), "ShowSelectGoodsStyle");
        assertEquals(2, ((LinearLayout) spec.findViewById(R.id.ll_goods_type)).getChildCount());
    }

    @Test
    public void withoutItsDetailsTheDetailPageOpensNoDialogAndNoImages() {
        TestSupport.signIn("13900060003", "123456");
        Intent intent = new Intent().putExtra("id", "999").putExtra("name", "");
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        // Goods id 999 loads no details, and a toast says so.
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(activity.findViewById(R.id.convert));
        click(activity.findViewById(R.id.rl_shop_parameter));
        // Runs any queued dialog transaction, so a dialog the taps did open would be found below.
        activity.getFragmentManager().executePendingTransactions();
        assertNull(activity.getFragmentManager().findFragmentByTag("ShowSelectGoodsStyle"));
        assertNull(activity.getFragmentManager().findFragmentByTag("showParameter"));
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.contaoner);
        container.getChildAt(0).scrollTo(0, 100000);
        drag(container, 400, 50);
        // With no details loaded, pulling up the images page adds no images.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.images_ll)).getChildCount());
    }

    @Test
    public void signedOutExchangeAsksToLogIn() {
        ShopDetailActivity activity = detail("604");
        // Signed out after the detail has loaded, so the exchange tap meets the login check.
        Variable.isLogin = false;
        click(activity.findViewById(R.id.convert));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static ShopDetailActivity detail(String id) {
        Intent intent = new Intent().putExtra("id", id).putExtra("name", "");
        final ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        // The goods name is filled only when the details have loaded, so a non-empty name marks
        // the page ready.
        waitFor(() -> text(activity.findViewById(R.id.goods_name)).length() > 0);
        return activity;
    }

    private static Dialog dialog(ShopDetailActivity activity, String tag) {
        // The dialog's transaction is run and the looper idled before the fragment is looked up,
        // or the dialog would not be found or shown yet.
        activity.getFragmentManager().executePendingTransactions();
        TestSupport.idle();
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    /** Taps value n of a spec group row (select_item). */
    private static void pick(View row, int n) {
        GridView values = (GridView) row.findViewById(R.id.gv_type_value);
        // Builds the cell first, then taps it with its position also used as the id.
        View cell = values.getAdapter().getView(n, null, values);
        values.performItemClick(cell, n, n);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Down, a move to the midpoint, a move to the end, then up, 10 ms apart at a fixed x of
        // 100.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static GridView grid(View home, int container) {
        // Each home section wraps its own GridView under the shared id grid, so the section is
        // found first.
        return (GridView) home.findViewById(container).findViewById(R.id.grid);
    }

    /** Clicks, then idles: ButterKnife's click listeners take no further click until the main looper has run. */
    static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
