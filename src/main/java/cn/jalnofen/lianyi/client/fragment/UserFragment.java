/*
 * Shows the signed-in user's profile screen: an avatar with a blurred copy as header background, a
 * VIP badge, counters, and a locked side drawer listing VIP benefits with an unsubscribe action.
 * initSuccessView inflates and binds the layout, then either starts login or asks the server for
 * the current user. Each successful fetch replaces the cached user and redraws through initMyData,
 * which fills the header and then the drawer via setSideData. onResume, a return from login, a
 * successful avatar upload and a successful unsubscribe all repeat that fetch, so Cache.getUser()
 * is the state these paths share. Network results reach the views through two Handlers bound to
 * the looper of the thread that built the fragment.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.MainActivity;
import cn.jalnofen.lianyi.client.activity.WebActivity;
import cn.jalnofen.lianyi.client.activity.login.LoginActivity;
import cn.jalnofen.lianyi.client.activity.shop.AddAddressActivity;
import cn.jalnofen.lianyi.client.activity.user.SettingActivity;
import cn.jalnofen.lianyi.client.activity.user.UserInfoActivity;
import cn.jalnofen.lianyi.client.activity.user.UserVIPcard;
import cn.jalnofen.lianyi.client.activity.vedio.OpenVipAcivity;
import cn.jalnofen.lianyi.client.activity.vedio.OrderNewActivity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.bean.ShopVipDiscountBean;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.dialog.SelfDialog;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.utils.BlurImageview;
import cn.jalnofen.lianyi.client.utils.HttpUtils;
import cn.jalnofen.lianyi.client.utils.JsonUtils;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.google.gson.Gson;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ImageUtil;
import com.joey.library.util.ToastUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.ta.utdid2.android.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName: UserFragment
 * @Description: 用户页面
 */
public class UserFragment extends BaseFragment {

    /**
     * Fields marked with Bind are null until ButterKnife.bind runs in initSuccessView and again
     * after onDestroyView. Several methods below check one of them for null before use.
     */
    @Bind(R.id.user_bg)
    LinearLayout userBg;

    @Bind(R.id.user_vip_iv)
    ImageView userVipIv;

    @Bind(R.id.user_name_tv)
    TextView userNameTv;

    @Bind(R.id.user_gold_tv)
    TextView userGoldTv;

    @Bind(R.id.user_integral_tv)
    TextView userIntegralTv;

    @Bind(R.id.user_coupon_tv)
    TextView userCoupon;
    /**
     * The drawer is kept locked closed so a swipe cannot open it. It opens only from the
     * tv_collect_packs click for VIP users, and closes on pause or on an ll_sign_out click.
     */
    @Bind(R.id.dl)
    DrawerLayout mDrawerLayout;

    @Bind(R.id.id_drawer)
    LinearLayout drawer;//侧滑
    @Bind(R.id.tv_game_receive)//游戏超级礼包领夺
            TextView gameReceive;
    @Bind(R.id.tv_open_jifen)//商城积分赚不停
            TextView openJiFen;
    @Bind(R.id.tv_open_wanju)//同名周边玩具打折
            TextView openWanJu;

    @Bind(R.id.rl_vip2)
    RelativeLayout rlVip2;
    @Bind(R.id.tv_vip2)
    TextView tvVip2;
    @Bind(R.id.rl_vip3)
    RelativeLayout rlVip3;
    @Bind(R.id.tv_vip3)
    TextView tvVip3;


    @Bind(R.id.tv_cehua_name)//用户名
            TextView cehuaname;
    @Bind(R.id.tv_cehua_viplv)//VIp等级
            TextView cehuaviplv;
    @Bind(R.id.item_cehua_success_IV)
    ImageView cehuaSuccessIV;
    @Bind(R.id.item_cehua_success_VIP1)
    ImageView cehuaSuccessVIP1;
    /**
     * setSideData makes this unsubscribe entry visible when the VIP grade is non-zero; otherwise
     * its visibility is whatever the layout gives it.
     */
    @Bind(R.id.tv_cehua_td)
    TextView ceHuaTdTv;

    @Bind(R.id.tv_migu_zq)//咪咕影音
            TextView tvMiguZq;

    @Bind(R.id.tv_line)
    TextView tvLine;

    @Bind(R.id.rl_open_migu)//影音
            RelativeLayout rlOpenMigu;

    @Bind(R.id.ll_sign_out)
    LinearLayout signOut;

