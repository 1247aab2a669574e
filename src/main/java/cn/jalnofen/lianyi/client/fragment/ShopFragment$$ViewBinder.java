/*
 * Finds the grid, the title text and the pager container in the source view by id, casts each one
 * to its field's type and assigns it to a ShopFragment; unbind sets all three back to null. A
 * missing id makes findRequiredView fail with an error naming the field given in the description
 * string.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopfragment_gridview, "field 'shopfragmentGridview'");
    target.shopfragmentGridview = finder.castView(view, R.id.shopfragment_gridview, "field 'shopfragmentGridview'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.shopFragment_pager, "field 'shopFragmentPager'");
    target.shopFragmentPager = finder.castView(view, R.id.shopFragment_pager, "field 'shopFragmentPager'");
  }

  @Override public void unbind(T target) {
    target.shopfragmentGridview = null;
    target.titleTV = null;
    target.shopFragmentPager = null;
  }
}
