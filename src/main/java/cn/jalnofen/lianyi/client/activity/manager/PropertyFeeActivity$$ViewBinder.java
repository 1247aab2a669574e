/*
 * Connects PropertyFeeActivity's four TextViews to their layout ids. bind finds each required view
 * in source and casts it into the target field, failing with the quoted description if the view is
 * missing or of another type. unbind sets all four back to null, and no click handlers are wired.
 */
package cn.jalnofen.lianyi.client.activity.manager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class PropertyFeeActivity$$ViewBinder<T extends PropertyFeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.roomTV, "field 'roomTV'");
    target.roomTV = finder.castView(view, R.id.roomTV, "field 'roomTV'");
    view = finder.findRequiredView(source, R.id.lastDateTV, "field 'lastDateTV'");
    target.lastDateTV = finder.castView(view, R.id.lastDateTV, "field 'lastDateTV'");
    view = finder.findRequiredView(source, R.id.balanceTV, "field 'balanceTV'");
    target.balanceTV = finder.castView(view, R.id.balanceTV, "field 'balanceTV'");
  }

  @Override public void unbind(T target) {
    target.nameTV = null;
    target.roomTV = null;
    target.lastDateTV = null;
    target.balanceTV = null;
  }
}
