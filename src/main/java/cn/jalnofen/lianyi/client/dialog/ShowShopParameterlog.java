/*
 * Shows a goods item's parameters in a dialog pinned to the bottom of the screen. onCreateDialog
 * inflates one row per GoodInfoItem into the ll_parameter container, makes the close view dismiss
 * the dialog, and then sets the window to full width at the bottom. The GoodsInfo arrives through
 * the constructor and is kept for the fragment's life.
 */
package cn.jalnofen.lianyi.client.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.shopmodel.GoodsInfo;
import cn.jalnofen.lianyi.client.utils.UiUtils;

/**
 * 商品参数：底部弹出，一行一个参数（颜色分类、适用年龄、型号、品牌、产地）。
 */
@SuppressLint("ValidFragment")
public class ShowShopParameterlog extends DialogFragment {

    /**
     * Set only in the constructor and read in onCreateDialog, so it must not be null by the time
     * the dialog is built.
     */
    private final GoodsInfo goodsInfo;

    @SuppressLint("ValidFragment")
    public ShowShopParameterlog(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The BottomDialog style gives the look, and the title feature is removed before any
        // content is set.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(UiUtils.getContext(), R.layout.dialog_shop_parameter, null);

        LinearLayout parameterLinerlayout = (LinearLayout) contentView.findViewById(R.id.ll_parameter);
        // Each item adds one row, in list order; an empty list leaves only the close control.
        for (GoodsInfo.GoodInfoItem item : goodsInfo.getGoodInfoItemList()) {
            View subview = View.inflate(UiUtils.getContext(), R.layout.item_shop_parameter, null);
            ((TextView) subview.findViewById(R.id.tv_parameter_name)).setText(item.name);
            ((TextView) subview.findViewById(R.id.tv_parameter_value)).setText(item.value);
            parameterLinerlayout.addView(subview);
        }
        contentView.findViewById(R.id.tv_parameter_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDialog() returns the dialog that onCreateDialog built and returned.
                getDialog().dismiss();
            }
        });

        dialog.setContentView(contentView);
        // A touch outside the dialog cancels it too, in addition to the close view.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // BOTTOM gravity together with a MATCH_PARENT width makes the dialog span the screen's
        // width along its bottom edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }
}
