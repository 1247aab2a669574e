/*
 * Shows one goods item, fetched by the id passed in the intent, and runs the exchange flow that
 * buys it with credits. initView builds the layout and the banner pager, and it defers the detail
 * images until the second part of the scroll container is shown. initData starts the detail
 * request; its success stores goodsInfo and fills the views through dealData. Tapping convert
 * opens a style dialog, which calls back into convert. That path requires an address, then checks
 * credits, asks for confirmation and finally sends the purchase. goodsInfo, address and selfDialog
 * are the shared state across these callbacks.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.activity.login.LoginActivity;
import cn.jalnofen.lianyi.client.bean.GoodsInfoRes;
import cn.jalnofen.lianyi.client.bean.NeedCreditsRes;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.dialog.SelfDialog;
import cn.jalnofen.lianyi.client.dialog.ShowShopParameterlog;
import cn.jalnofen.lianyi.client.holder.ShopFragmentViewPage;
import cn.jalnofen.lianyi.client.model.Address;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.shopmodel.GoodsInfo;
import cn.jalnofen.lianyi.client.utils.UiUtils;
import cn.jalnofen.lianyi.client.view.ScrollViewContainer;
import cn.jalnofen.lianyi.client.widget.ShowSelectGoodsStyleDialog;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The ConvertListener interface is what lets ShowSelectGoodsStyleDialog hand the chosen goods id,
 * spec values and count back to convert.
 */
public class ShopDetailActivity extends BaseActivity implements ShowSelectGoodsStyleDialog.ConvertListener{

    @Bind(R.id.shopdetail_return)
    ImageButton shopdetailReturn;
    @Bind(R.id.contaoner)
    ScrollViewContainer scrollViewContainer;
    @Bind(R.id.images_ll)
    LinearLayout imagesLiner;
    @Bind(R.id.fragment_pager)
    FrameLayout pagerLayout;
    /**
     * Created in initView, its auto-scroll is started in onResume and stopped in onPause, and it
     * receives the banner list in dealData. The null checks cover lifecycle calls that come before
     * initView.
     */
    private ShopFragmentViewPage fragmentViewPage;
    @Bind(R.id.goods_name)
    TextView goodsNameTv;
    @Bind(R.id.goods_des)
    TextView goodsDesTv;
    @Bind(R.id.tv_goods_id)
    TextView goodsIdTv;
    @Bind(R.id.tv_freight)
    TextView freight;
    @Bind(R.id.originalprice)
    TextView originalPrice;
    @Bind(R.id.tv_score)
    TextView scoreTv;
    @Bind(R.id.tv_vip_discount_rate)
    TextView vipDiscountRate;
    @Bind(R.id.tv_shop_converted)
    TextView shopConverted;
    //收货地址
    private Address address;

