// Stand-in for the joey library's BaseDialog (com.joey.library), written from its callers in this app.
package com.joey.library.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * The constructor runs initView() (which sets contentView as the content), binds the ButterKnife
 * fields, then runs initData(), so a subclass constructor can use its bound views after super.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    protected View contentView;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        initView();
        ButterKnife.bind(this);
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
    }

    /**
     * Closes the loading dialog of the activity this dialog belongs to, if it shows one.
     */
    protected void closeNetDialog() {
        if (mContext instanceof LibActivity) {
            ((LibActivity) mContext).closeNetDialog();
        }
    }
}
