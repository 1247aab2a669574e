/*
 * Wires the views of a BangTopicDetailActivity into its fields and routes clicks on three of its
 * buttons to the activity's onClick. bind looks up each view by id in the source, casts it to the
 * field's type and stores it. unbind sets the same ten fields back to null, so bind must run first
 * and the activity must not touch these fields after unbind.
 */
package cn.jalnofen.lianyi.client.activity.bang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class BangTopicDetailActivity$$ViewBinder<T extends BangTopicDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the source has no view with this id. The quoted text names
        // the field in that error, and castView reuses it when the view is not of the field's
        // type.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.pictures, "field 'pictures'");
        target.pictures = finder.castView(view, R.id.pictures, "field 'pictures'");
        view = finder.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
        target.agree = finder.castView(view, R.id.agree, "field 'agree'");
        // The agree, reply and delete buttons all call the same target.onClick, which tells them
        // apart by view id. The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.reply, "field 'reply' and method 'onClick'");
        target.reply = finder.castView(view, R.id.reply, "field 'reply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = finder.castView(view, R.id.delete, "field 'delete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    }

    /**
     * Clears exactly the fields that bind filled, so the activity keeps no references to the views
     * afterwards.
     */
    @Override public void unbind(T target) {
        target.name = null;
        target.title = null;
        target.time = null;
        target.content = null;
        target.pictures = null;
        target.agree = null;
        target.reply = null;
        target.delete = null;
        target.list = null;
        target.swipe = null;
    }
}
