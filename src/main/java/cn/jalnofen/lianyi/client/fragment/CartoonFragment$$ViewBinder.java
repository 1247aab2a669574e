/*
 * Ties the four annotated view fields of a CartoonFragment to views in a given layout source, and
 * releases them again. bind looks up each id with findRequiredView, which throws with the quoted
 * field text if the id is missing, then casts the result to the field's type. unbind sets the same
 * four fields back to null.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class CartoonFragment$$ViewBinder<T extends CartoonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.fragment_pager, "field 'pagerLayout'");
    target.pagerLayout = finder.castView(view, R.id.fragment_pager, "field 'pagerLayout'");
    view = finder.findRequiredView(source, R.id.categories_fLayout, "field 'categoriesLayout'");
    target.categoriesLayout = finder.castView(view, R.id.categories_fLayout, "field 'categoriesLayout'");
    view = finder.findRequiredView(source, R.id.hot_flayout, "field 'hotLayout'");
    target.hotLayout = finder.castView(view, R.id.hot_flayout, "field 'hotLayout'");
  }

  @Override public void unbind(T target) {
    target.titleTV = null;
    target.pagerLayout = null;
    target.categoriesLayout = null;
    target.hotLayout = null;
  }
}
