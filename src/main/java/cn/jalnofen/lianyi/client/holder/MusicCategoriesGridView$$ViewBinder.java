/*
 * Binds the holder's gridView field to the view with id grid, with findRequiredView failing when
 * that view is missing, and clears the field again in unbind.
 */
package cn.jalnofen.lianyi.client.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class MusicCategoriesGridView$$ViewBinder<T extends MusicCategoriesGridView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
