/*
 * Drives the shop's order flow through Robolectric against the test server from TestSupport,
 * covering the confirm screen, the address screens and the my-orders screen. Each test signs in
 * its own account and builds the activities it needs. It hands results between those activities by
 * hand with receiveResult, because Robolectric only records a started activity and never returns
 * from it. The helpers confirm, addAddress and fill build screens in the state a test needs.
 * credit reads the account's balance from the server, so a test can check what an exchange cost.
 */
package cn.jalnofen.lianyi.client.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.TestSupport;
import cn.jalnofen.lianyi.client.activity.shop.AddAddressActivity;
import cn.jalnofen.lianyi.client.activity.shop.EditAddAddressActivity;
import cn.jalnofen.lianyi.client.activity.shop.PurchaseSuccessActivity;
import cn.jalnofen.lianyi.client.activity.shop.ShopDetailActivity;
import cn.jalnofen.lianyi.client.activity.shop.ShopcOnfirmOrderActivity;
import cn.jalnofen.lianyi.client.activity.user.DeliveryAddressActivity;
import cn.jalnofen.lianyi.client.activity.vedio.OrderNewActivity;
import cn.jalnofen.lianyi.client.dialog.SelfDialog;
import cn.jalnofen.lianyi.client.model.User;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static cn.jalnofen.lianyi.client.TestSupport.waitFor;
import static cn.jalnofen.lianyi.client.shop.ShopBrowseTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Confirm and exchange, addresses, my orders, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ShopExchangeTest {

    /**
     * Calls TestSupport.server() before each test; every test below also reaches it through signIn
     * and the activities' requests.
     */
    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void exchangeWithAChosenAddressIsPlacedAndListedAsAwaitingShipment() {
        // The expected balance of 500 - 120 further down rests on this fresh account starting with
        // 500 credits on the server.
        TestSupport.signIn("13900060101", "123456");
        // The address must exist before the picker opens, since the picker's list is waited on for
        // exactly one row.
        addAddress("张三", "13900060101", "幸福路1号");
        // Goods 601 costs 120 credits here; the two strings are the value ids that confirm puts
        // into the intent as a list.
        ShopcOnfirmOrderActivity confirm = confirm("601", 120, "601c1", "601z1");

        // The address button starts the picker for a result, so the shadow records the intent
        // instead of running the picker.
        click(confirm.findViewById(R.id.btn_address));
        ShadowActivity.IntentForResult choose = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(DeliveryAddressActivity.class.getName(), choose.intent.getComponent().getClassName());
        DeliveryAddressActivity addresses = Robolectric.buildActivity(DeliveryAddressActivity.class, choose.intent).setup().get();
        final ListView list = (ListView) addresses.findViewById(R.id.addressLV);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Tapping the only row picks it; the picker ends with result code 13 and the address in
        // its result intent.
        list.performItemClick(null, 0, 0);
        assertEquals(13, shadowOf(addresses).getResultCode());
        // Hands that result back to the confirm screen, which fills the addressee name and address
        // lines checked next.
        shadowOf(confirm).receiveResult(choose.intent, 13, shadowOf(addresses).getResultIntent());
        assertEquals("张三", text(confirm, R.id.tv_shop_addressee_name));
        assertEquals("收货地址:幸福路1号", text(confirm, R.id.tv_shop_dizhi));

        click(confirm.findViewById(R.id.tv_shop_goshopping));
        // Exchanging first asks for confirmation in a SelfDialog, so the test waits until that
        // dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelfDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("购买后不支持退货！", ((TextView) sure.findViewById(R.id.message)).getText().toString());
        // Clears the activities started so far, so the peek below can only see what the yes button
        // starts.
        shadowOf(confirm).clearNextStartedActivities();
        click(sure.findViewById(R.id.yes));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);   // once the server took the order
        Intent success = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PurchaseSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The server takes the 120 credits off the 500, so the balance must reach 380.
        waitFor(() -> credit("13900060101") == 500 - 120);

        PurchaseSuccessActivity page = Robolectric.buildActivity(PurchaseSuccessActivity.class, success).setup().get();
        assertEquals("户外飞盘", text(page, R.id.tv_shop_name));
        assertEquals("张三", text(page, R.id.tv_shop_addressee_name));
        // The total paid is one item at 120, since confirm sets the discount to the same 120 and
        // the rate to 1.0.
        assertEquals("￥120.0", text(page, R.id.tv_shop_yigong));

        // My orders builds its pages after a load, hence the wait for the ViewPager to appear.
        final OrderNewActivity orders = Robolectric.buildActivity(OrderNewActivity.class).setup().get();
        waitFor(() -> orders.findViewById(R.id.home_item_pager) != null);
        ViewPager tabs = (ViewPager) orders.findViewById(R.id.home_item_pager);
        assertEquals("待发货", tabs.getAdapter().getPageTitle(1));
        tabs.setCurrentItem(1);
        // Lets the main looper run so the page at index 1 creates its view before getView is read.
        TestSupport.idle();
        View sending = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView();
        ListView rows = (ListView) sending.findViewById(R.id.list);
        // Only the order placed above awaits shipment, so the list has one row with the goods name
        // and its 120 credits.
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("户外飞盘", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("积分：120", ((TextView) row.findViewById(R.id.credit)).getText().toString());
    }

    @Test
    public void quantityStaysWithinOneToTen() {
        // Goods 602 at 200 credits shows a total of 206.0 for one item and 2006.0 for ten, that is
        // 200 per item plus 6.
        TestSupport.signIn("13900060102", "123456");
        ShopcOnfirmOrderActivity confirm = confirm("602", 200, "602c1");
        assertEquals("￥206.0", text(confirm, R.id.tv_shop_heji_yigong));
        // Twelve taps on plus leave the count at 10, and twelve taps on minus then stop it at 1,
        // so both bounds are reached and held.
        for (int i = 0; i < 12; i++) click(confirm.findViewById(R.id.btn_plus));
        assertEquals("10", text(confirm, R.id.tv_buy_num));
        assertEquals("￥2006.0", text(confirm, R.id.tv_shop_heji_yigong));
        for (int i = 0; i < 12; i++) click(confirm.findViewById(R.id.btn_minus));
        assertEquals("1", text(confirm, R.id.tv_buy_num));
        assertEquals("￥206.0", text(confirm, R.id.tv_shop_heji_yigong));
    }

    @Test
    public void noAddressSendsTheUserToAddOneAndTooFewCreditsRefuseTheExchange() {
        // This account gets 50 credits, 70 short of the 120 price.
        TestSupport.signIn("13900060103", "123456");
        TestSupport.server().setUserField("13900060103", "credit", 50);
        ShopcOnfirmOrderActivity confirm = confirm("601", 120, "601c1", "601z1");

        // With no address saved, exchanging starts the add-address screen under request code 13
        // instead of asking for confirmation.
        click(confirm.findViewById(R.id.tv_shop_goshopping));
        ShadowActivity.IntentForResult add = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(AddAddressActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(13, add.requestCode);
        AddAddressActivity addPage = Robolectric.buildActivity(AddAddressActivity.class, add.intent).setup().get();
        fill(addPage, "李四", "13900060103", "光明路2号");
        click(addPage.findViewById(R.id.confirmTV));
        assertEquals(13, shadowOf(addPage).getResultCode());
        // Returning the new address fills the confirm screen, so the next tap goes on to the
        // credit check.
        shadowOf(confirm).receiveResult(add.intent, 13, shadowOf(addPage).getResultIntent());

        click(confirm.findViewById(R.id.tv_shop_goshopping));
        // The client compares the balance with the price before any dialog: 120 - 50 = 70 missing,
        // and no confirmation dialog opens.
        waitFor(() -> "您还缺少70积分".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SelfDialog);
        assertEquals(50, credit("13900060103"));

        // credits spent elsewhere between the check and the confirmation: the server refuses the order
        TestSupport.server().setUserField("13900060103", "credit", 500);
        // With 500 credits the client check passes and the dialog opens; the balance is then cut
        // back to 50 before yes, so only the server sees the shortfall.
        click(confirm.findViewById(R.id.tv_shop_goshopping));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelfDialog && ShadowDialog.getLatestDialog().isShowing());
        TestSupport.server().setUserField("13900060103", "credit", 50);
        shadowOf(confirm).clearNextStartedActivities();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The server's refusal shows its own text with the same 70; no success page starts and the
        // confirm screen stays open.
        waitFor(() -> "积分不足，还差70积分".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void withoutTheGoodsDetailsTheQuantityButtonsDoNothing() {
        TestSupport.signIn("13900060106", "123456");
        // Goods 999 has no details on the server, so loading them ends in a toast.
        Intent intent = new Intent().putExtra("goodsInID", "999").putExtra("goodsmapValueList", new ArrayList<String>());
        ShopcOnfirmOrderActivity confirm = Robolectric.buildActivity(ShopcOnfirmOrderActivity.class, intent).setup().get();
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(confirm.findViewById(R.id.btn_plus));
        click(confirm.findViewById(R.id.btn_minus));
        // The total stays empty because the quantity buttons have no goods details to compute
        // from.
        assertEquals("", text(confirm, R.id.tv_shop_heji_yigong));
    }

    @Test
    public void theDetailPageTakesTheAddedAddressForTheExchangeItIsCalledBackWith() {
        TestSupport.signIn("13900060107", "123456");
        Intent intent = new Intent().putExtra("id", "601").putExtra("name", "");
        // Waits for the goods name so the details are loaded before convert is called.
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.goods_name).length() > 0);
        // Called with the goods id, the two value ids and a count of 1; with no address saved it
        // starts the add-address screen first.
        detail.convert("601", Arrays.asList("601c1", "601z1"), 1);
        ShadowActivity.IntentForResult add = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(AddAddressActivity.class.getName(), add.intent.getComponent().getClassName());
        AddAddressActivity addPage = Robolectric.buildActivity(AddAddressActivity.class, add.intent).setup().get();
        fill(addPage, "赵六", "13900060107", "和平路7号");
        click(addPage.findViewById(R.id.confirmTV));
        // After the added address comes back with result code 13, the same convert call goes
        // straight to the confirmation dialog.
        shadowOf(detail).receiveResult(add.intent, 13, shadowOf(addPage).getResultIntent());

        detail.convert("601", Arrays.asList("601c1", "601z1"), 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelfDialog && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitFor(() -> credit("13900060107") == 500 - 120);
        // The placed exchange takes 120 of the 500 credits and then closes the detail page.
        waitFor(detail::isFinishing);
    }

    @Test
    public void addressesAreAddedAndEditedAndAnEmptyFieldIsRefused() {
        User user = TestSupport.signIn("13900060104", "123456");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // An empty name is refused with a toast, and the same screen is filled again below with a
        // name.
        fill(add, "", "13900060104", "人民路3号");
        click(add.findViewById(R.id.confirmTV));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fill(add, "王五", "13900060104", "人民路3号");
        click(add.findViewById(R.id.confirmTV));
        assertEquals(13, shadowOf(add).getResultCode());

        // The list screen loads its addresses, so the row count is waited on.
        DeliveryAddressActivity addresses = Robolectric.buildActivity(DeliveryAddressActivity.class).setup().get();
        final ListView list = (ListView) addresses.findViewById(R.id.addressLV);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The screen's confirm button starts the add-address screen; the row's edit button starts
        // the edit screen with that address in its intent.
        click(addresses.findViewById(R.id.confirmTV));
        assertEquals(AddAddressActivity.class.getName(),
                shadowOf(addresses).getNextStartedActivity().getComponent().getClassName());
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.editTV));
        Intent editIntent = shadowOf(addresses).getNextStartedActivity();
        assertEquals(EditAddAddressActivity.class.getName(), editIntent.getComponent().getClassName());

        EditAddAddressActivity edit = Robolectric.buildActivity(EditAddAddressActivity.class, editIntent).setup().get();
        // The edit screen is filled from its intent, so the saved name shows before any change.
        assertEquals("王五", ((EditText) edit.findViewById(R.id.nameET)).getText().toString());
        ((EditText) edit.findViewById(R.id.addressET)).setText("人民路5号");
        click(edit.findViewById(R.id.confirmTV));
        // Saving an edit ends with result code 22, unlike the 13 of adding.
        assertEquals(22, shadowOf(edit).getResultCode());

        DeliveryAddressActivity again = Robolectric.buildActivity(DeliveryAddressActivity.class).setup().get();
        final ListView after = (ListView) again.findViewById(R.id.addressLV);
        // The list still has one row after the edit, so the edit replaced the address instead of
        // adding a second one.
        waitFor(() -> after.getAdapter().getCount() == 1);
        assertEquals("人民路5号", ((TextView) after.getAdapter().getView(0, null, after)
                .findViewById(R.id.addressTV)).getText().toString());
    }

    @Test
    public void myOrdersWithoutOrdersShowsNoOrders() {
        TestSupport.signIn("13900060105", "123456");
        final OrderNewActivity orders = Robolectric.buildActivity(OrderNewActivity.class).setup().get();
        // A fresh account has no orders, so the screen ends up showing its no-orders view.
        waitFor(() -> orders.findViewById(R.id.no_orders).getVisibility() == View.VISIBLE);
    }

    /**
     * Builds the confirm screen with the same credits as price, discount and final amount and a
     * discount rate of 1.0, so the totals depend only on credits and quantity.
     */
    private static ShopcOnfirmOrderActivity confirm(String id, int credits, String... valueIds) {
        Intent intent = new Intent()
                .putExtra("goodsInID", id)
                .putExtra("goodsmapValueList", new ArrayList<String>(Arrays.asList(valueIds)))
                .putExtra("goodsInjifen", credits)
                .putExtra("creditsResDiscount", credits)
                .putExtra("creditsResCredits", credits)
                .putExtra("creditsResDiscountRate", 1.0);
        final ShopcOnfirmOrderActivity activity = Robolectric.buildActivity(ShopcOnfirmOrderActivity.class, intent).setup().get();
        // The goods name fills once the details arrive, so a test can use the quantity and
        // exchange buttons as soon as this returns.
        waitFor(() -> text(activity, R.id.tv_shop_name).length() > 0);
        return activity;
    }

    /** Adds an address through the add screen. */
    private static void addAddress(String name, String phone, String address) {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        fill(add, name, phone, address);
        click(add.findViewById(R.id.confirmTV));
        // Result code 13 shows the add screen accepted the address.
        assertEquals(13, shadowOf(add).getResultCode());
    }

    private static void fill(AddAddressActivity add, String name, String phone, String address) {
        ((EditText) add.findViewById(R.id.nameET)).setText(name);
        ((EditText) add.findViewById(R.id.phoneET)).setText(phone);
        ((EditText) add.findViewById(R.id.addressET)).setText(address);
    }

    private static int credit(String phone) {
        // Parses the user's JSON from the server and takes its credit field as an int, so the
        // check sees the server's balance.
        return new JsonParser().parse(TestSupport.server().user(phone)).getAsJsonObject().get("credit").getAsInt();
    }

    private static String text(android.app.Activity activity, int id) {
        // Assumes the view with this id is a TextView; any other type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
