// Stand-in for the joey library's JoeyGridView (com.joey.library), written from its callers in this app.
package com.joey.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * A GridView that asks for the next page when its last cell comes into view. setFirstLoadable
 * turns this on; setLoadable says whether more pages exist; onLoadMoreComplete ends a load.
 */
public class JoeyGridView extends GridView implements AbsListView.OnScrollListener {

    private OnLoadListener onLoadListener;
    private boolean firstLoadable;
    private boolean loadable;
    private boolean loading;

    private boolean wasAtEnd;
    private int lastTotal = -1;

    public JoeyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setFirstLoadable(boolean firstLoadable) {
        this.firstLoadable = firstLoadable;
    }

    public void setLoadable(boolean loadable) {
        this.loadable = loadable;
    }

    public void onLoadMoreComplete() {
        loading = false;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Loads once each time the last cell comes into view, or when new cells arrive while it is in
     * view (so a short grid fills the screen).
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
