/*
 * Wires RegisterUserActivity's layout to its fields and its click handler. bind looks up each view
 * in source by id, casts it into the matching field of target, and routes three views to the
 * single target.onClick. unbind later clears the six view fields. The quoted text passed with each
 * lookup is the description ButterKnife uses in the error it throws when a required view is
 * missing or has the wrong type.
 */
package cn.jalnofen.lianyi.client.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class RegisterUserActivity$$ViewBinder<T extends RegisterUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneET, "field 'phoneET'");
    target.phoneET = finder.castView(view, R.id.phoneET, "field 'phoneET'");
    view = finder.findRequiredView(source, R.id.captchaET, "field 'captchaET'");
    target.captchaET = finder.castView(view, R.id.captchaET, "field 'captchaET'");
    view = finder.findRequiredView(source, R.id.passwordET, "field 'passwordET'");
    target.passwordET = finder.castView(view, R.id.passwordET, "field 'passwordET'");
    view = finder.findRequiredView(source, R.id.passwordAgainET, "field 'passwordAgainET'");
    target.passwordAgainET = finder.castView(view, R.id.passwordAgainET, "field 'passwordAgainET'");
    view = finder.findRequiredView(source, R.id.captchaBtn, "field 'captchaBtn' and method 'onClick'");
    target.captchaBtn = finder.castView(view, R.id.captchaBtn, "field 'captchaBtn'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so onClick is not
    // re-entered for the same burst. captchaBtn is both a field and a click source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.registCheck, "field 'registCheck'");
    target.registCheck = finder.castView(view, R.id.registCheck, "field 'registCheck'");
    // confirmBtn and haveAccount get only a listener and no field, so unbind has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.haveAccount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneET = null;
    target.captchaET = null;
    target.passwordET = null;
    target.passwordAgainET = null;
    target.captchaBtn = null;
    target.registCheck = null;
  }
}
