/*
 * Connects a VedioCategoriesGridView to its layout: bind finds the grid by id and stores it in
 * gridView, and unbind sets that field to null.
 */
package cn.jalnofen.lianyi.client.holder;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class VedioCategoriesGridView$$ViewBinder<T extends VedioCategoriesGridView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
