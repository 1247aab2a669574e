/*
 * Shows the screen after a VIP purchase. It marks the cached user as VIP, turns the level code
 * passed in the "openVIPintlv" extra into display text, and fills in the avatar, name, message and
 * benefit labels. initView reads the user. initData then sets the VIP flag and grade, fetches the
 * shop discount bean, finds the views and fills them through setParameters and then setRights. The
 * raw level code in intVipLv drives the message and every benefit label: codes 10, 15 and 20 are
 * recognised, and any other value falls back to generic text. The benefit buttons either show a
 * toast or open another screen.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.activity.WebActivity;
import cn.jalnofen.lianyi.client.activity.shop.AddAddressActivity;
import cn.jalnofen.lianyi.client.activity.vedio.OpenVipAcivity;
import cn.jalnofen.lianyi.client.bean.ShopVipDiscountBean;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.utils.HttpUtils;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.joey.library.util.ToastUtil;
import com.squareup.picasso.Picasso;
import com.ta.utdid2.android.utils.StringUtils;

/**
 * 购买VIP成功页面显示
 */
public class PaymentSuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * User object from Cache.getUser(). initData sets its VIP flag and grade, and the avatar and
     * name are read from it.
     */
    private User userinfo;
    private ImageView successopenIV, successopenVIP1;
    private TextView successID, successTV,openJiFen,openWanJu;

    //VIP成功页面显示下方权益图片
    private  TextView tvOpenVIP2t3,openGameacer;
    private LinearLayout llOpenVIP2_3;
    private Button tv_integral;
    private Button  btn_game;
    /**
     * Raw level code from the intent, 0 when the extra is absent. openVIPlv maps 10, 15 and 20 to
     * display levels "1", "2" and "3".
     */
    private int intVipLv;
    /**
     * Discount rates that openShop reads, only for codes 10, 15 and 20.
     */
    private ShopVipDiscountBean shopDiscountRate;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_payment_success);
        setTitle("开通成功");
        userinfo = Cache.getUser();

    }

    @Override
    protected void initData() {
        // Relies on userinfo already being set by initView; the grade is set on the same object
        // two lines below.
        userinfo.setIsVip(1);
        intVipLv = getIntent().getIntExtra("openVIPintlv", 0);
        //开通VIP后的等级转为显示用的等级数字
        String openLV = openVIPlv(intVipLv);
        //开通VIP后VIP等级和Integer类型等级对应
        Integer vipIntlv = OpenVipAcivity.judgeVIPintlv(intVipLv);
        // The grade comes from judgeVIPintlv and is also passed to initMyData, where it picks the
        // avatar badge.
        userinfo.setVipGrade(vipIntlv);
        shopDiscountRate = HttpUtils.getShopDiscountRate();
        // findview must run before setParameters, which writes into the views it looks up.
        findview();
        setParameters(openLV,vipIntlv);
    }

    private void findview() {
        successopenIV = (ImageView) findViewById(R.id.item_successopen_IV);
        successopenVIP1 = (ImageView) findViewById(R.id.item_successopen_VIP1);
        successID = (TextView) findViewById(R.id.item_successtitle_ID);
        successTV = (TextView) findViewById(R.id.item_successTV);
        //项成功页面开通VIP后权益结合
        openJiFen = (TextView) findViewById(R.id.tv_open_jifen);
        openWanJu = (TextView) findViewById(R.id.tv_open_wanju);
        llOpenVIP2_3 = (LinearLayout) findViewById(R.id.ll_open_vip2_3);
        tvOpenVIP2t3 = (TextView) findViewById(R.id.tv_open_vip2t3);
        openGameacer = (TextView) findViewById(R.id.tv_open_gameacer);
        TextView miguOpenInto = (TextView) findViewById(R.id.tv_migu_open_into);
        /** 权益页面button点击监听事件 */
        tv_integral = (Button) findViewById(R.id.tv_integral);
        Button tv_integra2 = (Button) findViewById(R.id.tv_integra2);
        Button tv_integra3 = (Button) findViewById(R.id.tv_integra3);
        Button tv_integra4 = (Button) findViewById(R.id.tv_integra4);
        btn_game = (Button) findViewById(R.id.btn_game1);
        tv_integral.setOnClickListener(this);
        tv_integra2.setOnClickListener(this);
        tv_integra3.setOnClickListener(this);
        tv_integra4.setOnClickListener(this);
        btn_game.setOnClickListener(this);
        miguOpenInto.setOnClickListener(this);
    }

    /**
     * openLV is the display level ("" for unknown codes), and vipIntlv is used only for the badge.
     */
    private void setParameters(String openLV,int vipIntlv) {
        if (successopenIV != null) {
            // With no avatar file name the bundled default head is loaded; otherwise the file name
            // is appended to a fixed server base to form the image URL.
            if(StringUtils.isEmpty(userinfo.getHeadFilename()))
                Picasso.with(UiUtils.getContext())
                        .load(R.mipmap.ic_head)
                        .into(successopenIV);
            else
                Picasso.with(UiUtils.getContext())
                        .load("http://203.0.113.10:8080/ripple"+userinfo.getHeadFilename())
                        .into(successopenIV);
        }
        initMyData(vipIntlv);
        if (successID != null) {
            String nickname = userinfo.getNickname();
            // Falls back to the mobile number when the nickname is empty.
            if(StringUtils.isEmpty(nickname)) {
                nickname = userinfo.getMobilephone();
            }
            successID.setText(nickname);
        }

        if (successTV != null) {
            // For code 15 the bracket reads "VIP2"; an unknown code drops the level from the
            // bracket.
            if (!StringUtils.isEmpty(openLV))
                successTV.setText("您已成功订购【咪咕乐奥双钻VIP" + openLV + "】快来领取礼包吧！");
            else
                successTV.setText("您已成功订购【咪咕乐奥双钻VIP】快来领取礼包吧！");
        }
        setRights();
    }

    private void setRights() {
        String openWanJuDiscount = openWanJuDiscount(intVipLv);

        /** 权益页面显示内容变化 */
        if (!StringUtils.isEmpty(openVIPlv(intVipLv))) {
            // Uses the raw code, not the display level, so code 15 gives "商城15积分".
            openJiFen.setText("商城" + intVipLv + "积分");
        } else openJiFen.setText("商城积分");
        String openGameAcerString = openShop(intVipLv);
        if (openGameacer == null) {
            openGameacer.setText("" + openGameAcerString);
        } else {
            openGameacer.setText("" + openGameAcerString);
        }
        // An unknown code gives an empty discount and the label loses its number; code 20 gives
        // "同名周边玩具8折".
        if (StringUtils.isEmpty(openWanJuDiscount)) {
            openWanJu.setText("同名周边玩具打折");
        } else {
            openWanJu.setText("同名周边玩具" + openWanJuDiscount + "折");
        }
        openVip2t3(intVipLv);

    }

    //设置商城VIP折扣、
    public String openShop(int VipLv) {
        // Multiplies the stored rate by 10.0 and appends the suffix, so a rate of 0.8 becomes
        // "8.0折优惠" because the double keeps its decimal. Codes other than 10, 15 and 20 return
        // generic text without touching shopDiscountRate.
        String openGameAcer;
        switch (VipLv) {
            case 10:
                openGameAcer = shopDiscountRate.getData().getValue1()*10.0 + "折优惠";
                break;
            case 15:
                openGameAcer = shopDiscountRate.getData().getValue2()*10.0 + "折优惠";
                break;
            case 20:
                openGameAcer = shopDiscountRate.getData().getValue3()*10.0 + "折优惠";
                break;
            default:
                openGameAcer = "商城折扣优惠";
        }
        return openGameAcer;
    }

    //当产生VIP2和3时产生福利
    public void openVip2t3(int VipLv) {
        // The extra benefit block and its caption appear only for codes 15 and 20; code 10, 0 and
        // any other value hide both.
        switch (VipLv) {
            case 10:
                llOpenVIP2_3.setVisibility(View.GONE);
                tvOpenVIP2t3.setVisibility(View.GONE);
                break;
            case 15:
                llOpenVIP2_3.setVisibility(View.VISIBLE);
                tvOpenVIP2t3.setVisibility(View.VISIBLE);

                break;
            case 20:
                llOpenVIP2_3.setVisibility(View.VISIBLE);
                tvOpenVIP2t3.setVisibility(View.VISIBLE);
                break;
            default:
                llOpenVIP2_3.setVisibility(View.GONE);
                tvOpenVIP2t3.setVisibility(View.GONE);
        }
    }

    protected void initMyData(int vipIntlv) {
        //头像前加VIP标志
        if (successopenVIP1 != null) {
            // Grades 1 to 3 pick the junior, mid or top badge drawable; any other grade hides the
            // badge.
            if (vipIntlv == 1||vipIntlv == 2||vipIntlv == 3 ) {
                successopenVIP1.setVisibility(View.VISIBLE);
                int vipGrade=0;
                switch (vipIntlv) {
                    case 1:
                        vipGrade = R.drawable.vip_junior;
                        break;
                    case 2:
                        vipGrade = R.drawable.vip_mid;
                        break;
                    case 3:
                        vipGrade = R.drawable.vip_vip;
                        break;

                }
                Picasso.with(UiUtils.getContext()).load(vipGrade).into(successopenVIP1);
            } else {
                if (successopenVIP1 != null)
                    successopenVIP1.setVisibility(View.GONE);
            }
        }
    }

    //开通VIP等级转为显示用的等级数字，如：1
    public String openVIPlv(int VipLv) {
        String openLV;
        switch (VipLv) {
            case 10:
                openLV = "1";
                break;
            case 15:
                openLV = "2";
                break;
            case 20:
                openLV = "3";
                break;
            default:
                openLV = "";
        }
        return openLV;
    }

    //定VIP等级对应折扣
    public String openWanJuDiscount(int VipLv) {
        String openDiscount;
        switch (VipLv) {
            case 10:
                openDiscount = "9";
                break;
            case 15:
                openDiscount = "9";
                break;
            case 20:
                openDiscount = "8";
                break;
            default:
                openDiscount = "";
        }
        return openDiscount;
    }

    //跳转页面的按钮点击事件
    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first, then the ids handled here.
        super.onClick(v);
        switch (v.getId()) {
            // Both ids share the same confirmation toast, and no request is sent.
            case R.id.btn_game1:
            case R.id.tv_integral:
                ToastUtil.myToast("领取成功");
                break;
            case R.id.tv_integra2:
                Intent vIPcard = new Intent(this, UserVIPcard.class);
                startActivity(vIPcard);
                break;
            case R.id.tv_integra3:
                ToastUtil.myToast("近期无上映IP电影");
                break;
            case R.id.tv_integra4:
                Intent intent = new Intent(this, AddAddressActivity.class);
                startActivity(intent);
                break;
            //咪咕跳转
            case R.id.tv_migu_open_into:
                //获取权益链接
                String miguRighhts = "http://h5.migufun.com/vip?from=YOUR_CHANNEL_ID";
                //清除cookies
                HttpUtils.removeCookie(this);
                // WebActivity receives the page under the "url" extra. The new-task flag makes it
                // start as a new task, after the cookies were removed above.
                Intent righhts = new Intent(this, WebActivity.class);
                righhts.putExtra("url", miguRighhts);
                righhts.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(righhts);
                break;
        }

    }

}
