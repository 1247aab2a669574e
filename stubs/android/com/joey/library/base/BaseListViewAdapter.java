// Stand-in for the joey library's BaseListViewAdapter (com.joey.library), written from its callers in this app.
package com.joey.library.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over a list the caller keeps; subclasses write getView only.
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected ArrayList<T> dataList;

    public BaseListViewAdapter(Context context, ArrayList<T> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
