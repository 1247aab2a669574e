/*
 * Wires the order-confirmation screen's views to its fields and its click handling. bind looks up
 * each layout id in source through finder, casts the view to the field's type and stores it on
 * target, so the activity's fields can be used only after bind has run. Four views get a listener
 * that forwards every tap to target.onClick, which then switches on the view id: the submit text
 * and the plus, minus and address buttons. unbind clears the fourteen view fields but leaves those
 * listeners in place.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class ShopcOnfirmOrderActivity$$ViewBinder<T extends ShopcOnfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and the quoted description names the
   * field or method in the message. A layout lacking any of these ids therefore fails here, not
   * later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_img, "field 'shopImg'");
    target.shopImg = finder.castView(view, R.id.iv_shop_img, "field 'shopImg'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.tv_shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.tv_shopzhekoujifen, "field 'shopzhekoujifen'");
    target.shopzhekoujifen = finder.castView(view, R.id.tv_shopzhekoujifen, "field 'shopzhekoujifen'");
    view = finder.findRequiredView(source, R.id.tv_shop_original_jifen, "field 'originaljifen'");
    target.originaljifen = finder.castView(view, R.id.tv_shop_original_jifen, "field 'originaljifen'");
    view = finder.findRequiredView(source, R.id.tv_vip_discount_rate, "field 'shopDiscountRate'");
    target.shopDiscountRate = finder.castView(view, R.id.tv_vip_discount_rate, "field 'shopDiscountRate'");
    view = finder.findRequiredView(source, R.id.tv_shop_deliveryCost, "field 'shopdeliveryCost'");
    target.shopdeliveryCost = finder.castView(view, R.id.tv_shop_deliveryCost, "field 'shopdeliveryCost'");
    view = finder.findRequiredView(source, R.id.tv_buy_num, "field 'buyNumTv'");
    target.buyNumTv = finder.castView(view, R.id.tv_buy_num, "field 'buyNumTv'");
    view = finder.findRequiredView(source, R.id.specialET, "field 'etspecial'");
    target.etspecial = finder.castView(view, R.id.specialET, "field 'etspecial'");
    view = finder.findRequiredView(source, R.id.tv_shop_heji_yigong, "field 'shopHejiYigong'");
    target.shopHejiYigong = finder.castView(view, R.id.tv_shop_heji_yigong, "field 'shopHejiYigong'");
    view = finder.findRequiredView(source, R.id.tv_shop_dizhi, "field 'putAddressBtn'");
    target.putAddressBtn = finder.castView(view, R.id.tv_shop_dizhi, "field 'putAddressBtn'");
    view = finder.findRequiredView(source, R.id.tv_shop_addressee_name, "field 'addresseeName'");
    target.addresseeName = finder.castView(view, R.id.tv_shop_addressee_name, "field 'addresseeName'");
    view = finder.findRequiredView(source, R.id.tv_shop_addressee_number, "field 'addresseeNumber'");
    target.addresseeNumber = finder.castView(view, R.id.tv_shop_addressee_number, "field 'addresseeNumber'");
    view = finder.findRequiredView(source, R.id.tv_shop_fb_dizhi, "field 'shopfbdizhi'");
    target.shopfbdizhi = finder.castView(view, R.id.tv_shop_fb_dizhi, "field 'shopfbdizhi'");
    // This view is both stored in a field and given a click listener, and the description names
    // both uses.
    view = finder.findRequiredView(source, R.id.tv_shop_goshopping, "field 'shopGoshopping' and method 'onClick'");
    target.shopGoshopping = finder.castView(view, R.id.tv_shop_goshopping, "field 'shopGoshopping'");
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The plus, minus and address buttons are not kept in fields. Only their clicks matter, so
    // they are found and given listeners without a cast.
    view = finder.findRequiredView(source, R.id.btn_plus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_minus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are nulled. The anonymous listeners set in bind still hold target for as long
   * as the views keep them.
   */
  @Override public void unbind(T target) {
    target.shopImg = null;
    target.shopName = null;
    target.shopzhekoujifen = null;
    target.originaljifen = null;
    target.shopDiscountRate = null;
    target.shopdeliveryCost = null;
    target.buyNumTv = null;
    target.etspecial = null;
    target.shopHejiYigong = null;
    target.putAddressBtn = null;
    target.addresseeName = null;
    target.addresseeNumber = null;
    target.shopfbdizhi = null;
    target.shopGoshopping = null;
  }
}
