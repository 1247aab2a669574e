/*
 * Fills the holder's listView field with the view whose id is list, cast to ListView, and sets
 * that field back to null on unbind.
 */
package cn.jalnofen.lianyi.client.holder;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class CartoonHotListView$$ViewBinder<T extends CartoonHotListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
