/*
 * Binds the cartoon list screen's JoeyListView and SwipeRefreshLayout into the activity's fields,
 * failing if either id is missing from the layout. unbind clears both fields, and no listeners are
 * attached here.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class CartoonListActivity$$ViewBinder<T extends CartoonListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.listView = null;
        target.swipeRefreshLayout = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The local named listShow holds the list view before it is cast to the field type.
        View listShow = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(listShow, R.id.listView, "field 'listView'");
        View swipeRefreshLayout = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(swipeRefreshLayout, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }
}
