/*
 * Connects the field-editing screen's label and input box to the activity's fields by id, casting
 * each to the field's declared type, and a missing view fails with the given description. There
 * are no click bindings, and unbind clears both fields.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class ChangeInfoActivity$$ViewBinder<T extends ChangeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.contentET, "field 'contentET'");
    target.contentET = finder.castView(view, R.id.contentET, "field 'contentET'");
  }

  @Override public void unbind(T target) {
    target.nameTV = null;
    target.contentET = null;
  }
}
