/*
 * Connects VipFragment's ten view fields to the views of a given source through ButterKnife. bind
 * looks each id up with the finder, which fails with the quoted field description when the id is
 * absent, then casts the view to the field's type and stores it on the target. unbind sets the
 * same ten fields back to null, and VipFragment's onCreateView treats a null chosePrimary as the
 * sign to bind again.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class VipFragment$$ViewBinder<T extends VipFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, so the first absent id stops the rest from being bound; the one
   * view variable is reused for every find-and-cast pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder puts in its error, so it names the field rather
    // than the id.
    view = finder.findRequiredView(source, R.id.chose_primary, "field 'chosePrimary'");
    target.chosePrimary = finder.castView(view, R.id.chose_primary, "field 'chosePrimary'");
    view = finder.findRequiredView(source, R.id.chose_middle, "field 'choseMiddle'");
    target.choseMiddle = finder.castView(view, R.id.chose_middle, "field 'choseMiddle'");
    view = finder.findRequiredView(source, R.id.chose_hight, "field 'choseHight'");
    target.choseHight = finder.castView(view, R.id.chose_hight, "field 'choseHight'");
    view = finder.findRequiredView(source, R.id.vip_money, "field 'vipMoney'");
    target.vipMoney = finder.castView(view, R.id.vip_money, "field 'vipMoney'");
    view = finder.findRequiredView(source, R.id.chose_button_primary, "field 'choseButtonPrimary'");
    target.choseButtonPrimary = finder.castView(view, R.id.chose_button_primary, "field 'choseButtonPrimary'");
    view = finder.findRequiredView(source, R.id.chose_button_middle, "field 'choseButtonMiddle'");
    target.choseButtonMiddle = finder.castView(view, R.id.chose_button_middle, "field 'choseButtonMiddle'");
    view = finder.findRequiredView(source, R.id.chose_button_hight, "field 'choseButtonHight'");
    target.choseButtonHight = finder.castView(view, R.id.chose_button_hight, "field 'choseButtonHight'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.vip_open_btn, "field 'vipOpen'");
    target.vipOpen = finder.castView(view, R.id.vip_open_btn, "field 'vipOpen'");
    view = finder.findRequiredView(source, R.id.tv_gameacer, "field 'gameacer'");
    target.gameacer = finder.castView(view, R.id.tv_gameacer, "field 'gameacer'");
  }

  /**
   * Only the target's references are cleared; the views themselves are left as they are, and bind
   * can be called again later.
   */
  @Override public void unbind(T target) {
    target.chosePrimary = null;
    target.choseMiddle = null;
    target.choseHight = null;
    target.vipMoney = null;
    target.choseButtonPrimary = null;
    target.choseButtonMiddle = null;
    target.choseButtonHight = null;
    target.titleTV = null;
    target.vipOpen = null;
    target.gameacer = null;
  }
}