    /**
     * Kept as a field so the yes and no callbacks can dismiss the same dialog; a new one replaces
     * it on each successful credit check.
     */
    private SelfDialog selfDialog;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_shopdetail_info);
        // Binding must come before any use of the annotated fields. The return button is not in
        // the @OnClick list, so its listener is set by hand and reaches onClick through the
        // shopdetail_return case.
        ButterKnife.bind(this);
        shopdetailReturn.setOnClickListener(this);
        TextView goodDetailTitle = new TextView(this);
        goodDetailTitle.setTextSize(15,2);
        goodDetailTitle.setText("商品参数");
        // The callback can fire many times, but the child-count guard adds the images only on the
        // first call after goodsInfo exists. If the details arrive later, the images appear on the
        // next showing.
        scrollViewContainer.setOnSecondViewShowListener(new ScrollViewContainer.OnSecondViewShowListener() {
            @Override
            public void onSecondViewShow() {
                //商品详情中的图片加载
                // Before the details have come there is nothing to show yet.
                if(imagesLiner.getChildCount()<=0&&goodsInfo!=null){
                    List<GoodsInfo.GoodsPicDetailInfo> goodsPicDetailInfoList = goodsInfo.getItemDetail();
                    if(goodsPicDetailInfoList!=null&&!goodsPicDetailInfoList.isEmpty()){
                        for(GoodsInfo.GoodsPicDetailInfo goodsPicDetailInfo :goodsPicDetailInfoList){
                            ImageView image = new ImageView(ShopDetailActivity.this);
                            // Each image fills the width and height of the list.
                            image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT));
                            // Each image file name is appended to the fixed server prefix, and
                            // Picasso loads it asynchronously into its view.
                            Picasso.with(UiUtils.getContext()).load("http://203.0.113.10:8080/ripple"+goodsPicDetailInfo.imgFilename).into(image);

                            image.setScaleType(ImageView.ScaleType.CENTER);
                            imagesLiner.addView(image);
                        }
                    }
                }
            }
        });
         fragmentViewPage = new ShopFragmentViewPage(this);
         pagerLayout.addView(fragmentViewPage.mHodlerView);


    }


    @Override
    protected void onResume() {
        super.onResume();
        if (fragmentViewPage!=null){
            fragmentViewPage.startAuto();
        }
    }

    @Override
    protected void initData() {
        // The id is shown at once, before the request returns. The name is read but not used by
        // any shown code.
        Intent intent=getIntent();
        if(intent!=null){
            goodsId = intent.getStringExtra("id");
            goodsName = intent.getStringExtra("name");
            goodsIdTv.setText(goodsId);
            getRequest();
        }else {
            finish();
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        if(fragmentViewPage!=null){
            fragmentViewPage.stopAuto();
        }
    }

    /**
     * Called only from a successful detail response, so goodsInfo is set here. When both now
     * prices are non-empty, the second check wins: with a now credit price of 500 and a now price
     * of 450, the text ends as 原价450积分.
     */
    private void dealData(){
        goodsNameTv.setText(goodsInfo.getName());
        goodsDesTv.setText(goodsInfo.getDes());
        //设置原价为中划线
        scoreTv.getPaint().setFlags(scoreTv.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice.setText(goodsInfo.getDiscountCreditPrice()+"积分");
        setvipDiscountRateData();

        shopConverted.setText(goodsInfo.getSalesNum()+"个");
        freight.setText("￥"+goodsInfo.getDeliveryCost());
        if(!TextUtils.isEmpty(goodsInfo.getNowCreditPrice())){
            scoreTv.setText("原价" + goodsInfo.getNowCreditPrice() + "积分");
        }
        if(!TextUtils.isEmpty(goodsInfo.getNowPrice())) {
            scoreTv.setText("原价" + goodsInfo.getNowPrice() + "积分");
        }
        fragmentViewPage.setDateAndRefushHolderView(goodsInfo.getItemBanner());
    }

    /**
     * The rate is multiplied by 10 for display, so a rate of 0.8 shows as 8.0折. When logged out,
     * the VIP3 label is shown. A logged-in VIP whose grade is not 1, 2 or 3 gets no new text. The
     * cached user is read in both cases, but it is only used when logged in.
     */
    private void setvipDiscountRateData(){
        User user = Cache.getUser();
        if(!Variable.isLogin){
            vipDiscountRate.setText("VIP3  "+(goodsInfo.getDiscountRate()*10.0)+"折");
        }else {
            if(1==user.getIsVip()){
                int vipGrade = user.getVipGrade();
                if(1==vipGrade){
                    vipDiscountRate.setText("VIP1  "+(goodsInfo.getDiscountRate()*10.0)+"折");
                }
                if(2==vipGrade){
                    vipDiscountRate.setText("VIP2  "+(goodsInfo.getDiscountRate()*10.0)+"折");
                }
                if(3==vipGrade){
                    vipDiscountRate.setText("VIP3  "+(goodsInfo.getDiscountRate()*10.0)+"折");
                }
            }else {
                vipDiscountRate.setText("您不是VIP");
            }
        }
    }


    /**
     * parse builds a GoodsInfoRes, which is what makes the cast in onSuccess hold. onFinish runs
     * closeNetDialog after success and after failure alike.
     */
    private void getRequest(){
        getAPI().getGoodsDetailInfoById(goodsId,new HttpListenerRep<BaseResponseBean>() {

            @Override
            public void onSuccess(BaseResponseBean result) {
                GoodsInfoRes goodsInfoRes = (GoodsInfoRes) result;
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
                return gson.fromJson(json,GoodsInfoRes.class);
            }
        });
    }

    private GoodsInfo goodsInfo;
    private String goodsId;
    private String goodsName;
    /**
     * Clicks on the convert and parameter views come through the generated binder. The return
     * button arrives through the listener set in initView.
     */
    @OnClick({R.id.convert,R.id.rl_shop_parameter})
    @Override
    public synchronized void onClick(View v) {
        switch (v.getId()){
            case R.id.shopdetail_return:
                finish();
                break;
            case R.id.convert:

                // A logged-out user has the cache cleared and is sent to log in. Otherwise, the
                // style dialog opens only once the details have loaded; before then, the click
                // does nothing.
                if(!Variable.isLogin){
                    Cache.clear();
                    Intent intentlogin = new Intent(this, LoginActivity.class);
                    startActivityForResult(intentlogin, Variable.Request.REQUEST_LOGIN);
                }else if(goodsInfo!=null){
                    goodsInfo.getGoodsTypeAllInfoList();
                    ShowSelectGoodsStyleDialog showSelectGoodsStyleDialog = new ShowSelectGoodsStyleDialog(goodsInfo);
                    showSelectGoodsStyleDialog.setConvertListener(this);
                    showSelectGoodsStyleDialog.show(getFragmentManager(), "ShowSelectGoodsStyle");

                }
                break;
            case R.id.rl_shop_parameter:
                // The parameters come with the details.
                if(goodsInfo==null){
                    break;
                }
                ShowShopParameterlog showParameter = new ShowShopParameterlog(goodsInfo);
            showParameter.show(getFragmentManager(), "showParameter");




                break;

        }
    }
    /**
     * parse builds a NeedCreditsRes for the cast below. If credits suffice, confirming sends the
     * purchase with the same id, spec values and count. If they fall short, the shortfall is
     * shown: a value of 120 gives 您还缺少120积分. A shortfall of zero or less shows nothing.
     */
    private void checkCreditEnough(final String id, final List<String> valueList, final int buyNum){
        getAPI().checkCreditEnough(id,valueList,buyNum, new HttpListenerRep<BaseResponseBean>() {
            @Override
            public void onFinish() {
                closeNetDialog();
            }

            @Override
            public void onSuccess(BaseResponseBean result) {
                NeedCreditsRes needCreditsRes = (NeedCreditsRes) result;
                NeedCreditsRes.NeedCredits needCredits = needCreditsRes.getData();
                if(needCredits.isEnough()){
                    selfDialog = new SelfDialog(ShopDetailActivity.this);
                    selfDialog.setTitle("提醒");
                    selfDialog.setMessage("是否确定购买？");
                    selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            sendPurchaseReq(id,valueList,buyNum);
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
                }else {
                     if(needCredits.getShortCredit()>0){
                        ToastUtil.myToast("您还缺少"+needCredits.getShortCredit()+"积分");
                     }
                }
            }

            @Override
            public void onFailure(BaseResponseBean result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public BaseResponseBean parse(String json) {
                Gson gson = new Gson();
                return gson.fromJson(json,NeedCreditsRes.class);
            }
        });
    }

    /**
     * The address added on the add-address screen (request and result code REQUEST_ADDRESS), as the
     * order confirmation takes it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be REQUEST_ADDRESS, and the intent must be present, before the address
        // is replaced.
        if (Variable.Request.REQUEST_ADDRESS == resultCode && requestCode == Variable.Request.REQUEST_ADDRESS && null != data) {
            address = (Address) data.getSerializableExtra("address");
        }
    }

    /**
     * Reached only from the confirmation dialog, which checkCreditEnough opens only when called
     * from convert with a non-null address, so the address fields are set here. On success the
     * activity closes.
     */
    private void sendPurchaseReq(String goodsId, List<String> valueIds, int buyNum){
        getAPI().purchaseReq(goodsId, address.getMasteraddress(), address.getMastername(), address.getMastermobile(), valueIds, buyNum, new HttpListenerRep<BaseResponseBean>() {
            @Override
            public void onFinish() {
                closeNetDialog();
            }

            @Override
            public void onSuccess(BaseResponseBean result) {
                ToastUtil.myToast("兑换成功");
                finish();
            }

            @Override
            public void onFailure(BaseResponseBean result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public BaseResponseBean parse(String json) {
                Gson gson = new Gson();
                return gson.fromJson(json,BaseResponseBean.class);
            }
        });
    }

    /**
     * 兑换商品
     * @param goodsId    商品ID
     * @param valueIds   规格值ID列表
     * @param buyNum    数量
     */
    @Override
    public void convert(String goodsId,List<String> valueIds, int buyNum) {
        // A cached user whose id is not "1" may go on. Any other case opens login with a plain
        // startActivity, so no result comes back here.
        if(null != Cache.getUser()&& !Cache.getUser().getId().equals("1")) {
            if (address == null) {
                // Without an address, the user is sent to add one, with REQUEST_ADDRESS. The
                // purchase does not go on from this point.
                Intent intent = new Intent(this, AddAddressActivity.class);
                startActivityForResult(intent, Variable.Request.REQUEST_ADDRESS);
            } else {
                checkCreditEnough(goodsId, valueIds,buyNum);
            }
        }else{
            Intent intent =new Intent();
            intent.setClass(this,LoginActivity.class);
            startActivity(intent);
        }
    }
}
