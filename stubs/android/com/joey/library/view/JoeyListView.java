// Stand-in for the joey library's JoeyListView (com.joey.library), written from its callers in this app.
package com.joey.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that asks for the next page when its last row comes into view. setFirstLoadable
 * turns this on; setLoadable says whether more pages exist; onLoadMoreComplete ends a load.
 * A "加载中..." footer shows while more pages exist.
 */
public class JoeyListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadListener onLoadListener;
    private LoadMoreState state = new LoadMoreState();

    private TextView footerTV;

    public JoeyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerTV = new TextView(context);
        footerTV.setText("加载中...");
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        footerTV.setPadding(padding, padding, padding, padding);
        footerTV.setVisibility(View.GONE);
        footer.addView(footerTV);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setFirstLoadable(boolean firstLoadable) {
        state.firstLoadable = firstLoadable;
        refreshFooter();
    }

    public void setLoadable(boolean loadable) {
        state.loadable = loadable;
        refreshFooter();
    }

    public void onLoadMoreComplete() {
        state.loading = false;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    private void refreshFooter() {
        footerTV.setVisibility(state.firstLoadable && state.loadable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (state.shouldLoad(firstVisibleItem, visibleItemCount, totalItemCount, onLoadListener != null)) {
            onLoadListener.onLoadMore();
        }
    }

    public interface OnLoadListener {
        void onLoadMore();
    }
}
