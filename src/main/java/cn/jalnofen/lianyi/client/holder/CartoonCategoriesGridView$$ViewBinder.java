/*
 * Fills the holder's gridView field with the view whose id is grid, cast to GridView, and sets
 * that field back to null on unbind.
 */
package cn.jalnofen.lianyi.client.holder;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class CartoonCategoriesGridView$$ViewBinder<T extends CartoonCategoriesGridView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails here if the layout has no view with id grid.
    view = finder.findRequiredView(source, R.id.grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
