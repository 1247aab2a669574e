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
    private LoadMoreState state = new LoadMoreState();

    public JoeyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setFirstLoadable(boolean firstLoadable) {
        state.firstLoadable = firstLoadable;
    }

    public void setLoadable(boolean loadable) {
        state.loadable = loadable;
    }

    public void onLoadMoreComplete() {
        state.loading = false;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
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
