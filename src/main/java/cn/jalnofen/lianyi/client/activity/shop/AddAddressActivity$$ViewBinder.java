/*
 * Connects the four input widgets of the add-address layout to AddAddressActivity's fields and
 * releases them again. bind looks each view up by id in source, casts it to the field's type and
 * stores it, while unbind clears the same four fields, so both methods must change together when a
 * field is added or removed.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class AddAddressActivity$$ViewBinder<T extends cn.jalnofen.lianyi.client.activity.shop.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  View view;
    view = finder.findRequiredView(source, R.id.nameET, "field 'nameET'");
    target.nameET = finder.castView(view, R.id.nameET, "field 'nameET'");
    view = finder.findRequiredView(source, R.id.phoneET, "field 'phoneET'");
    target.phoneET = finder.castView(view, R.id.phoneET, "field 'phoneET'");
    view = finder.findRequiredView(source, R.id.addressET, "field 'addressET'");
    target.addressET = finder.castView(view, R.id.addressET, "field 'addressET'");
      // The layout id cb_checkBox fills the field cbcheckBox; the quoted text only labels the
      // error ButterKnife raises when the view is absent or of the wrong type.
      view = finder.findRequiredView(source, R.id.cb_checkBox, "field 'cbcheckBox'");
    target.cbcheckBox = finder.castView(view, R.id.cb_checkBox, "field 'cbcheckBox'");
  }

  public void unbind(T target) {
    target.nameET = null;
    target.phoneET = null;
    target.addressET = null;
      target.cbcheckBox = null;
  }
}
