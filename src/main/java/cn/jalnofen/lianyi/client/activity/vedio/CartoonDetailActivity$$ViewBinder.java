package cn.jalnofen.lianyi.client.activity.vedio;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

/**
 * Binds the six views by id and attaches no click listeners here. watchBtn gets its listener in
 * initData.
 */
public class CartoonDetailActivity$$ViewBinder<T extends CartoonDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the layout, naming the field in the
        // message.
        view = (View) finder.findRequiredView(source, R.id.image_cover, "field 'coverImage'");
        target.coverImage = (ImageView) finder.castView(view, R.id.image_cover, "field 'coverImage'");
        view = (View) finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
        target.descTv = (TextView) finder.castView(view, R.id.desc_tv, "field 'descTv'");
        view = (View) finder.findRequiredView(source, R.id.watchBtn, "field 'watchBtn'");
        target.watchBtn = (Button) finder.castView(view, R.id.watchBtn, "field 'watchBtn'");
        view = (View) finder.findRequiredView(source, R.id.tv_recommend_title, "field 'recommendTitleTv'");
        target.recommendTitleTv = (TextView) finder.castView(view, R.id.tv_recommend_title, "field 'recommendTitleTv'");
        view = (View) finder.findRequiredView(source, R.id.ll_recommend, "field 'recommendLl'");
        target.recommendLl = (LinearLayout) finder.castView(view, R.id.ll_recommend, "field 'recommendLl'");
        view = (View) finder.findRequiredView(source, R.id.list, "field 'listView'");
        target.listView = (GridView) finder.castView(view, R.id.list, "field 'listView'");
    }

    /**
     * unbind nulls every bound field so the views can be released.
     */
    @Override
    public void unbind(T target) {
        target.coverImage = null;
        target.descTv = null;
        target.watchBtn = null;
        target.recommendTitleTv = null;
        target.recommendLl = null;
        target.listView = null;
    }
}
