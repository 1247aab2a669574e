package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;

import cn.jalnofen.lianyi.client.model.Goods;

import java.util.ArrayList;

/**
 * Goods rows of a placed order (its items), drawn as on the order being submitted.
 */
public class MyShopOrderGoodsAdapter extends ShopOrderGoodsListAdapter {

    public MyShopOrderGoodsAdapter(Context context, ArrayList<Goods> dataList) {
        super(context, dataList);
    }
}
