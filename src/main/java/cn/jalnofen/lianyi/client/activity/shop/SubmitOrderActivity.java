/*
 * Lets the user review a shop order passed in the intent, pick a delivery address and submit the
 * order. initData reads the order, lists its goods, and shows the goods sum, the delivery fee and
 * the grand total. Tapping the address area opens the address screen for a result, and
 * onActivityResult stores the returned Address and fills the address views. Submitting is refused
 * while no address is held; otherwise the contact name, mobile and address are copied onto order
 * before it is sent, and a successful reply opens the confirmation screen with the order the
 * server returned.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.ShopOrderGoodsListAdapter;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.Address;
import cn.jalnofen.lianyi.client.model.Goods;
import cn.jalnofen.lianyi.client.model.ShopOrder;

import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SubmitOrderActivity extends BaseActivity {

    @Bind(R.id.nameTV)
    TextView nameTV;
    @Bind(R.id.addressTV)
    TextView addressTV;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.priceTV)
    TextView priceTV;
    @Bind(R.id.feeTV)
    TextView feeTV;
    @Bind(R.id.totalTV)
    TextView totalTV;
    @Bind(R.id.submitTV)
    TextView submitTV;
    @Bind(R.id.inputTV)
    TextView inputTV;

    @Bind(R.id.shopNameTV)
    TextView shopNameTV;

    /**
     * Stays null until an address comes back from the address screen, and the submit branch checks
     * it to block an order with no recipient.
     */
    private Address address = null;

    private ShopOrder order;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_submit_order);
        setTitle("提交订单");
    }

    @Override
    protected void initData() {
        // The caller must put a ShopOrder under "order", because its goods list and shop are read
        // right away.
        order = (ShopOrder) getIntent().getSerializableExtra("order");

        ArrayList<Goods> goodsList = order.getGoods();

        ShopOrderGoodsListAdapter adapter = new ShopOrderGoodsListAdapter(mContext, goodsList);
        listView.setAdapter(adapter);

        // The goods total is summed exactly, then kept as a double. Each line adds quantity times
        // unit price, for example 3 × 2.50 = 7.5.
        BigDecimal total = BigDecimal.ZERO;
        for (Goods goods : goodsList) {
            BigDecimal b1 = new BigDecimal("" + goods.getNumber());
            BigDecimal b2 = new BigDecimal(goods.getPrice());
            total = total.add(b1.multiply(b2));
        }
        double price = total.doubleValue();
        shopNameTV.setText(order.getShop().getShopname());
        priceTV.setText("合计：￥" + price);
        feeTV.setText("另加配送费" + order.getDeliveryprice() + "元");

        // The grand total adds the delivery price to the goods sum, for example 7.5 + 5 = 12.5,
        // which is shown as "12.5元".
        BigDecimal b1 = new BigDecimal(order.getDeliveryprice());
        BigDecimal b2 = new BigDecimal("" + price);
        totalTV.setText(b1.add(b2).doubleValue() + "元");
    }

    @OnClick({R.id.addressFL, R.id.submitTV})
    @Override
    public synchronized void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addressFL:
                intent = new Intent(mContext, AddAddressActivity.class);
                // The current address, which is null on the first visit, is passed along so the
                // address screen can start from it.
                intent.putExtra("address", address);
                // REQUEST_ADDRESS is matched in onActivityResult. The address screen must also
                // return it as the result code for the choice to be kept.
                startActivityForResult(intent, Variable.Request.REQUEST_ADDRESS);
                break;
            case R.id.submitTV:
                if (address == null) {
                    ToastUtil.myToast("请填写收货地址");
                    return;
                }
                // Recipient details are copied onto the order only at submit time, so the most
                // recently chosen address is the one that gets sent.
                order.setMastername(address.getMastername());
                order.setMastermobile(address.getMastermobile());
                order.setMasteraddress(address.getMasteraddress());
                getAPI().newShoporder(order, new HttpListener<ShopOrder>() {
                    @Override
                    public void onSuccess(NetResult<ShopOrder> result) {
                        // The server's order, not the local one, goes to the confirmation screen,
                        // so whatever the server filled in is what is shown there.
                        ShopOrder returnOrder = result.getData();
                        intent = new Intent(mContext, ShopOrderConfirmActivity.class);
                        intent.putExtra("order", returnOrder);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(NetResult<ShopOrder> result) {
                        ToastUtil.myToast(result.getMsg());
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and failure, and it closes the network
                        // dialog.
                        closeNetDialog();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Variable.Request.REQUEST_ADDRESS:
                // Only result code REQUEST_ADDRESS is read as carrying an address. Any other result
                // keeps the previous address and display.
                if (resultCode == Variable.Request.REQUEST_ADDRESS) {
                    address = (Address) data.getSerializableExtra("address");
                    // The prompt is hidden once real recipient details replace it.
                    inputTV.setVisibility(View.GONE);
                    nameTV.setText(address.getMastername() + "    " + address.getMastermobile());
                    addressTV.setText(address.getMasteraddress());
                    // The submit button is marked selected once an address exists, which the
                    // layout can use to style it as ready.
                    submitTV.setSelected(true);
                }
                break;
        }
    }

}
