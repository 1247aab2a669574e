/*
 * Binds UserInfoActivity's four TextView fields to the name, sex, phone and signature views, and
 * routes clicks on the four matching rows to the activity's onClick. Each row gets its own
 * DebouncingOnClickListener, which ignores further clicks until the main thread has moved past the
 * current one, so a quick double tap calls onClick once. findRequiredView fails the bind if any id
 * is missing. unbind clears only the TextView fields, and the row listeners stay on their views.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.<TextView>castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.sexTV, "field 'sexTV'");
    target.sexTV = finder.<TextView>castView(view, R.id.sexTV, "field 'sexTV'");
    view = finder.findRequiredView(source, R.id.phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.<TextView>castView(view, R.id.phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.signTV, "field 'signTV'");
    target.signTV = finder.<TextView>castView(view, R.id.signTV, "field 'signTV'");
    // The description names the bound method and appears in the error if the row is missing.
    view = finder.findRequiredView(source, R.id.nameLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sexLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phoneLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.signLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.nameTV = null;
    target.sexTV = null;
    target.phoneTV = null;
    target.signTV = null;
  }
}
