/*
 * Binds the holder's viewPager and indicator fields to the views with ids home_viewpager and
 * indicator, casting each to the field's declared type. unbind sets both back to null. A missing
 * view makes findRequiredView fail rather than leave a field null.
 */
package cn.jalnofen.lianyi.client.holder;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class MusicFragmentViewPage$$ViewBinder<T extends MusicFragmentViewPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.home_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
