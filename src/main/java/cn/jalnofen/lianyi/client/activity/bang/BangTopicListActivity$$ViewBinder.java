package cn.jalnofen.lianyi.client.activity.bang;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

/**
 * Binds list and swipe. Both ids must exist in bang_topic_list, or bind throws.
 */
public class BangTopicListActivity$$ViewBinder<T extends BangTopicListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    }

    /**
     * Both fields are null after unbind.
     */
    @Override public void unbind(T target) {
        target.list = null;
        target.swipe = null;
    }
}
