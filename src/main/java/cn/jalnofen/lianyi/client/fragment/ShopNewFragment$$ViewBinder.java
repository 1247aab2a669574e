/*
 * Wires the four views that ShopNewFragment marks with @Bind to the matching ids in an inflated
 * layout, and clears them again on unbind. bind looks up each id in source with findRequiredView,
 * which fails if the id is absent, then casts the view to the field's type.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class ShopNewFragment$$ViewBinder<T extends ShopNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.vedio_fragment_pager, "field 'vedioPagerLayout'");
    target.vedioPagerLayout = finder.castView(view, R.id.vedio_fragment_pager, "field 'vedioPagerLayout'");
    view = finder.findRequiredView(source, R.id.vedio_categories_fLayout, "field 'shopCategoriesLayout'");
    target.shopCategoriesLayout = finder.castView(view, R.id.vedio_categories_fLayout, "field 'shopCategoriesLayout'");
    view = finder.findRequiredView(source, R.id.vedio_hot_flayout, "field 'hotLayout'");
    target.hotLayout = finder.castView(view, R.id.vedio_hot_flayout, "field 'hotLayout'");
  }

  /**
   * Setting every field back to null drops the fragment's references to the inflated views once
   * they are no longer in use.
   */
  @Override public void unbind(T target) {
    target.titleTV = null;
    target.vedioPagerLayout = null;
    target.shopCategoriesLayout = null;
    target.hotLayout = null;
  }
}
