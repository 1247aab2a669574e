/*
 * Shows the membership screen: three tier buttons priced 10, 15 and 20 per month each switch a
 * check mark, the price text, the extra benefit rows and the game discount text, and an open
 * button passes the chosen price on to OpenVipAcivity or sends a user who is not logged in to
 * LoginActivity. initSuccessView inflates the layout, binds the annotated fields and calls
 * initView, which sets the fragment itself as click listener so tier clicks reach onClick.
 * selectedVipPrice and intVipMoney are shared by onClick and UserLand, and refreshPrice must run
 * after each price change to keep them in step.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.WebActivity;
import cn.jalnofen.lianyi.client.activity.login.LoginActivity;
import cn.jalnofen.lianyi.client.activity.vedio.OpenVipAcivity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.bean.ShopVipDiscountBean;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.utils.HttpUtils;

import com.joey.library.util.ToastUtil;

//会员特权
public class VipFragment extends BaseFragment {
    private static final String TAG = "VipFragment";
    private View contentView;

    /**
     * vip价格：初级 10  中级15 高级 20
     */
    private int selectedVipPrice = 10;
    /**
     * Set once in initView; the tier cases in onClick read its value1, value2 or value3 to build
     * the game discount text.
     */
    private ShopVipDiscountBean shopDiscountRate;

    private LinearLayout tvVip_2_3;

    @Bind(R.id.chose_primary)
    ImageView chosePrimary;
    @Bind(R.id.chose_middle)
    ImageView choseMiddle;
    @Bind(R.id.chose_hight)
    ImageView choseHight;
    @Bind(R.id.vip_money)
    TextView vipMoney;
    @Bind(R.id.chose_button_primary)
    ImageButton choseButtonPrimary;
    @Bind(R.id.chose_button_middle)
    ImageButton choseButtonMiddle;
    @Bind(R.id.chose_button_hight)
    ImageButton choseButtonHight;
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.vip_open_btn)
    Button vipOpen;
    @Bind(R.id.tv_gameacer)//游戏特权
    TextView gameacer;


    /**
     * 月数
     */
    private int selectedMonthNum = 1;
    /**
     * Kept equal to selectedVipPrice times selectedMonthNum by refreshPrice, and sent as an extra
     * by UserLand.
     */
    private int intVipMoney;
    private TextView tvOpenIntegral, tvOpenToys, tvOpenQuanYi;
    private LinearLayout llVip_2_3;
    private LinearLayout llMiGuInto;

    // 加载数据的业务实现逻辑
    @Override
    public int initDate() {
        // Returns the success state at once; no data is loaded here.
        return LoadingPager.STATES_SUCCSEE;
    }

    // 初始化视图View的操作
    @Override
    public View initSuccessView() {
        // Binding must come right after inflation because initView uses the bound fields at once,
        // and contentView is kept for initView and onCreateView.
        contentView = View.inflate(mContext, R.layout.fragment_vip, null);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView unbinds, which nulls the bound fields while contentView survives; a null
        // chosePrimary marks that case, so the same view is bound again before the superclass
        // builds the view.
        if (contentView != null) {
            if (chosePrimary == null) {
                ButterKnife.bind(this, contentView);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
    }

    protected void initView() {
        titleTV.setText("会员特权");
        // Shows the starting tier price, 10 for 1 month, as ￥10/月.
        refreshPrice();

        // 获取折扣率
        shopDiscountRate = HttpUtils.getShopDiscountRate();
        // These views are looked up by hand rather than through @Bind, so they are set only once
        // initView has run, and onClick relies on them.
        llVip_2_3 = (LinearLayout) contentView.findViewById(R.id.ll_vip_2_3);
        tvVip_2_3 = (LinearLayout) contentView.findViewById(R.id.tv_vip_2_3);

        tvOpenIntegral = (TextView) contentView.findViewById(R.id.tv_open_shoppingintegral);
        tvOpenToys = (TextView) contentView.findViewById(R.id.tv_open_toys);
        tvOpenQuanYi = (TextView) contentView.findViewById(R.id.tv_open_quanyi);
        llMiGuInto = (LinearLayout) contentView.findViewById(R.id.ll_migu_into);

        // The entry row is shown or hidden by a global flag read once here; it gets a click
        // listener either way.
        if (ClientApplication.sIsShowMigu) {
            llMiGuInto.setVisibility(View.VISIBLE);
        } else {
            llMiGuInto.setVisibility(View.GONE);
        }

        choseButtonPrimary.setOnClickListener(this);
        choseButtonMiddle.setOnClickListener(this);
        choseButtonHight.setOnClickListener(this);
        llMiGuInto.setOnClickListener(this);

        vipOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Variable.isLogin) {
                    UserLand();

                } else {
                    ToastUtil.myToast("请先登陆！");
                    // Cached data is cleared before the login screen is opened.
                    Cache.clear();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Launches OpenVipAcivity with the selected price, the month count and the total; vipNumber is
     * the fixed string "1", which parses to 1 and passes the 1 to 99 check, so with the middle
     * tier the extras are 15, 1 and 15.
     */
    public void UserLand() {
        String vipNumber ="1";
        if (!TextUtils.isEmpty(vipNumber)) {


            int intVipNumber = Integer.parseInt(vipNumber);
            if (intVipNumber >= 1&&intVipNumber<=99) {


                Intent openvip = new Intent(getActivity(), OpenVipAcivity.class);
                openvip.putExtra("intSelectedVipPrice", selectedVipPrice);
                openvip.putExtra("intVipNumber", intVipNumber);
                openvip.putExtra("intVipMoney", intVipMoney);
                startActivity(openvip);


            } else {
                ToastUtil.myToast("不在开通范围内（1-99）！");
            }
        } else {
            ToastUtil.myToast("开通月数不能空！");
        }
    }

    private void refreshPrice() {
        // Multiplication binds before the string joins, so price 15 and 1 month give ￥15/月 rather
        // than the two numbers side by side; intVipMoney gets the same product.
        vipMoney.setText("￥" + selectedVipPrice * selectedMonthNum + "/月");
        intVipMoney = selectedVipPrice * selectedMonthNum;
    }

    @Override
    public void onClick(View v) {

        // Each tier case sets its price before calling refreshPrice; in the other order the text
        // and intVipMoney would still show the previous tier.
        switch (v.getId()) {
            case R.id.chose_button_primary:
                chosePrimary.setVisibility(View.VISIBLE);
                choseMiddle.setVisibility(View.GONE);
                choseHight.setVisibility(View.GONE);
                selectedVipPrice = 10;
                refreshPrice();
                // The primary tier hides both extra benefit rows that the middle and high tiers
                // show.
                llVip_2_3.setVisibility(View.GONE);
                //会员特权刷新
                tvVip_2_3.setVisibility(View.GONE);
                tvOpenIntegral.setText("商城10积分");
                tvOpenToys.setText("同名周边玩具9折");
                tvOpenQuanYi.setText("VIP1权益");
                // The discount value is multiplied by 10.0 into a double, so a value1 of 0.8 shows
                // as 8.0折优惠.
                gameacer.setText(shopDiscountRate.getData().getValue1() * 10.0 + "折优惠");
                break;
            case R.id.chose_button_middle:
                chosePrimary.setVisibility(View.GONE);
                choseMiddle.setVisibility(View.VISIBLE);
                choseHight.setVisibility(View.GONE);
                selectedVipPrice = 15;
                refreshPrice();
                llVip_2_3.setVisibility(View.VISIBLE);
                //会员特权刷新
                tvVip_2_3.setVisibility(View.VISIBLE);
                tvOpenIntegral.setText("商城15积分");
                tvOpenToys.setText("同名周边玩具9折");
                tvOpenQuanYi.setText("VIP2权益");
                gameacer.setText(shopDiscountRate.getData().getValue2() * 10.0 + "折优惠");
                break;
            case R.id.chose_button_hight:
                chosePrimary.setVisibility(View.GONE);
                choseMiddle.setVisibility(View.GONE);
                choseHight.setVisibility(View.VISIBLE);
                selectedVipPrice = 20;
                refreshPrice();

                llVip_2_3.setVisibility(View.VISIBLE);
                //会员特权刷新
                tvVip_2_3.setVisibility(View.VISIBLE);
                tvOpenIntegral.setText("商城20积分");
                tvOpenToys.setText("同名周边玩具8折");
                tvOpenQuanYi.setText("VIP3权益");
                gameacer.setText(shopDiscountRate.getData().getValue3() * 10.0 + "折优惠");
                break;
            case R.id.ll_migu_into://点击咪咕进入页面
                String miguRighhts ="http://h5.migufun.com/vip?from=YOUR_MIGU_CHANNEL_ID";
                // Cookies are removed before the page in miguRighhts is opened in WebActivity
                // through the url extra.
                HttpUtils.removeCookie(mContext);
                Intent righhts = new Intent(mContext, WebActivity.class);
                righhts.putExtra("url", miguRighhts);
                righhts.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(righhts);
                break;
        }
        // Every click, including ids not handled above, is also passed on to BaseFragment after
        // the switch.
        super.onClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which onCreateView checks to bind the kept view again.
        ButterKnife.unbind(this);
    }
}
