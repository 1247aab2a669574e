// Stand-in for the joey library's LibActivity (com.joey.library), written from its callers in this app.
package com.joey.library.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.joey.library.util.ToastUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Base of the app's activities. onCreate runs initView() (which sets the layout), binds the
 * ButterKnife fields, then runs initData().
 */
public abstract class LibActivity extends FragmentActivity implements View.OnClickListener {

    protected Context mContext;
    protected Intent intent;
    protected Handler handler;
    protected SystemBarTintManager tintManager;

    private ProgressDialog netDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ToastUtil.init(getApplicationContext());
        handler = new Handler();
        tintManager = new SystemBarTintManager(this);
        setStatusBarTintEnabled(true);
        initView();
        ButterKnife.bind(this);
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected void setStatusBarTintEnabled(boolean isEnable) {
        tintManager.setStatusBarTintEnabled(isEnable);
    }

    /**
     * Shows the one "loading" dialog of this activity, unless it already shows or the activity is
     * finishing.
     */
    public void showNetDialog() {
        if (isFinishing()) {
            return;
        }
        if (netDialog == null) {
            netDialog = new ProgressDialog(this);
            netDialog.setMessage("加载中...");
        }
        if (!netDialog.isShowing()) {
            netDialog.show();
        }
    }

    /**
     * Closes the loading dialog. Does nothing when none shows; a window already gone is ignored.
     */
    public void closeNetDialog() {
        if (netDialog == null || !netDialog.isShowing()) {
            return;
        }
        try {
            netDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
