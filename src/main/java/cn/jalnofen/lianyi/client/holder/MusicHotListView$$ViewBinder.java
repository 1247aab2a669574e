/*
 * Binds the holder's listView field to the view with id list, failing in findRequiredView if that
 * view is absent, and clears the field in unbind.
 */
package cn.jalnofen.lianyi.client.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class MusicHotListView$$ViewBinder<T extends MusicHotListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
