/*
 * Binds the twelve views of the purchase success screen to PurchaseSuccessActivity's fields:
 * eleven TextViews and one ImageView. bind looks each one up by id in source and casts it with an
 * explicit type argument. unbind sets the same twelve fields to null, so a field added to one
 * method has to be added to the other.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class PurchaseSuccessActivity$$ViewBinder<T extends cn.jalnofen.lianyi.client.activity.shop.PurchaseSuccessActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  View view;
    // The receiver's name, phone and address views come first; the activity fills them from its
    // Address extra.
    view = finder.findRequiredView(source, R.id.tv_shop_addressee_name, "field 'addresseename'");
    target.addresseename = finder.<TextView>castView(view, R.id.tv_shop_addressee_name, "field 'addresseename'");
    view = finder.findRequiredView(source, R.id.tv_shop_addressee_number, "field 'addresseenumber'");
    target.addresseenumber = finder.<TextView>castView(view, R.id.tv_shop_addressee_number, "field 'addresseenumber'");
    view = finder.findRequiredView(source, R.id.tv_shop_dizhi, "field 'shopdizhi'");
    target.shopdizhi = finder.<TextView>castView(view, R.id.tv_shop_dizhi, "field 'shopdizhi'");
    view = finder.findRequiredView(source, R.id.tv_buy_num, "field 'shopbuynum'");
    target.shopbuynum = finder.<TextView>castView(view, R.id.tv_buy_num, "field 'shopbuynum'");
    view = finder.findRequiredView(source, R.id.tv_shop_deliveryCost, "field 'shopdeliveryCost'");
    target.shopdeliveryCost = finder.<TextView>castView(view, R.id.tv_shop_deliveryCost, "field 'shopdeliveryCost'");
    // The id specialET is cast to TextView, so the layout view must be a TextView or a subclass
    // such as EditText; it shows the purchaseetspecial text.
    view = finder.findRequiredView(source, R.id.specialET, "field 'special'");
    target.special = finder.<TextView>castView(view, R.id.specialET, "field 'special'");
    // The only view that is not text: the product picture, which the activity loads with Picasso.
    view = finder.findRequiredView(source, R.id.iv_shop_img, "field 'shopimg'");
    target.shopimg = finder.<ImageView>castView(view, R.id.iv_shop_img, "field 'shopimg'");
    view = finder.findRequiredView(source, R.id.tv_shop_yigong, "field 'tvshopyigong'");
    target.tvshopyigong = finder.<TextView>castView(view, R.id.tv_shop_yigong, "field 'tvshopyigong'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'shopname'");
    target.shopname = finder.<TextView>castView(view, R.id.tv_shop_name, "field 'shopname'");
    view = finder.findRequiredView(source, R.id.tv_shopzhekoujifen, "field 'shopzhekoujifen'");
    target.shopzhekoujifen = finder.<TextView>castView(view, R.id.tv_shopzhekoujifen, "field 'shopzhekoujifen'");
    // This TextView later gets a strike-through paint flag and the original price.
    view = finder.findRequiredView(source, R.id.tv_shop_original_jifen, "field 'tvshoporiginaljifen'");
    target.tvshoporiginaljifen = finder.<TextView>castView(view, R.id.tv_shop_original_jifen, "field 'tvshoporiginaljifen'");
    view = finder.findRequiredView(source, R.id.tv_vip_discount_rate, "field 'vipdiscountrate'");
    target.vipdiscountrate = finder.<TextView>castView(view, R.id.tv_vip_discount_rate, "field 'vipdiscountrate'");
  }

  /**
   * Nulling every field lets the activity drop its view references once it is unbound.
   */
  public void unbind(T target) {
    target.addresseename = null;
    target.addresseenumber = null;
    target.shopdizhi = null;
    target.shopbuynum = null;
    target.shopdeliveryCost = null;
    target.special = null;
    target.shopimg = null;
    target.tvshopyigong = null;
    target.shopname = null;
    target.shopzhekoujifen = null;
    target.tvshoporiginaljifen = null;
    target.vipdiscountrate = null;
  }
}
