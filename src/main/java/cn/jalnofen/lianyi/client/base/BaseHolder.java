/*
 * Base for view holders: the constructor builds the item view through the subclass and tags it
 * with the holder so the holder can be recovered from the view, and setDateAndRefushHolderView
 * stores the item before letting the subclass redraw.
 */
package cn.jalnofen.lianyi.client.base;

import android.view.View;

/**
 * baseHolder
 * <p/>
 * BaseHolder是所有Holder的基类,Holder用来处理复用View和复用ViewHolder的优化和显示基础数据
 * 由于initMyHolderView()方法是每个Holder都要做的,所以也直接封装到这里
 */
public abstract class BaseHolder<T> {

    /**
     * 显示的数据
     */
    public T mDates;
    public View mHodlerView;

    /**
     * initMyHolderView runs inside the base constructor, before any subclass field initializers,
     * so it must not rely on them.
     */
    public BaseHolder() {
        //构造Holder的时候,加载创建View布局并且初始化控件
        mHodlerView = initMyHolderView();
        //由于View的tag可以是任意对象,所以将Holder作为标记存储到View中,供复用
        mHodlerView.setTag(this);
    }
    /**
     * 创建ViewHolder时候要做的准备工作,抽象出来给子类实现,利用Template method 设计模式
     * 主要是 创建View
     *
     * @return
     */
    public abstract View initMyHolderView();


    /**
     * 设置holder 需要显示的数据,并且调用refushHolderView方法来让子类实现holderView的更新，
     *
     * @param dates
     */
    public void setDateAndRefushHolderView(T dates) {
        mDates = dates;

        refushHolderView(dates);
    }

    public abstract void refushHolderView(T dates);

}