    @Bind(R.id.imageIV)//头像
            ImageView imageIV;
    /**
     * Root inflated in initSuccessView. initMyData binds to it again when the bound fields have
     * been cleared.
     */
    private View contentView;

    /**
     * Last user copied from Cache in initMyData; the unsubscribe thread reads its mobile number
     * and grade.
     */
    private User mUser;
    /**
     * Discount data fetched in setSideData; openShop reads it for levels 10, 15 and 20.
     */
    private ShopVipDiscountBean shopDiscountRate;
    /**
     * Benefit level produced by judgeIntLv from the VIP grade: 10, 15 or 20.
     */
    private int intVipLv;

    /**
     * Blurred header image, written by the Picasso callback in initView and read by handler.
     */
    private Drawable drawable;

    /**
     * Applies the blurred drawable to userBg. It acts only on message 0, and does nothing while
     * the drawable is null or userBg is unbound.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (drawable != null) {
                if (msg.what == 0) {
                    if (userBg != null) {
                        userBg.setBackgroundDrawable(drawable);
                    }
                }
            }
        }
    };

    private ProgressDialog mProcessDia;
    /**
     * Message code the unsubscribe worker thread sends to mHandler.
     */
    private static final int TUIDING_RESULT_WHAT = 0;
    private static final String TAG = "UserFragment";
    /**
     * Handles the unsubscribe response. A null body, or any resultCode other than the string "0",
     * shows the failure toast. For example, {"resultCode":1} reads as "1" and fails, and a missing
     * key reads as empty and fails. "0" starts a server refresh. The progress dialog is dismissed
     * on every path, including a JSON parse error, which is only printed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TUIDING_RESULT_WHAT:// 退订结果
                    if (msg.obj == null) {
                        ToastUtil.myToast("退订失败，请稍后重试！");
                        dismissProgressD();
                        return;
                    }
                    String json = (String) msg.obj;
                    try {
                        String resultCode = new JSONObject(json).optString("resultCode");
                        if ("0".equals(resultCode)) {
                            refushUserInfo();
                            ToastUtil.myToast("退订成功，信息刷新可能有延时！");
                        } else {
                            ToastUtil.myToast("退订失败，请稍后重试！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismissProgressD();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Reports success at once, so the loading step does no work; user data comes later through
     * getUserInfo and onResume.
     */
    @Override
    public int initDate() {
        return LoadingPager.STATES_SUCCSEE;
    }

    @Override
    public View initSuccessView() {
        contentView = View.inflate(mContext, R.layout.fragment_user, null);
        ButterKnife.bind(this, contentView);

        // Locking happens right after binding, before any click can reach the drawer.
        if (null != mDrawerLayout) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // This either sends a logged-out user to login (REQUEST_LOGIN) or refreshes the cached user
        // from the server.
        getUserInfo();


        return contentView;
    }

