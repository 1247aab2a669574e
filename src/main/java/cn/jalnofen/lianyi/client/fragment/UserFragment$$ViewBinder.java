/*
 * Connects a UserFragment to its inflated layout. bind looks up each required view by resource id
 * in the given source, casts it to the type of the matching field and stores it on the target. For
 * every clickable id it also attaches a debounced click listener that forwards to the target's
 * single onClick(View). unbind clears the same stored fields so the fragment stops holding views
 * once its layout is gone. bind must run before any of these fields is read; the fragment reaches
 * it through ButterKnife.bind on its freshly inflated content view.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

/**
 * Typed on T so any subclass of UserFragment reuses the same binding; it only touches the target's
 * package-visible fields and its onClick method.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and the quoted text names the field
   * or method in that error. A layout missing any of these ids therefore stops binding instead of
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_bg, "field 'userBg'");
    // castView checks the found view against the field's declared type, here LinearLayout, and
    // reports the same description if the layout holds another widget type.
    target.userBg = finder.castView(view, R.id.user_bg, "field 'userBg'");
    view = finder.findRequiredView(source, R.id.user_vip_iv, "field 'userVipIv'");
    target.userVipIv = finder.castView(view, R.id.user_vip_iv, "field 'userVipIv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.user_gold_tv, "field 'userGoldTv'");
    target.userGoldTv = finder.castView(view, R.id.user_gold_tv, "field 'userGoldTv'");
    view = finder.findRequiredView(source, R.id.user_integral_tv, "field 'userIntegralTv'");
    target.userIntegralTv = finder.castView(view, R.id.user_integral_tv, "field 'userIntegralTv'");
    view = finder.findRequiredView(source, R.id.user_coupon_tv, "field 'userCoupon'");
    target.userCoupon = finder.castView(view, R.id.user_coupon_tv, "field 'userCoupon'");
    // The drawer layout and its sliding panel are bound like any other view; the fragment later
    // locks, opens and closes this drawer through these two fields.
    view = finder.findRequiredView(source, R.id.dl, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.dl, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.id_drawer, "field 'drawer'");
    target.drawer = finder.castView(view, R.id.id_drawer, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.tv_game_receive, "field 'gameReceive'");
    target.gameReceive = finder.castView(view, R.id.tv_game_receive, "field 'gameReceive'");
    view = finder.findRequiredView(source, R.id.tv_open_jifen, "field 'openJiFen'");
    target.openJiFen = finder.castView(view, R.id.tv_open_jifen, "field 'openJiFen'");
    view = finder.findRequiredView(source, R.id.tv_open_wanju, "field 'openWanJu'");
    target.openWanJu = finder.castView(view, R.id.tv_open_wanju, "field 'openWanJu'");
    view = finder.findRequiredView(source, R.id.rl_vip2, "field 'rlVip2'");
    target.rlVip2 = finder.castView(view, R.id.rl_vip2, "field 'rlVip2'");
    view = finder.findRequiredView(source, R.id.tv_vip2, "field 'tvVip2'");
    target.tvVip2 = finder.castView(view, R.id.tv_vip2, "field 'tvVip2'");
    view = finder.findRequiredView(source, R.id.rl_vip3, "field 'rlVip3'");
    target.rlVip3 = finder.castView(view, R.id.rl_vip3, "field 'rlVip3'");
    view = finder.findRequiredView(source, R.id.tv_vip3, "field 'tvVip3'");
    target.tvVip3 = finder.castView(view, R.id.tv_vip3, "field 'tvVip3'");
    view = finder.findRequiredView(source, R.id.tv_cehua_name, "field 'cehuaname'");
    target.cehuaname = finder.castView(view, R.id.tv_cehua_name, "field 'cehuaname'");
    view = finder.findRequiredView(source, R.id.tv_cehua_viplv, "field 'cehuaviplv'");
    target.cehuaviplv = finder.castView(view, R.id.tv_cehua_viplv, "field 'cehuaviplv'");
    view = finder.findRequiredView(source, R.id.item_cehua_success_IV, "field 'cehuaSuccessIV'");
    target.cehuaSuccessIV = finder.castView(view, R.id.item_cehua_success_IV, "field 'cehuaSuccessIV'");
    view = finder.findRequiredView(source, R.id.item_cehua_success_VIP1, "field 'cehuaSuccessVIP1'");
    target.cehuaSuccessVIP1 = finder.castView(view, R.id.item_cehua_success_VIP1, "field 'cehuaSuccessVIP1'");
    // This id is both stored in a field and wired to onClick, so the description names both uses.
    view = finder.findRequiredView(source, R.id.tv_cehua_td, "field 'ceHuaTdTv' and method 'onClick'");
    target.ceHuaTdTv = finder.castView(view, R.id.tv_cehua_td, "field 'ceHuaTdTv'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs onClick once. doClick receives the tapped view itself.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every listener in this method calls the same target.onClick, which tells the sources
          // apart by the id of the view passed in.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_migu_zq, "field 'tvMiguZq'");
    target.tvMiguZq = finder.castView(view, R.id.tv_migu_zq, "field 'tvMiguZq'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.rl_open_migu, "field 'rlOpenMigu'");
    target.rlOpenMigu = finder.castView(view, R.id.rl_open_migu, "field 'rlOpenMigu'");
    view = finder.findRequiredView(source, R.id.ll_sign_out, "field 'signOut' and method 'onClick'");
    target.signOut = finder.castView(view, R.id.ll_sign_out, "field 'signOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageIV, "field 'imageIV' and method 'onClick'");
    target.imageIV = finder.castView(view, R.id.imageIV, "field 'imageIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here on the ids are wired to onClick only and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.infoRL, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.exchangeRL, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.OrderRL, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.settingRL, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.vipRL, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_user_vipcard, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_collect_packs, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_libao_game, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_integral, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_integra2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_integra3, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_integra4, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_migu_into, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each field that bind set, in the same order, so the fragment drops its references to the
   * views. The click listeners set in bind are not removed here; only the fragment's fields
   * change.
   */
  @Override public void unbind(T target) {
    target.userBg = null;
    target.userVipIv = null;
    target.userNameTv = null;
    target.userGoldTv = null;
    target.userIntegralTv = null;
    target.userCoupon = null;
    target.mDrawerLayout = null;
    target.drawer = null;
    target.gameReceive = null;
    target.openJiFen = null;
    target.openWanJu = null;
    target.rlVip2 = null;
    target.tvVip2 = null;
    target.rlVip3 = null;
    target.tvVip3 = null;
    target.cehuaname = null;
    target.cehuaviplv = null;
    target.cehuaSuccessIV = null;
    target.cehuaSuccessVIP1 = null;
    target.ceHuaTdTv = null;
    target.tvMiguZq = null;
    target.tvLine = null;
    target.rlOpenMigu = null;
    target.signOut = null;
    target.imageIV = null;
  }
}
