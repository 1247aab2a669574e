/*
 * Base fragment that hosts a LoadingPager: onCreateView builds the pager once and hands its
 * success view and background load to the subclass's initSuccessView and initDate, then returns
 * that same pager each time the view is rebuilt, after detaching it from any previous parent.
 * setUserVisibleHint records visibility and, when the fragment is shown, calls lazyLoad through
 * onVisible, where subclasses start loading. checkResult turns a loaded object into the state that
 * initDate should return.
 */
package cn.jalnofen.lianyi.client.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.jalnofen.lianyi.client.net.NetAPI;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import java.util.List;
import java.util.Map;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "BaseFragment";
    /**
     * Filled from UiUtils when the fragment object is constructed, so it is set before onAttach.
     */
    protected Context mContext = UiUtils.getContext();
    private LoadingPager mLoadingPager;
    protected Intent intent;
    protected boolean isVisible;

    /**
     * Returns null until onCreateView has run once.
     */
    public LoadingPager getmLoadingPager() {
        return mLoadingPager;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created only on the first call, so the pager, its current state and its success view
        // persist when the fragment's view is destroyed and rebuilt.
        if (mLoadingPager == null) {
            mLoadingPager = new LoadingPager(getContext()) {
                @Override
                public View initSuccessView() {

                    return BaseFragment.this.initSuccessView();
                }

                @Override
                public int initDate() {
                    return BaseFragment.this.initDate();
                }

            };
        }
        // 复用的pager可能还挂在旧的父容器上，先移除
        ViewParent parent = mLoadingPager.getParent();
        // ViewGroup.addView throws if the child already has a parent, so the returned pager must
        // be detached first.
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mLoadingPager);
        }
        return mLoadingPager;
    }

    public abstract View initSuccessView();

    public abstract int initDate();

    /**
     * Example: null, an empty list or an empty map gives STATES_EMPTY, while a list with one item
     * or any other object gives STATES_SUCCSEE, so this never returns STATES_ERROR.
     */
    public int checkResult(Object objBean) {
        int state;
        if (objBean == null) {
            Log.i(TAG, "checkResult: 传过来数据为空");
            state = LoadingPager.STATES_EMPTY;
        } else if (objBean instanceof List && ((List) objBean).size() == 0) {
            Log.i(TAG, "checkResult: 传过来集合为空");
            state = LoadingPager.STATES_EMPTY;
        } else if (objBean instanceof Map && ((Map) objBean).size() == 0) {
            state = LoadingPager.STATES_EMPTY;
        } else {
            state = LoadingPager.STATES_SUCCSEE;
        }
        return state;
    }

    @Override
    public void onClick(View v) {

    }

    protected abstract void lazyLoad();

    public NetAPI getAPI() {
        return new NetAPI();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every hint change, so lazyLoad is called each time the fragment becomes visible,
        // possibly before onCreateView.
        if (getUserVisibleHint()){
            isVisible = true;
            onVisible();
        }else{
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible(){
        lazyLoad();
    }
    protected void onInvisible(){

    }
}
