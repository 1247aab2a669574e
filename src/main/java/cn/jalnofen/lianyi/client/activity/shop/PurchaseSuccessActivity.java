/*
 * Shows the receipt after an exchange succeeds. initData reads the receiver's Address, the
 * quantity, the purchaseetspecial text, the image, the name, the prices and the totals from intent
 * extras. setalldata then writes them into the bound views and loads the picture with Picasso.
 * Every value comes from the starting intent; apart from the image load, nothing is requested
 * here.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.model.Address;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.squareup.picasso.Picasso;

public class PurchaseSuccessActivity extends BaseActivity {



    @Bind(R.id.tv_shop_addressee_name)
    TextView addresseename;
    @Bind(R.id.tv_shop_addressee_number)
    TextView addresseenumber;
    @Bind(R.id.tv_shop_dizhi)
    TextView shopdizhi;
    @Bind(R.id.tv_buy_num)
    TextView shopbuynum;

    @Bind(R.id.tv_shop_deliveryCost)
    TextView shopdeliveryCost;
    @Bind(R.id.specialET)
    TextView special;
    @Bind(R.id.iv_shop_img)
    ImageView shopimg;

    @Bind(R.id.tv_shop_yigong)
    TextView tvshopyigong;

    @Bind(R.id.tv_shop_name)
    TextView shopname;

    @Bind(R.id.tv_shopzhekoujifen)
    TextView shopzhekoujifen;

    @Bind(R.id.tv_shop_original_jifen)
    TextView tvshoporiginaljifen;

    @Bind(R.id.tv_vip_discount_rate)
    TextView vipdiscountrate;

    private Address address;
    private int purchaseabuyNum;
    private String purchaseetspecial;
    private String purchaseImage;
    private String purchaseName;
    private int purchaseDiscount;
    private int purchaseCredits;
    private String purchaseResRate;
    private float purchasetotal; //合计支付
    private float deliveryCost; //运费


    @Override
    protected void initView() {
        setContentView(R.layout.activity_purchase_success);

    }

    @Override
    protected void initData() {
        setTitle("兑换成功", true);

        address = (Address) getIntent().getSerializableExtra("purchaseaddress");
        // Missing extras fall back to defaults: quantity, discount and credits to 1, the total and
        // the delivery cost to 0.0.
        purchaseabuyNum = getIntent().getIntExtra("purchaseabuyNum", 1); //默认是一个
        purchaseetspecial = getIntent().getStringExtra("purchaseetspecial");
        purchaseImage = getIntent().getStringExtra("purchaseImage");
        purchaseName = getIntent().getStringExtra("purchaseName");
        purchaseDiscount = getIntent().getIntExtra("purchaseDiscount", 1);
        // The original price that is shown struck through comes from the "purchaseResCredits" key.
        purchaseCredits = getIntent().getIntExtra("purchaseResCredits", 1);
        purchaseResRate = getIntent().getStringExtra("purchaseResRate");
        purchasetotal= getIntent().getFloatExtra("purchasetotal", 0.0f);
        deliveryCost=getIntent().getFloatExtra("purchaseDeliveryCost", 0.0f);
        setalldata();
    }

    /**
     * Needs the "purchaseaddress" extra: address is dereferenced without a null check, so a
     * missing Address throws here.
     */
    private void setalldata() {


        addresseename.setText(address.getMastername());  // 收货人姓名
        addresseenumber.setText(address.getMastermobile()); // 收货人电话
        shopdizhi.setText("收货地址:" + address.getMasteraddress());  // 收货地址
        shopbuynum.setText("x" + purchaseabuyNum);
        special.setText(purchaseetspecial);
        // Floats are concatenated as Java prints them, so 12.5f shows as ￥12.5 and 10f as ￥10.0.
        shopdeliveryCost.setText("￥" + deliveryCost); //运费
        tvshopyigong.setText("￥" + purchasetotal);
        Picasso.with(UiUtils.getContext())
                .load(purchaseImage)
                .into(shopimg);   //设置商品图片
        shopname.setText(purchaseName);   //设置商品名称

        shopzhekoujifen.setText("￥" + purchaseDiscount); //现价

        // ORing in STRIKE_THRU_TEXT_FLAG keeps whatever other flags the paint already has.
        tvshoporiginaljifen.getPaint().setFlags(tvshoporiginaljifen.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        tvshoporiginaljifen.setText("原价:" + "￥" + purchaseCredits);  //原价

        vipdiscountrate.setText("￥" + purchaseResRate);  //vip打折率

    }
}
