/*
 * Shows a bottom sheet for one goods item, where the user picks one value in every type group,
 * gets the price of that combination and then goes on to the order confirmation screen.
 * onCreateDialog inflates and binds the sheet, and initContentView fills the fixed fields and adds
 * one grid per type group, seeding a key in map for each group. Each grid tap records its value in
 * map and clears the old price; once every group has a value, the price is requested, and the
 * answer fills credits and jifen. Convert needs all groups chosen and that answer before it builds
 * the order intent.
 */
package cn.jalnofen.lianyi.client.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.shop.ShopcOnfirmOrderActivity;
import cn.jalnofen.lianyi.client.bean.CreditsRes;
import cn.jalnofen.lianyi.client.net.NetAPI;
import cn.jalnofen.lianyi.client.shopmodel.GoodsInfo;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.base.BaseListViewAdapter;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ShowSelectGoodsStyleDialog extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * A snapshot of map's values in group order, rebuilt by every checkBuyAndGetOrder call; the
     * price request sends it and the order intent carries it.
     */
    private ArrayList<String> mapValueList;
    private View contentView;
    private Window window;
    /**
     * Never changed in this class, so the total always equals the per-unit credits.
     */
    private int buyNum = 1;
    private CreditsRes.Credits credits;
    /**
     * Per-unit credits from the latest accepted price lookup.
     */
    private int jifen;

    /**
     * 兑换 / 关闭
     */
    @Override
    @OnClick({R.id.convert, R.id.im_guanbi})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.im_guanbi:
                getDialog().dismiss();
                break;
            case R.id.convert:
                if (checkBuyAndGetOrder()) {

                    if (convertListener != null && credits != null) {
                        // With jifen 120 and buyNum 1, the order carries 120 credits.
                        int totalJifen = jifen * buyNum;
                        Intent intent = new Intent(UiUtils.getContext(), ShopcOnfirmOrderActivity.class);
                        intent.putExtra("goodsmapValueList", mapValueList);
                        intent.putExtra("goodsInID", goodsId);
                        intent.putExtra("goodsInjifen", totalJifen);
                        // credits is set only by a successful price lookup for the values now
                        // chosen; until one comes, convert does nothing.
                        intent.putExtra("creditsResDiscount", credits.getDiscountCredits());
                        intent.putExtra("creditsResCredits", credits.getCredits());
                        intent.putExtra("creditsResDiscountRate", credits.getDiscountRate());
                        startActivity(intent);
                        // Dismissed only after the order screen is started, so a missing listener
                        // or price leaves the sheet open.
                        getDialog().dismiss();
                    }

                } else {
                    // Shown when some group still has no value.
                    ToastUtil.myToast("请选择类别");
                }
                break;

        }


    }

    @Bind(R.id.ll_goods_type)
    LinearLayout goodsTypesLinerlayout;

    @Bind(R.id.tv_credits)
    TextView creditsTV;
    @Bind(R.id.originalpriceexchange)
    TextView originalTV;
    @Bind(R.id.tv_dueizhekou)
    TextView dueizhekou;

    @Bind(R.id.tv_shop_idnumber)
    TextView shopIDnumber;
    @Bind(R.id.iv_shop_tu)
    ImageView shoptu;
    @Bind(R.id.convert)
    TextView convertBtn;
    @Bind(R.id.tv_price)
    TextView priceTv;

    /**
     * For the system, which makes the dialog again (rotation, restore) with the goods in its arguments.
     */
    public ShowSelectGoodsStyleDialog() {
    }

    @SuppressLint("ValidFragment")
    public ShowSelectGoodsStyleDialog(GoodsInfo goodsInfo) {
        Bundle args = new Bundle();
        args.putSerializable("goodsInfo", goodsInfo);
        // The goods also go into the arguments, so onCreate can read them back when the system
        // builds the dialog through the empty constructor.
        setArguments(args);

        goodsTypeAllInfos = goodsInfo.getGoodsTypeAllInfoList();
        goodsId = goodsInfo.getId();
        // Setting goodsInfo here tells onCreate not to reload from the arguments.
        this.goodsInfo = goodsInfo;

    }

    public ConvertListener getConvertListener() {
        return convertListener;
    }

    public void setConvertListener(ConvertListener convertListener) {
        this.convertListener = convertListener;
    }

    /**
     * Maps each type name to its chosen value id, with an empty string meaning not yet chosen; the
     * LinkedHashMap keeps the insertion order from initContentView, so values() lists ids in group
     * order.
     */
    private Map<String, String> map = new LinkedHashMap();
    private ConvertListener convertListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (goodsInfo == null) {
            // made again by the system: the goods come from the arguments, the listener is the activity
            goodsInfo = (GoodsInfo) getArguments().getSerializable("goodsInfo");
            goodsTypeAllInfos = goodsInfo.getGoodsTypeAllInfoList();
            goodsId = goodsInfo.getId();
            if (getActivity() instanceof ConvertListener) {
                convertListener = (ConvertListener) getActivity();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = View.inflate(UiUtils.getContext(), R.layout.pop_window, null);
        // Binding must come before initContentView, which writes into the bound views.
        ButterKnife.bind(this, contentView);
        initContentView();
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Anchors the sheet to the bottom edge and stretches it to the full window width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    private GoodsInfo goodsInfo;

    private void initContentView() {

        if (!TextUtils.isEmpty(goodsInfo.getNowPrice())) {

            priceTv.setText(goodsInfo.getNowPrice());
        }

        // Adds strike-through to the paint flags without clearing the flags already set.
        originalTV.getPaint().setFlags(originalTV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (!TextUtils.isEmpty(goodsInfo.getNowCreditPrice())) {

            originalTV.setText("原价" + goodsInfo.getNowCreditPrice() + "积分");
        }
        // When both prices are present, this second write wins, so nowPrice is the one shown.
        if (!TextUtils.isEmpty(goodsInfo.getNowPrice())) {
            originalTV.setText("原价" + goodsInfo.getNowPrice() + "积分");
        }


        // The rate is multiplied by ten for the label, so a rate of 0.8 reads as about 8.
        dueizhekou.setText("会员价" + goodsInfo.getDiscountRate() * 10.0 + "折");
        shopIDnumber.setText(goodsInfo.getId());
        Picasso.with(UiUtils.getContext()).load("http://203.0.113.10:8080/ripple" + goodsInfo.getImgFilename()).into(shoptu);

        // Adds one select_item per type group; each group also seeds an empty entry in map, so
        // checkBuyAndGetOrder can count the groups that are still unchosen.
        for (int i = 0; i < goodsTypeAllInfos.size(); i++) {
            goodsTypeAllInfo = goodsTypeAllInfos.get(i);
            View subview = View.inflate(UiUtils.getContext(), R.layout.select_item, null);
            TextView tv = (TextView) subview.findViewById(R.id.tv_type_name);
            tv.setText(goodsTypeAllInfo.typeName);
            map.put(goodsTypeAllInfo.typeName, "");
            GridView gridView = (GridView) subview.findViewById(R.id.gv_type_value);
            // All grids share this fragment's onItemClick; the adapter's typeName tag tells it
            // which group a tap belongs to.
            gridView.setOnItemClickListener(this);
            gridView.setAdapter(new ShowSelectGoodsStyleAdapter(UiUtils.getContext(), (ArrayList<GoodsInfo.GoodsType>) goodsTypeAllInfo.goodsTypeList, goodsTypeAllInfo.typeName));
            goodsTypesLinerlayout.addView(subview);
        }
    }


    private boolean checkBuyAndGetOrder() {

        // Rebuilds the snapshot as a side effect, so each call refreshes mapValueList.
        mapValueList = new ArrayList<String>(map.values());
        int count = 0;
        for (String string : mapValueList) {

            if (!TextUtils.isEmpty(string)) {
                count++;
            }
        }

        // True only when every group has a value: with two groups and values ["12", ""], count is
        // 1 and the result is false.
        return count == goodsTypeAllInfos.size();
    }

    GoodsInfo.GoodsTypeAllInfo goodsTypeAllInfo;

    private List<GoodsInfo.GoodsTypeAllInfo> goodsTypeAllInfos;
    private String goodsId;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag set by the adapter's getView carries the group name and the chosen value.
        SelectdTypeInfo goodsType = (SelectdTypeInfo) view.getTag();
        // A second tap in the same group overwrites that key, and a LinkedHashMap keeps the key's
        // original position, so group order holds.
        map.put(goodsType.typeName, goodsType.goodsType.typeId);
        // the price of the earlier choice no longer holds
        credits = null;

        // 是否所有标签均选择
        if (checkBuyAndGetOrder()) {
            // 通过网络联网获取信息
            final List<String> valueIds = mapValueList;

            // Requests the price of the goods for the chosen value ids in group order; valueIds
            // keeps this request's snapshot for the staleness check in onSuccess.
            NetAPI.getInstance().getPriceByType(goodsId, mapValueList, new HttpListenerRep<BaseResponseBean>() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(BaseResponseBean result) {
                    // An answer for values that were changed since is dropped.
                    if (!valueIds.equals(mapValueList)) {
                        return;
                    }
                    // The cast holds because parse below always builds a CreditsRes.
                    CreditsRes creditsRes = (CreditsRes) result;
                    credits = creditsRes.getData();
                    // jifen is the per-unit amount that onClick multiplies by buyNum.
                    jifen = credits.getCredits();
                    int discountCredits = credits.getDiscountCredits();

                    double discountRate = credits.getDiscountRate();

                    // The credits label shows the discounted amount, while the struck-through
                    // original label shows the undiscounted jifen.
                    creditsTV.setText(discountCredits + "积分");


                    dueizhekou.setText("会员价" + (discountRate * 10) + "折");

                    // Both branches write the same text, so the original label changes whenever
                    // either price field is present.
                    if (!TextUtils.isEmpty(goodsInfo.getNowCreditPrice())) {

                        originalTV.setText("原价" + jifen + "积分");
                    }
                    if (!TextUtils.isEmpty(goodsInfo.getNowPrice())) {
                        originalTV.setText("原价" + jifen + "积分");
                    }


                }

                @Override
                public void onFailure(BaseResponseBean result) {

                    // A failed lookup leaves credits unset, so convert waits, and shows the server
                    // message.
                    ToastUtil.myToast(result.getMsg());

                }

                @Override
                public BaseResponseBean parse(String json) {
                    Gson gson = new Gson();
                    return gson.fromJson(json, CreditsRes.class);
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Taken from the host activity when the system rebuilds the dialog; otherwise it is set
     * through setConvertListener.
     */
    public interface ConvertListener {
        public void convert(String goodsId, List<String> valueIds, int buyNum);
    }

    class ShowSelectGoodsStyleAdapter extends BaseListViewAdapter<GoodsInfo.GoodsType> {

        private String typeName;

        public ShowSelectGoodsStyleAdapter(Context context, ArrayList<GoodsInfo.GoodsType> dataList, String typeName) {
            super(context, dataList);
            this.typeName = typeName;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated for every position and convertView is ignored, so each row's
            // tag always matches its position.
            RelativeLayout itemLayout = (RelativeLayout) View.inflate(UiUtils.getContext(), R.layout.selctor_grid_item, null);
            TextView tv = (TextView) itemLayout.findViewById(R.id.tv_type_value);

            tv.setText(dataList.get(position).typeValue);

            // The tag pairs the grid's group name with this value, which is how onItemClick finds
            // the map key.
            itemLayout.setTag(new SelectdTypeInfo(typeName, dataList.get(position)));

            return itemLayout;
        }
    }

    class SelectdTypeInfo {
        public SelectdTypeInfo(String typeName, GoodsInfo.GoodsType goodsType) {
            this.typeName = typeName;
            this.goodsType = goodsType;
        }

        String typeName;
        GoodsInfo.GoodsType goodsType;
    }

}
