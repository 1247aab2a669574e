/*
 * Binds the list view with id list to orderMiniFragment.listView through ButterKnife's finder,
 * failing with the field description if it is absent, and sets the field back to null on unbind.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class orderMiniFragment$$ViewBinder<T extends orderMiniFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
