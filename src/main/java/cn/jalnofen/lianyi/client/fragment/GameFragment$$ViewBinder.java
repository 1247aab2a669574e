/*
 * Ties the five annotated view fields of a GameFragment (three FrameLayout containers, the title
 * TextView and the more Button) to views in a given layout source. bind finds each id with
 * findRequiredView, which throws naming the field if it is absent, then casts to the field's
 * declared type. unbind nulls all five, and GameFragment reaches it through ButterKnife.unbind in
 * onDestroyView.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class GameFragment$$ViewBinder<T extends GameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gamefragment_pager, "field 'gamefragmentPager'");
    target.gamefragmentPager = finder.castView(view, R.id.gamefragment_pager, "field 'gamefragmentPager'");
    view = finder.findRequiredView(source, R.id.gamefragment_guess, "field 'gamefragmentGuess'");
    target.gamefragmentGuess = finder.castView(view, R.id.gamefragment_guess, "field 'gamefragmentGuess'");
    view = finder.findRequiredView(source, R.id.gamefragment_doundload, "field 'gamefragmentDoundload'");
    target.gamefragmentDoundload = finder.castView(view, R.id.gamefragment_doundload, "field 'gamefragmentDoundload'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
  }

  @Override public void unbind(T target) {
    target.gamefragmentPager = null;
    target.gamefragmentGuess = null;
    target.gamefragmentDoundload = null;
    target.titleTV = null;
    target.more = null;
  }
}
