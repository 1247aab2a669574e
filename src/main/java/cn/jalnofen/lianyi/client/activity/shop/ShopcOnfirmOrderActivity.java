/*
 * Shows a confirmation page for buying one shop item and places the order. initData reads the item
 * id, the chosen option values and the price figures from the launching Intent, then getRequest
 * fetches the item details. Only when the details arrive is goodsInfo set and the views filled by
 * dealData, and the plus, minus and submit handlers do nothing while goodsInfo is still null.
 * Submitting runs a server credit check with the current quantity and, when credits suffice, shows
 * a no-returns dialog. Confirming that dialog sends the order through sendShopOrder, which opens
 * the success screen and finishes this activity.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.activity.login.LoginActivity;
import cn.jalnofen.lianyi.client.activity.user.DeliveryAddressActivity;
import cn.jalnofen.lianyi.client.bean.CreditsRes;
import cn.jalnofen.lianyi.client.bean.GoodsInfoRes;
import cn.jalnofen.lianyi.client.bean.NeedCreditsRes;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.dialog.SelfDialog;
import cn.jalnofen.lianyi.client.model.Address;
import cn.jalnofen.lianyi.client.shopmodel.GoodsInfo;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity handles its own clicks, and the ViewBinder routes the four bound click views into
 * onClick.
 */
