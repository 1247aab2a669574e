/*
 * Ties GameItemFragment's viewgroupll field to the LinearLayout with that id in a layout source,
 * throwing if it is missing, and sets the field back to null on unbind.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class GameItemFragment$$ViewBinder<T extends GameItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewgroupll, "field 'viewgroupll'");
    target.viewgroupll = finder.castView(view, R.id.viewgroupll, "field 'viewgroupll'");
  }

  @Override public void unbind(T target) {
    target.viewgroupll = null;
  }
}
