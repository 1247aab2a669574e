/*
 * Connects the phone-binding screen's two text fields and its code button to the activity's
 * fields, each one looked up by id and cast, with a missing view failing under the given
 * description. The code button and the confirm button both send clicks, through a debouncing
 * listener, to target.onClick, which switches on the view id.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneET, "field 'phoneET'");
    target.phoneET = finder.castView(view, R.id.phoneET, "field 'phoneET'");
    view = finder.findRequiredView(source, R.id.captchaET, "field 'captchaET'");
    target.captchaET = finder.castView(view, R.id.captchaET, "field 'captchaET'");
    view = finder.findRequiredView(source, R.id.captchaBtn, "field 'captchaBtn' and method 'onClick'");
    target.captchaBtn = finder.castView(view, R.id.captchaBtn, "field 'captchaBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // confirmBtn is wired only for clicks and keeps no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneET = null;
    target.captchaET = null;
    target.captchaBtn = null;
  }
}
