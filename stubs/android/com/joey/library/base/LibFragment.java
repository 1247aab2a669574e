// Stand-in for the joey library's LibFragment (com.joey.library), written from its callers in this app.
package com.joey.library.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The subclass inflates contentView in onCreateView and then calls super, which binds the
 * ButterKnife fields to it, runs initView() and initData(), and returns it.
 */
public abstract class LibFragment extends Fragment {

    protected View contentView;
    protected Context mContext;
    protected Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        ButterKnife.bind(this, contentView);
        initView();
        initData();
        return contentView;
    }

    protected abstract void initView();

    protected abstract void initData();
}
