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
    private boolean firstLoadable;
    private boolean loadable;
    private boolean loading;

    private boolean wasAtEnd;
    private int lastTotal = -1;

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
        this.firstLoadable = firstLoadable;
        refreshFooter();
    }

    public void setLoadable(boolean loadable) {
        this.loadable = loadable;
        refreshFooter();
    }

    public void onLoadMoreComplete() {
        loading = false;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    private void refreshFooter() {
        footerTV.setVisibility(firstLoadable && loadable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Loads once each time the last row comes into view, or when new rows arrive while it is in
     * view (so a short list fills the screen).
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        boolean reached = atEnd && (!wasAtEnd || totalItemCount != lastTotal);
        wasAtEnd = atEnd;
        lastTotal = totalItemCount;
        if (reached && firstLoadable && loadable && !loading && onLoadListener != null) {
            loading = true;
            onLoadListener.onLoadMore();
        }
    }

    public interface OnLoadListener {
        void onLoadMore();
    }
}
