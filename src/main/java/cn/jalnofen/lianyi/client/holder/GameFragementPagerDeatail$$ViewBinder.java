/*
 * Binds the banner ViewPager (id home_viewpager) and the CircleIndicator (id indicator) into the
 * holder's two fields, each required and cast to the field's type, and clears both on unbind.
 */
package cn.jalnofen.lianyi.client.holder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.widget.CircleIndicator;

public class GameFragementPagerDeatail$$ViewBinder<T extends GameFragementPagerDeatail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_viewpager, "field 'homeViewpager'");
    target.homeViewpager = finder.castView(view, R.id.home_viewpager, "field 'homeViewpager'");
    // A layout without either id makes binding fail.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.homeViewpager = null;
    target.indicator = null;
  }
}
