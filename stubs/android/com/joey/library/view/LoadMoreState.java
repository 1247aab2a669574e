// Part of the stand-in for the joey library's views: the load-more rule JoeyListView and JoeyGridView share.
package com.joey.library.view;

/**
 * Whether a list or grid should ask for its next page. firstLoadable turns loading more on,
 * loadable says more pages exist, loading is set while a page is asked for.
 */
class LoadMoreState {

    boolean firstLoadable;
    boolean loadable;
    boolean loading;

    private boolean wasAtEnd;
    private int lastTotal = -1;

    /**
     * True once each time the last item comes into view, or when new items arrive while it is in
     * view (so a short list fills the screen), if a listener may load and no load is under way;
     * the load then counts as under way.
     */
    boolean shouldLoad(int firstVisibleItem, int visibleItemCount, int totalItemCount, boolean hasListener) {
        boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        boolean reached = atEnd && (!wasAtEnd || totalItemCount != lastTotal);
        wasAtEnd = atEnd;
        lastTotal = totalItemCount;
        if (reached && firstLoadable && loadable && !loading && hasListener) {
            loading = true;
            return true;
        }
        return false;
    }
}
