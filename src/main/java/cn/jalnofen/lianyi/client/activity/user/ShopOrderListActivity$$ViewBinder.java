/*
 * Connects ShopOrderListActivity's listView and swipeRefreshLayout fields to the views with those
 * ids; findRequiredView fails the bind if either view is missing. unbind sets both fields back to
 * null so the activity no longer holds the views.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

import com.joey.library.view.JoeyListView;

public class ShopOrderListActivity$$ViewBinder<T extends ShopOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<JoeyListView>castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.swipeRefreshLayout = null;
  }
}
