package cn.jalnofen.lianyi.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalnofen.lianyi.client.R;

import com.joey.library.base.LibFragment;

/**
 * Comments page of the shop home. No server call lists a shop's comments, so it shows only that
 * there are none.
 */
public class ShopCommentFragment extends LibFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView = inflater.inflate(R.layout.fragment_shop_comment, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
