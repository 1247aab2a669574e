/*
 * Binds RepairActivity's views. Six fields are looked up by id in source and cast to their
 * declared types, and four views (addImageIV, kindLL, timeLL and confirmBtn) route their clicks to
 * the single target.onClick, which dispatches on the view id. Each lookup throws with the quoted
 * description if a required view is absent or of the wrong type. unbind nulls only the six fields.
 */
package cn.jalnofen.lianyi.client.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class RepairActivity$$ViewBinder<T extends RepairActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kindTV, "field 'kindTV'");
    target.kindTV = finder.castView(view, R.id.kindTV, "field 'kindTV'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.contentET, "field 'contentET'");
    target.contentET = finder.castView(view, R.id.contentET, "field 'contentET'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.addImageIV, "field 'addImageIV' and method 'onClick'");
    target.addImageIV = finder.castView(view, R.id.addImageIV, "field 'addImageIV'");
    // addImageIV is both a field, so RepairActivity can hide it after four uploads, and a click
    // source that opens the image picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // kindLL and timeLL are clickable rows with no field. The debouncing listener merges rapid
    // repeat taps into one call.
    view = finder.findRequiredView(source, R.id.kindLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.timeLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.kindTV = null;
    target.timeTV = null;
    target.priceTV = null;
    target.contentET = null;
    target.gridView = null;
    target.addImageIV = null;
  }
}
