/*
 * Binds RepairKindActivity's gridView to its layout view, throwing with the quoted description if
 * the view is missing or not a GridView, and clears the field again in unbind.
 */
package cn.jalnofen.lianyi.client.activity.manager;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class RepairKindActivity$$ViewBinder<T extends RepairKindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
