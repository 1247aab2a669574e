/*
 * Wires the dialog's three check-mark images and three clickable rows to a view source. bind finds
 * each view by id through the Finder, casts the three indicators into the target's fields, and
 * sends clicks on the male, female and secret rows to target.onClick through debouncing listeners.
 * unbind only clears the three image fields.
 */
package cn.jalnofen.lianyi.client.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class ChangeSexDialog$$ViewBinder<T extends ChangeSexDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed to findRequiredView names the field or method in the error
    // raised when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.maleIV, "field 'maleIV'");
    target.maleIV = finder.castView(view, R.id.maleIV, "field 'maleIV'");
    view = finder.findRequiredView(source, R.id.femaleIV, "field 'femaleIV'");
    target.femaleIV = finder.castView(view, R.id.femaleIV, "field 'femaleIV'");
    view = finder.findRequiredView(source, R.id.secretIV, "field 'secretIV'");
    target.secretIV = finder.castView(view, R.id.secretIV, "field 'secretIV'");
    view = finder.findRequiredView(source, R.id.maleLL, "method 'onClick'");
    // A DebouncingOnClickListener drops clicks that come too close together, so a burst of taps on
    // a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.femaleLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.secretLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The row click listeners stay attached, since unbind only nulls the three image fields.
   */
  @Override public void unbind(T target) {
    target.maleIV = null;
    target.femaleIV = null;
    target.secretIV = null;
  }
}
