/*
 * Binds GoodsListActivity's paging grid and its pull-to-refresh container by id, casting each one
 * to its declared type, and unbind clears both fields. The explicit type arguments on castView fix
 * the cast targets to JoeyGridView and SwipeRefreshLayout.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

import com.joey.library.view.JoeyGridView;

public class GoodsListActivity$$ViewBinder<T extends cn.jalnofen.lianyi.client.activity.shop.GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<JoeyGridView>castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  public void unbind(T target) {
    target.listView = null;
    target.swipeRefreshLayout = null;
  }
}
