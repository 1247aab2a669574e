/*
 * Binds the views of a GameFragmentGuess holder to its fields through ButterKnife's finder. It
 * also wires the two image views to the holder's onClick. bind looks up each view by id in the
 * source, and findRequiredView fails if one is absent. It then casts the view to the field's type.
 * unbind clears the same five fields.
 */
package cn.jalnofen.lianyi.client.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class GameFragmentGuess$$ViewBinder<T extends GameFragmentGuess> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guesslove_iv1, "field 'guessloveIv1' and method 'onClick'");
    target.guessloveIv1 = finder.castView(view, R.id.guesslove_iv1, "field 'guessloveIv1'");
    // DebouncingOnClickListener drops clicks that follow an accepted one too closely, then
    // forwards the rest to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guesslove_tv1, "field 'guessloveTv1'");
    target.guessloveTv1 = finder.castView(view, R.id.guesslove_tv1, "field 'guessloveTv1'");
    view = finder.findRequiredView(source, R.id.guesslove_iv2, "field 'guessloveIv2' and method 'onClick'");
    target.guessloveIv2 = finder.castView(view, R.id.guesslove_iv2, "field 'guessloveIv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guesslove_tv2, "field 'guessloveTv2'");
    target.guessloveTv2 = finder.castView(view, R.id.guesslove_tv2, "field 'guessloveTv2'");
    view = finder.findRequiredView(source, R.id.guesslove_ll, "field 'guessloveLl'");
    target.guessloveLl = finder.castView(view, R.id.guesslove_ll, "field 'guessloveLl'");
  }

  /**
   * Only the view fields are nulled; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.guessloveIv1 = null;
    target.guessloveTv1 = null;
    target.guessloveIv2 = null;
    target.guessloveTv2 = null;
    target.guessloveLl = null;
  }
}
