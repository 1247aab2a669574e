/*
 * Connects a VedioListView to its layout: bind finds the list by id and stores it in listView, and
 * unbind sets that field to null.
 */
package cn.jalnofen.lianyi.client.holder;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class VedioListView$$ViewBinder<T extends VedioListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
