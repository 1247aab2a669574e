/*
 * Connects a ShopFragmentViewPage to its layout: bind finds the pager and the indicator by id and
 * casts each into the target's field, while unbind clears both fields.
 */
package cn.jalnofen.lianyi.client.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.widget.AutoScrollViewPager;
import cn.jalnofen.lianyi.client.widget.CircleIndicator;

public class ShopFragmentViewPage$$ViewBinder<T extends ShopFragmentViewPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_viewpager, "field 'viewPager'");
    // The cast targets the field's type, so the view with id home_viewpager must be an
    // AutoScrollViewPager.
    target.viewPager = finder.castView(view, R.id.home_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
