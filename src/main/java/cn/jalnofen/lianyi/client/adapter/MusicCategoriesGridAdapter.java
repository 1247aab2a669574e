/*
 * Fills a grid of music categories, where each cell shows a category's name and, for a few known
 * names, a built-in icon. getView inflates a cell only when there is none to recycle, and it keeps
 * the holder in the cell's tag so later calls skip the view lookups. A static name-to-resource
 * table, filled once when the class loads, picks each cell's icon.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.model.CategoryModel;

import com.joey.library.base.BaseListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MusicCategoriesGridAdapter extends BaseListViewAdapter<CategoryModel> {

    public MusicCategoriesGridAdapter(Context context, ArrayList<CategoryModel> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell gets its holder from binding the inflated layout. A recycled cell gets the
        // holder that was stored in its tag on first inflation.
        ViewHolder holder = null;
        if (convertView == null) {
            // The layout is inflated with no parent, so the root's layout params from the XML are
            // not applied against the grid.
            convertView = View.inflate(mContext, R.layout.item_grid_home, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The lookup is by exact name. For a name with no entry, the image view is cleared, so a
        // recycled cell drops the icon of the category it showed before.
        Integer resId = map.get(getItem(position).getName());
        if (resId != null) {
            holder.imageIV.setImageResource(resId);
        } else {
            holder.imageIV.setImageDrawable(null);
        }

        // The name is set on every call, so a recycled cell never keeps the text of its earlier
        // category.
        holder.nameTV.setText(getItem(position).getName());
        return convertView;
    }

    /**
     * Holds the cell's name and icon views, found once through ButterKnife when the holder is
     * built.
     */
    class ViewHolder {
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.imageIV)
        ImageView imageIV;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Shared by all instances and read-only after the static block runs. A null from get means the
     * cell has no icon.
     */
    private static Map<String, Integer> map = new HashMap<>();

    static {
        // Three fixed category names, each mapped to its mipmap icon. Any other name gets no icon.
        map.put("电视剧", R.mipmap.tv);
        map.put("动画片", R.mipmap.cartoon);
        map.put("电影", R.mipmap.movie);
    }

}
