/*
 * Copies six views of the cartoon detail layout into the activity's fields: the cover image,
 * description, watch button, recommendation title and container, and the recommendation grid.
 * Every lookup is required, so a missing id makes bind fail. No click listeners are attached here;
 * the activity wires the watch button and the grid itself once data arrives. unbind nulls the same
 * six fields.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;

public class CartoonDetailActivity$$ViewBinder<T extends CartoonDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for each lookup because each view is stored in its field right away.
        View view;
        view = finder.findRequiredView(source, R.id.image_cover, "field 'coverImage'");
        target.coverImage = finder.castView(view, R.id.image_cover, "field 'coverImage'");
        view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
        target.descTv = finder.castView(view, R.id.desc_tv, "field 'descTv'");
        view = finder.findRequiredView(source, R.id.watchBtn, "field 'watchBtn'");
        target.watchBtn = finder.castView(view, R.id.watchBtn, "field 'watchBtn'");
        view = finder.findRequiredView(source, R.id.tv_recommend_title, "field 'recommendTitleTv'");
        target.recommendTitleTv = finder.castView(view, R.id.tv_recommend_title, "field 'recommendTitleTv'");
        view = finder.findRequiredView(source, R.id.ll_recommend, "field 'recommendLl'");
        target.recommendLl = finder.castView(view, R.id.ll_recommend, "field 'recommendLl'");
        // The layout's list id is bound to the GridView field named listView.
        view = finder.findRequiredView(source, R.id.list, "field 'listView'");
        target.listView = finder.castView(view, R.id.list, "field 'listView'");
    }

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
