/*
 * Wires LoginActivity to its layout. bind stores the phone and password EditTexts and the clear
 * button in the activity's fields. It sends clicks from the clear button, login button,
 * forgot-password text and register text to the single onClick, which tells them apart by id.
 * unbind nulls the three stored fields.
 */
package cn.jalnofen.lianyi.client.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if an id is missing from the layout, so
    // every id here must exist.
    view = finder.findRequiredView(source, R.id.phoneET, "field 'phoneET'");
    target.phoneET = finder.castView(view, R.id.phoneET, "field 'phoneET'");
    view = finder.findRequiredView(source, R.id.passwordET, "field 'passwordET'");
    target.passwordET = finder.castView(view, R.id.passwordET, "field 'passwordET'");
    view = finder.findRequiredView(source, R.id.cancelNumbtn, "field 'cancelNumbtn' and method 'onClick'");
    target.cancelNumbtn = finder.castView(view, R.id.cancelNumbtn, "field 'cancelNumbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The login, forgot-password and register views get listeners only; no field keeps them.
    view = finder.findRequiredView(source, R.id.loginBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetPasswordTV, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.registerText, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneET = null;
    target.passwordET = null;
    target.cancelNumbtn = null;
  }
}
