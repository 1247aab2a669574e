/*
 * Wires the list view and swipe-refresh container of a VedioListActivity to their layout views by
 * id, each as a required view, and nulls both fields again on unbind. bind must run after the
 * layout is set, since the views are looked up in source.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

/**
 * 自动生成
 */
public class VedioListActivity$$ViewBinder<T extends VedioListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.swipeRefreshLayout = null;
  }
}