public class ShopcOnfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_shop_img)
    ImageView shopImg;
    @Bind(R.id.tv_shop_name)
    TextView shopName;
    @Bind(R.id.tv_shopzhekoujifen)
    TextView shopzhekoujifen;
    @Bind(R.id.tv_shop_original_jifen)
    TextView originaljifen;
    @Bind(R.id.tv_shop_deliveryCost)
    TextView shopdeliveryCost;
    @Bind(R.id.tv_vip_discount_rate)
    TextView shopDiscountRate;
    @Bind(R.id.tv_buy_num)
    TextView buyNumTv;
    @Bind(R.id.specialET)
    EditText etspecial;
    @Bind(R.id.tv_shop_heji_yigong)
    TextView shopHejiYigong;
    @Bind(R.id.tv_shop_dizhi)
    TextView putAddressBtn;
    @Bind(R.id.tv_shop_addressee_name)
    TextView addresseeName;
    @Bind(R.id.tv_shop_addressee_number)
    TextView addresseeNumber;
    @Bind(R.id.tv_shop_fb_dizhi)
    TextView shopfbdizhi;
    @Bind(R.id.tv_shop_goshopping)
    TextView shopGoshopping;

    /**
     * Quantity shown on screen, kept from 1 to 10 by the plus and minus buttons and read when
     * submit is tapped.
     */
    private int buyNum = 1;
    /**
     * Option values from the launching Intent, passed unchanged to both the credit check and the
     * order request; null if the extra was absent.
     */
    private ArrayList<String> mReviewWords;
    private int goodsInjifen;
    private String goodsInID;
    private GoodsInfo goodsInfo;
    private Address address;// 消费者收货地址
    /**
     * Price figures from the Intent, each 0 when its extra is missing. dataResCredits is shown
     * struck through as the original price, dataResDiscount is the per-unit price used in every
     * total, and dataResDiscountRate times 10 gives the member discount shown.
     */
    private int dataResCredits;
    private double dataResDiscountRate;
    private int dataResDiscount;
    private SelfDialog selfDialog;
    private CreditsRes.Credits credits;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_submit_order);
    }

    /**
     * Appended by ListToString after each entry it writes.
     */
    private static final String SEP1 = "";


    @Override
    protected void initData() {
        setTitle("确认订单", true);
        goodsInID = getIntent().getStringExtra("goodsInID");
        mReviewWords = (ArrayList<String>) getIntent().getSerializableExtra("goodsmapValueList");
        goodsInjifen = getIntent().getIntExtra("goodsInjifen", 0);
        dataResDiscount = getIntent().getIntExtra("creditsResDiscount", 0);
        dataResCredits = getIntent().getIntExtra("creditsResCredits", 0);
        dataResDiscountRate = getIntent().getDoubleExtra("creditsResDiscountRate", 0);
        // The request runs last because it sends goodsInID, which must already have been read
        // above.
        getRequest();


    }

    //请求结果获取，填充数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be REQUEST_ADDRESS. Any other pair, a null Intent or a missing address
        // leaves the current address and views as they were.
        if (Variable.Request.REQUEST_ADDRESS == resultCode && requestCode == Variable.Request.REQUEST_ADDRESS) {
            if (null != data) {
                // The field is overwritten before the null check, so a result without the extra
                // leaves address null and the next submit goes to the add-address screen.
                address = (Address) data.getSerializableExtra("address");
                if (address != null) {
                    shopfbdizhi.setVisibility(View.GONE);
                    addresseeName.setVisibility(View.VISIBLE);
                    addresseeNumber.setVisibility(View.VISIBLE);
                    putAddressBtn.setVisibility(View.VISIBLE);
                    putAddressBtn.setText("收货地址:" + address.getMasteraddress());
                    addresseeName.setText(address.getMastername());
                    addresseeNumber.setText(address.getMastermobile());
                    return;
                }
            }
        }
    }


    private void dealData() {
        // The image URL is a fixed server prefix plus the item's file name; the purchaseImage
        // extra builds the same string.
        Picasso.with(UiUtils.getContext()).
                load("http://203.0.113.10:8080/ripple" + goodsInfo.getImgFilename())
                .into(shopImg);

        shopName.setText(goodsInfo.getName());
        shopzhekoujifen.setText("￥" + dataResDiscount);
        // OR-ing in the strike-through flag keeps the paint's other flags, and the text is struck
        // even when neither check below sets it.
        originaljifen.getPaint().setFlags(originaljifen.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both checks write the same text, so it appears when either the credit price or the cash
        // price is non-empty.
        if (!TextUtils.isEmpty(goodsInfo.getNowCreditPrice())) {
            originaljifen.setText("原价：￥" + dataResCredits);
        }

        if (!TextUtils.isEmpty(goodsInfo.getNowPrice())) {
            originaljifen.setText("原价：￥" + dataResCredits);
        }
        // With a rate of 0.8 this shows 8.0 between the two labels, because the double product is
        // concatenated as it is.
        shopDiscountRate.setText("会员价" + dataResDiscountRate * 10 + "折");
        shopdeliveryCost.setText("￥" + goodsInfo.getDeliveryCost());
        // The shown count matches buyNum's starting value of 1, and the total below is for a
        // single unit: a price of 80 with delivery 10 reads 90.
        buyNumTv.setText("1");
        shopHejiYigong.setText("￥" + (dataResDiscount + goodsInfo.getDeliveryCost()));
    }

    @Override
    @OnClick({R.id.tv_shop_goshopping, R.id.btn_plus, R.id.btn_minus, R.id.btn_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_address:
                Intent intent = new Intent(ShopcOnfirmOrderActivity.this, DeliveryAddressActivity.class);
                startActivityForResult(intent, Variable.Request.REQUEST_ADDRESS);
                break;
            case R.id.btn_plus://商城增加数量
                // The upper bound is 10; a tap at 10, or before the details have come, does nothing.
                if (buyNum + 1 <= 10 && goodsInfo != null) {
                    buyNum += 1;
                    buyNumTv.setText(buyNum + "");
                    // Delivery is charged once per order, not per unit: 3 units at 80 with
                    // delivery 10 total 250.
                    shopHejiYigong.setText("￥" + (dataResDiscount * buyNum + goodsInfo.getDeliveryCost()));
                }
                break;
            case R.id.btn_minus://商城减少数量
                // The lower bound is 1; a tap at 1, or before the details have come, does nothing.
                if (buyNum - 1 > 0 && goodsInfo != null) {
                    buyNum -= 1;
                    buyNumTv.setText(buyNum + "");
                    shopHejiYigong.setText("￥" + (dataResDiscount * buyNum + goodsInfo.getDeliveryCost()));
                }
                break;

            // Submitting is gated in order: login first, then an address, then the goods details,
            // then the server credit check. Each earlier gate returns before the later ones run.
            case R.id.tv_shop_goshopping://商城提交订单
                if (!Variable.isLogin) {
                    Cache.clear();
                    Intent loginintent = new Intent(this, LoginActivity.class);
                    // onActivityResult acts only on REQUEST_ADDRESS, so returning from login with
                    // REQUEST_LOGIN changes nothing on this screen.
                    startActivityForResult(loginintent, Variable.Request.REQUEST_LOGIN);
                    return;
                }
                if (address == null) {
                    // This uses REQUEST_ADDRESS, the same as the address picker, so a result coded
                    // REQUEST_ADDRESS from here goes through the same branch in onActivityResult.
                    Intent addAddressintent = new Intent(this, AddAddressActivity.class);
                    startActivityForResult(addAddressintent, Variable.Request.REQUEST_ADDRESS);
                    return;
                }
                if (goodsInfo == null) {
                    return;
                }

                // The check runs with buyNum as it is now. The callbacks read this parameter, so
                // later taps on plus or minus do not change what the dialog and the order use.
                checkCreditEnough(goodsInID, mReviewWords, buyNum);

                break;
        }
    }

    /**
     * 获取商品详情，刷新界面
     */
    private void getRequest() {
        // goodsInfo stays null until onSuccess, and the guards in onClick depend on that. On
        // failure only a toast appears, and the page keeps its layout defaults.
        getAPI().getGoodsDetailInfoById(goodsInID, new HttpListenerRep<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean result) {
                // The cast holds because parse below builds a GoodsInfoRes from the JSON.
                GoodsInfoRes goodsInfoRes = ((GoodsInfoRes) result);
                goodsInfo = goodsInfoRes.getData();
                dealData();
            }

            @Override
            public void onFailure(BaseResponseBean result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {
                closeNetDialog();
            }

            @Override
            public BaseResponseBean parse(String json) {
                Gson gson = new Gson();
                return gson.fromJson(json, GoodsInfoRes.class);
            }
        });
    }


    //确认积分
    private void checkCreditEnough(final String id, final List<String> valueList, final int buyNum) {
        // The parameters are final so the callbacks can use them, and buyNum here shadows the
        // field.
        getAPI().checkCreditEnough(id, valueList, buyNum, new HttpListenerRep<BaseResponseBean>() {
            @Override
            public void onFinish() {
                closeNetDialog();
            }

            @Override
            public void onSuccess(BaseResponseBean result) {

                NeedCreditsRes needCreditsRes = (NeedCreditsRes) result;
                NeedCreditsRes.NeedCredits needCredits = needCreditsRes.getData();

                // When credits fall short, a toast names the missing amount only if shortCredit is
                // positive. Otherwise nothing is shown and the page stays as it is.
                if (!needCredits.isEnough()) {
                    if (needCredits.getShortCredit() > 0) {
                        ToastUtil.myToast("您还缺少" + needCredits.getShortCredit() + "积分");
                    }
                } else {
                    // A new dialog is built for each successful check and replaces any earlier one
                    // in selfDialog, so the dismiss calls act on the latest one.
                    selfDialog = new SelfDialog(ShopcOnfirmOrderActivity.this);
                    selfDialog.setTitle("提醒");
                    selfDialog.setMessage("购买后不支持退货！");
                    selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // The purchase request is only sent here. The success screen opens and
                            // this activity finishes when the server has taken the order.
                            Intent purchaseSuccess = new Intent(ShopcOnfirmOrderActivity.this, PurchaseSuccessActivity.class);
                            purchaseSuccess.putExtra("purchaseaddress", address);
                            purchaseSuccess.putExtra("purchaseabuyNum", buyNum);
                            String sEtspecial = etspecial.getText().toString();
                            purchaseSuccess.putExtra("purchaseetspecial", sEtspecial);
                            // Uses the same formula as the on-screen total, with the quantity
                            // captured at the check: 2 units at 80 with delivery 10 give 170.
                            float total = dataResDiscount * buyNum + goodsInfo.getDeliveryCost();
                            purchaseSuccess.putExtra("purchasetotal", total);
                            purchaseSuccess.putExtra("purchaseDeliveryCost", goodsInfo.getDeliveryCost());
                            purchaseSuccess.putExtra("purchaseImage", "http://203.0.113.10:8080/ripple" + goodsInfo.getImgFilename());
                            purchaseSuccess.putExtra("purchaseName", goodsInfo.getName());
                            purchaseSuccess.putExtra("purchaseDiscount", dataResDiscount);
                            purchaseSuccess.putExtra("purchaseResCredits", dataResCredits);
                            purchaseSuccess.putExtra("purchaseResRate", "会员价" + dataResDiscountRate * 10 + "折");
                            purchaseSuccess.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sendShopOrder(id, valueList, buyNum, purchaseSuccess);
                            // The dialog closes as soon as the order request is sent, without
                            // waiting for its result. If the order then fails, only a toast
                            // appears and the page stays open.
                            selfDialog.dismiss();
                        }
                    });

                    selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            selfDialog.dismiss();
                        }
                    });

                    selfDialog.show();

                }
            }

            @Override
            public void onFailure(BaseResponseBean result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public BaseResponseBean parse(String json) {
                Gson gson = new Gson();
                return gson.fromJson(json, NeedCreditsRes.class);
            }
        });
    }


    //商城提交订单
    private void sendShopOrder(String id, final List<String> valueList, int buyNum, final Intent purchaseSuccess) {
        // address is read at confirm time. Submit reaches this only after the address gate, so it
        // holds the address last returned to onActivityResult.
        getAPI().purchaseReq(id, address.getMasteraddress(), address.getMastername(),
                address.getMastermobile(), valueList, buyNum, new HttpListenerRep<BaseResponseBean>() {
                    @Override
                    public void onFinish() {
                        closeNetDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponseBean result) {
                        // The response body is not inspected: any success starts the prepared
                        // Intent and closes this page.
                        startActivity(purchaseSuccess);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponseBean result) {
                        ToastUtil.myToast(result.getMsg());
                    }

                    @Override
                    public BaseResponseBean parse(String json) {
                        // The reply is parsed as the plain base bean, since only its msg is read,
                        // in onFailure.
                        Gson gson = new Gson();
                        return gson.fromJson(json, BaseResponseBean.class);
                    }
                });
    }

    /**
     * Flattens a list into one string. Nested lists are handled by recursion, and Map and null
     * entries are dropped. Every other entry is appended in its string form, followed by SEP1. For
     * [a, [b, c], a map, null] it appends a, then b and c through the recursion, then SEP1 after
     * the nested part.
     */
    public static String ListToString(List<?> list) {
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == null || list.get(i) == "") {
                    continue;
                }
                if (list.get(i) instanceof List<?>) {
                    sb.append(ListToString((List<?>) list.get(i)));
                    sb.append(SEP1);
                } else if (list.get(i) instanceof Map<?, ?>) {
                    continue;
                } else {
                    sb.append(list.get(i));
                    sb.append(SEP1);
                }
            }
        }
        return sb.toString();
    }
}