    //设置背景
    public void initView(String picUrl) {

        // Loads the same URL twice: once into an anonymous Target whose bitmap is blurred for the
        // header, and once straight into the avatar. onBitmapLoaded only stores the blurred
        // drawable and posts message 0, leaving the view update to handler. A failed load leaves
        // the current background unchanged.
        Picasso.with(UiUtils.getContext())
                .load(picUrl)
                .into(new Target() {
                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap,
                                               Picasso.LoadedFrom from) {
                        drawable = BlurImageview.BlurImages(
                                bitmap,
                                mContext);
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }
                });
        // The avatar load is skipped while the view is unbound.
        if (imageIV != null) {
            Picasso.with(UiUtils.getContext()).load(picUrl).into(imageIV);
        }
    }

    /**
     * 设置数据
     */
    protected void initMyData() {
        // Reads from Cache rather than the network, so it shows whatever refushUserInfo last
        // stored. With no cached user nothing on screen changes.
        User user = Cache.getUser();
        if (user != null) {
            this.mUser = user;
            // A null userVipIv means the binding was cleared; binding to the kept contentView
            // again restores all fields before they are used below.
            if (userVipIv == null) {
                if (contentView != null) {
                    ButterKnife.bind(this, contentView);
                }
            }

            // isVip 1 shows a badge picked by grade: 1 junior, 2 mid, 3 top. Any other isVip value
            // hides the badge but keeps its space with INVISIBLE.
            if (user.getIsVip() == 1) {
                userVipIv.setVisibility(View.VISIBLE);
                int vipGrade = 0;
                switch (user.getVipGrade()) {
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
                Picasso.with(UiUtils.getContext()).load(vipGrade).into(userVipIv);
            } else {
                if (userVipIv != null) {
                    userVipIv.setVisibility(View.INVISIBLE);
                }
            }
            // The image URL is the fixed server prefix followed by the user's head filename.
            initView("http://203.0.113.45:8080/ripple" + user.getHeadFilename());

            // userNameTv serves as the check for all the header text views and for the drawer
            // fill. Gold shows 1 for a VIP and 0 otherwise, and the coupon count is always 0.
            if (userNameTv != null) {
                userNameTv.setText(user.getNickname());
                if (1 == user.getIsVip()) {
                    userGoldTv.setText("1");
                } else {
                    userGoldTv.setText("0");
                }
                userIntegralTv.setText(user.getCredit() + "");
                userCoupon.setText("0");
                setSideData(user);
            }
        }
    }


    /**
     * Fills the drawer from the user. The grade maps to a level through judgeIntLv, and the level
     * picks the texts. For example, grade 2 gives level 15, so the shop line reads value2 of the
     * discount data and the toy discount is "9".
     */
    private void setSideData(User user) {

        // Fetched again on every fill; openShop below depends on it for levels 10, 15 and 20.
        shopDiscountRate = HttpUtils.getShopDiscountRate();//获取打折率
        //设置返还积分
        int vipGrade = user.getVipGrade();
        intVipLv = judgeIntLv(vipGrade);

        if (cehuaname != null) {//设置用户名
            String nickname = user.getNickname();
            // An empty nickname falls back to the mobile number.
            if (StringUtils.isEmpty(nickname)) {
                nickname = user.getMobilephone();
            }

            cehuaname.setText(nickname);
        }
        if (cehuaviplv != null) {//设置VIP等级
            // Appends the raw grade to the fixed label, e.g. grade 2 gives "乐奥双钻VIP2".
            cehuaviplv.setText("乐奥双钻VIP" + user.getVipGrade());
        }
        if (ceHuaTdTv != null) {//退订
            if (vipGrade != 0) {
                ceHuaTdTv.setVisibility(View.VISIBLE);
            }
        }
        setVIPImage(user.getVipGrade());

        // Without a stored head filename the default head icon is shown.
        if (cehuaSuccessIV != null) {
            if (StringUtils.isEmpty(user.getHeadFilename())) {
                Picasso.with(UiUtils.getContext()).load(R.mipmap.ic_head).into(cehuaSuccessIV);
            } else {
                Picasso.with(UiUtils.getContext()).load("http://203.0.113.45:8080/ripple" + user.getHeadFilename()).into(cehuaSuccessIV);
            }
        }


        // The levels openShop handles are exactly those judgeIntLv returns, so this reads
        // shopDiscountRate set above.
        String openGame = openShop(intVipLv);
        //商城游戏超级礼包领
        if (gameReceive == null) {
            gameReceive.setText("" + openGame);
        } else {
            gameReceive.setText("" + openGame);
        }
        //商城积分赚不停
        if (openJiFen != null) {
            // For example, level 15 reads "商城15积分".
            openJiFen.setText("商城" + intVipLv + "积分");
        } else {
            openJiFen.setText("商城积分");
        }
        //同名周边玩偶打折
        String openDiscount = openWanJuDiscount(intVipLv);
        // judgeIntLv yields only 10, 15 or 20, so openDiscount here is "9" or "8". At grade 3 the
        // else branch gives "同名周边玩具8折".
        if (openWanJu == null && !StringUtils.isEmpty(openDiscount)) {
            openWanJu.setText("同名周边玩具打折");
        } else {
            openWanJu.setText("同名周边玩具" + openDiscount + "折");
        }

        // A global flag decides whether tvMiguZq, tvLine and rlOpenMigu show; GONE also removes
        // the space they take.
        if (ClientApplication.sIsShowMigu) {
            tvMiguZq.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.VISIBLE);
            rlOpenMigu.setVisibility(View.VISIBLE);
        } else {
            tvMiguZq.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
            rlOpenMigu.setVisibility(View.GONE);
        }

    }

    /**
     * Grades 1 to 3 show the matching badge in the drawer, and any other value hides it with GONE.
     * Nothing happens while the view is unbound.
     */
    protected void setVIPImage(int vipIntlv) {
        if (cehuaSuccessVIP1 != null) {
            if (vipIntlv == 1 || vipIntlv == 2 || vipIntlv == 3) {
                cehuaSuccessVIP1.setVisibility(View.VISIBLE);
                int vipGrade = 0;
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
                Picasso.with(UiUtils.getContext()).load(vipGrade).into(cehuaSuccessVIP1);
            } else {
                if (cehuaSuccessVIP1 != null) {
                    cehuaSuccessVIP1.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Closing the drawer on pause means the screen comes back with the drawer shut.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDrawerLayout != null) {
            if (drawer != null) {
                mDrawerLayout.closeDrawer(drawer);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches the user, and the screen redraws once the server answers; with no
        // cached user no request is made.
        refushUserInfo();
    }

    @OnClick({R.id.imageIV,//头像
            R.id.tv_collect_packs,//赚不停
            R.id.ll_user_vipcard,
            R.id.btn_libao_game,
            R.id.btn_integral,
            R.id.tv_integra2,
            R.id.tv_integra3,
            R.id.tv_integra4,
            R.id.ll_sign_out,
            R.id.OrderRL,

            R.id.exchangeRL,

            R.id.infoRL,
            R.id.vipRL,
            R.id.settingRL,
            R.id.tv_cehua_td,//退订VIP

            R.id.tv_migu_into//进入咪咕
    })
    @Override
    public void onClick(View v) {
        // super.onClick runs for every click, whether or not the user is logged in.
        super.onClick(v);
        // The VIP checks below call methods on this cached user.
        User user = Cache.getUser();
        // While logged out, any tap opens login with REQUEST_LOGIN, and onActivityResult
        // refreshes on return.
        if(!Variable.isLogin){
            Intent loginIntent = new Intent(getActivity(),LoginActivity.class);

            startActivityForResult(loginIntent, Variable.Request.REQUEST_LOGIN);
        }else{
            switch (v.getId()) {

                case R.id.imageIV://头像
                    // intent is not declared in this class and is reused across these cases.
                    intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // REQUEST_PHOTO brings the picked image back to onActivityResult for
                    // cropping.
                    startActivityForResult(intent, Variable.Request.REQUEST_PHOTO);
                    break;
                case R.id.tv_integra2:
                    Intent toUserVipCard = new Intent(mContext, UserVIPcard.class);
                    startActivity(toUserVipCard);
                    break;
                case R.id.tv_integra3:
                    ToastUtil.myToast("近期无上映IP电影");
                    break;
                case R.id.tv_integra4:
                    Intent toAdddress=new Intent(mContext, AddAddressActivity.class);
                    startActivity(toAdddress);
                    break;
                case R.id.tv_collect_packs://赚不停
                    // Only VIPs open the drawer. Beforehand, additionalExhibition sets which grade
                    // rows show, and a refresh starts so the drawer text updates when the server
                    // answers.
                    if (1 == user.getIsVip()) {
                        if (mDrawerLayout != null) {
                            if (drawer != null) {
                                additionalExhibition(user);//额外的展示
                                mDrawerLayout.openDrawer(drawer);
                                refushUserInfo();
                            }
                        }
                    } else {
                        ToastUtil.myToast("您不是vip用户");
                    }


                    break;

                case R.id.ll_user_vipcard:
                    if (1 == user.getIsVip()) {
                        intent = new Intent(mContext, UserVIPcard.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.myToast("您没有会员卡可使用");
                    }
                    break;
                case R.id.infoRL:
                    intent = new Intent(mContext, UserInfoActivity.class);
                    startActivityForResult(intent, Variable.Request.MODIFY_INFO);
                    break;
                case R.id.exchangeRL://超值兑换
                    // Switches to the shop tab only when the host is MainActivity; with any other
                    // host nothing happens.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).changeShopTab();
                    }
                    break;
                case R.id.vipRL://VIP兑换
                    intent = new Intent(mContext, OpenVipAcivity.class);
                    // Redraws from the cache before leaving for the VIP page.
                    initMyData();
                    startActivity(intent);
                    break;
                case R.id.OrderRL:
                    intent = new Intent(mContext, OrderNewActivity.class);
                    startActivity(intent);
                    break;
                case R.id.settingRL:
                    intent = new Intent(mContext, SettingActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_cehua_td://退订VIP
                    if (getContext() != null) {
                        // Asks for confirmation first; only the yes button starts the request.
                        final SelfDialog selfDialog = new SelfDialog(getContext());
                        selfDialog.setTitle("提示");
                        selfDialog.setMessage("您是否确定退订咪咕乐奥双钻会员业务？");
                        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                selfDialog.dismiss();

                                // Back can cancel this progress dialog but a touch outside cannot;
                                // mHandler dismisses it when the result arrives.
                                mProcessDia = new ProgressDialog(getContext());
                                mProcessDia.setCanceledOnTouchOutside(false);
                                mProcessDia.setCancelable(true);
                                mProcessDia.setIndeterminate(true);
                                mProcessDia.setMessage("退订申请处理中");
                                mProcessDia.show();
                                // The POST runs on a new thread, off the thread showing the
                                // dialog. Its result, which may be null, goes back to mHandler
                                // 1500 ms later.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String url = "http://203.0.113.28:8222/spfee/piple/migu1/unsubscribe";
                                        Map<String, String> params = new HashMap<String, String>();
                                        // Sends the user's mobile and a name built from the fixed
                                        // prefix and grade, e.g. grade 2 gives "乐奥VIP2".
                                        params.put("mobile", mUser.getMobilephone());
                                        params.put("pipleName", "乐奥VIP" + mUser.getVipGrade());
                                        Log.d(TAG, "mobile:" + params.get("mobile") + " pipleName:" + params.get("pipleName"));
                                        String result = HttpUtils.submitPostData(url, params, "utf-8");
                                        Log.d(TAG, "result = " + result);

                                        Message msg = new Message();
                                        msg.obj = result;
                                        msg.what = TUIDING_RESULT_WHAT;
                                        mHandler.sendMessageDelayed(msg, 1500);

                                    }
                                }).start();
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
                    break;
                case R.id.btn_libao_game://商城游戏神礼包领夺
                    ToastUtil.myToast("您已领取");
                    break;
                case R.id.btn_integral://积分信息
                    ToastUtil.myToast("您的积分已领取");
                    break;
                case R.id.tv_migu_into:

                    String miguRighhts = "http://h5.migufun.com/vip?from=YOUR_CHANNEL_ID";

                    // Cookies are cleared before the page opens; WebActivity receives the address
                    // in the "url" extra.
                    HttpUtils.removeCookie(mContext);
                    Intent righhts = new Intent(mContext, WebActivity.class);
                    righhts.putExtra("url", miguRighhts);
                    righhts.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(righhts);
                    break;
                // Only closes the drawer; no logout happens here.
                case R.id.ll_sign_out://关闭侧滑
                    if (mDrawerLayout != null) {
                        if (drawer != null) {
                            mDrawerLayout.closeDrawer(drawer);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Grades 2 and 3 show both extra benefit rows. Grades 0 and 1, and any other value, hide them
     * with GONE.
     */
    private void additionalExhibition(User user) {
        int vipGrade = user.getVipGrade();
        switch (vipGrade) {

            case 0:
                rlVip2.setVisibility(View.GONE);
                tvVip2.setVisibility(View.GONE);
                rlVip3.setVisibility(View.GONE);
                tvVip3.setVisibility(View.GONE);
                break;
            case 1:
                rlVip2.setVisibility(View.GONE);
                tvVip2.setVisibility(View.GONE);
                rlVip3.setVisibility(View.GONE);
                tvVip3.setVisibility(View.GONE);
                break;
            case 2:
                rlVip2.setVisibility(View.VISIBLE);
                tvVip2.setVisibility(View.VISIBLE);
                rlVip3.setVisibility(View.VISIBLE);
                tvVip3.setVisibility(View.VISIBLE);
                break;
            case 3:
                rlVip2.setVisibility(View.VISIBLE);
                tvVip2.setVisibility(View.VISIBLE);
                rlVip3.setVisibility(View.VISIBLE);
                tvVip3.setVisibility(View.VISIBLE);
                break;

            default:
                rlVip2.setVisibility(View.GONE);
                tvVip2.setVisibility(View.GONE);
                rlVip3.setVisibility(View.GONE);
                tvVip3.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Nothing is loaded lazily; data arrives through getUserInfo and onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Request codes: REQUEST_PHOTO is the picked image, 1 is the cropped bitmap, REQUEST_LOGIN is
     * the return from login, and MODIFY_INFO is the return from the info page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is handed to ImageUtil.startPhotoZoom with size 200, whose result comes
        // back as request 1. Without data nothing happens.
        if (requestCode == Variable.Request.REQUEST_PHOTO) {
            if (data != null) {
                Uri uri = data.getData();
                ImageUtil.startPhotoZoom(this, uri, 200);
            }
        } else if (requestCode == 1) {
            if (data != null) {
                try {
                    // The cropped bitmap comes in the "data" extra and is reduced to 200 by 200.
                    // It is saved as "User_" plus the current milliseconds with ".jpg" under
                    // imageCache on external storage, and that file is uploaded. Any exception,
                    // such as missing extras, is only printed.
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    photo = ImageUtil.reduce(photo, 200, 200, true);
                    String path = Environment.getExternalStorageDirectory().getPath() + "/imageCache/";
                    File file = new File(path);
                    // mkdirs creates every missing directory in the path.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String fileName = "User_" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.saveImage(photo, path + fileName);
                    File imageFile = new File(path + fileName);
                    getAPI().uploadFile(imageFile, new HttpListener<String>() {
                        @Override
                        public void onSuccess(NetResult<String> result) {
                            ToastUtil.myToast("上传成功");
                            // A refetch after upload brings the new head filename to the header
                            // and drawer.
                            refushUserInfo();
                        }

                        @Override
                        public void onFailure(NetResult<String> result) {
                            ToastUtil.myToast(result.getMsg());
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == Variable.Request.REQUEST_LOGIN) {
            refushUserInfo();
        } else if (requestCode == Variable.Request.MODIFY_INFO) {
            // Return from the info page redraws from the cache without a server fetch.
            initMyData();
        }
    }


    /**
     *获取用户信息
     */
    private void getUserInfo() {
        if(!Variable.isLogin){
            // Clearing the cache before login means nothing stale shows, and with the cache empty
            // refushUserInfo sends no request.
            Cache.clear();
            Intent intent = new Intent(getActivity(),LoginActivity.class);

            startActivityForResult(intent, Variable.Request.REQUEST_LOGIN);
        }else{
            refushUserInfo();
        }
    }

    /**
     * The cached user only gates the request. On success the cache is cleared, the response is
     * stored as a new User and initMyData redraws. On failure the server message is toasted and
     * the old cached user stays.
     */
    private void refushUserInfo() {
        if (Cache.getUser() != null) {
            getAPI().getUserByID(new HttpListener<User>() {
                @Override
                public void onSuccess(NetResult<User> result) {
                    Cache.clear();
                    // The data is turned into JSON with Gson and parsed back by JsonUtils into a
                    // fresh User instance.
                    Gson gson = new Gson();
                    String s = gson.toJson(result.getData());
                    User user = JsonUtils.parserTFromJson(s,User.class);
                    Cache.setUser(user);

                    initMyData();
                }

                @Override
                public void onFailure(NetResult<User> result) {
                    ToastUtil.myToast(result.getMsg());
                }

                @Override
                public void onFinish() {

                }
            });
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field through the binder's unbind. A refresh callback arriving later
        // finds those fields null, and initMyData binds again to contentView.
        ButterKnife.unbind(this);
    }


    /**
     * Levels 10, 15 and 20 read value1, value2 and value3 of the discount data, multiplied by ten
     * and followed by "折优惠"; for example 0.8 gives "8.0折优惠". Any other level returns the generic
     * text without reading shopDiscountRate.
     */
    public String openShop(int VipLv) {
        String openGameAcer = "";
        switch (VipLv) {

            case 10:

                openGameAcer = shopDiscountRate.getData().getValue1() * 10.0 + "折优惠";

                break;
            case 15:

                openGameAcer = shopDiscountRate.getData().getValue2() * 10.0 + "折优惠";
                break;
            case 20:

                openGameAcer = shopDiscountRate.getData().getValue3() * 10.0 + "折优惠";

                break;

            default:
                openGameAcer = "商城折扣优惠";
                break;

        }
        return openGameAcer;
    }

    /**
     * Grade 1 gives 10, 2 gives 15, 3 gives 20, and 0 or any other grade also gives 10. The
     * Integer result is unboxed when stored in intVipLv.
     */
    public static Integer judgeIntLv(int VipLv) {
        int vIPintlv = 0;
        switch (VipLv) {

            case 1:
                vIPintlv = 10;
                break;
            case 2:
                vIPintlv = 15;
                break;
            case 3:
                vIPintlv = 20;
                break;
            default:
                vIPintlv = 10;
                break;

        }
        return vIPintlv;
    }

    /**
     * Levels 10 and 15 give "9", level 20 gives "8", and anything else gives an empty string.
     */
    public String openWanJuDiscount(int VipLv) {
        String openDiscount = "";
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
                break;

        }
        return openDiscount;
    }

    /**
     * Does nothing if no unsubscribe progress dialog has been created yet.
     */
    private void dismissProgressD() {
        if (mProcessDia != null) {
            mProcessDia.dismiss();
        }
    }
}
