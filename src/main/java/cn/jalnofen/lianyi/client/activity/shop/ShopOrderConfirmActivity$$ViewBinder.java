/*
 * Connects ShopOrderConfirmActivity's view fields and click handling to a layout through
 * ButterKnife. bind looks up each required view by id in source, casts it and stores it in the
 * matching field of target. It then attaches click listeners to the confirm button and the two
 * payment rows, all routed to target.onClick. unbind clears the same seven fields so the target no
 * longer holds views.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class ShopOrderConfirmActivity$$ViewBinder<T extends ShopOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id looked
    // up here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.closeTV, "field 'closeTV'");
    target.closeTV = finder.castView(view, R.id.closeTV, "field 'closeTV'");
    view = finder.findRequiredView(source, R.id.aliPayIV, "field 'aliPayIV'");
    target.aliPayIV = finder.castView(view, R.id.aliPayIV, "field 'aliPayIV'");
    view = finder.findRequiredView(source, R.id.unionPayIV, "field 'unionPayIV'");
    target.unionPayIV = finder.castView(view, R.id.unionPayIV, "field 'unionPayIV'");
    view = finder.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = finder.castView(view, R.id.confirmBtn, "field 'confirmBtn'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so one burst of
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The payment rows bind only a click method and no field, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.aliPayLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unionPayLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.timeTV = null;
    target.nameTV = null;
    target.priceTV = null;
    target.closeTV = null;
    target.aliPayIV = null;
    target.unionPayIV = null;
    target.confirmBtn = null;
  }
}
