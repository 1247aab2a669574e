/*
 * Builds the shop screen in two steps. initDate loads a ShopBean through ShopProtocol, and
 * initSuccessView then inflates the layout, binds its views and fills them from that bean. A
 * ShopFragmentPagerDetail holder is placed in a FrameLayout, given the bean and started with
 * startAuto. Beneath it sit a title and a four-cell image grid, and tapping any cell opens
 * ShopDetailActivity. Views bound in initSuccessView are released again in onDestroyView.
 */
package cn.jalnofen.lianyi.client.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.shop.ShopDetailActivity;
import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.base.LoadingPager;
import cn.jalnofen.lianyi.client.bean.ShopBean;
import cn.jalnofen.lianyi.client.holder.ShopFragmentPagerDetail;
import cn.jalnofen.lianyi.client.protocol.ShopProtocol;

import java.io.IOException;

public class ShopFragment extends BaseFragment {
    @Bind(R.id.shopfragment_gridview)
    GridView shopfragmentGridview;
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.shopFragment_pager)
    FrameLayout shopFragmentPager;

    private ShopBean shopBean;
    private View contentView;
    private ShopProtocol shopProtocol;
    private ShopFragmentPagerDetail shopFragmentPagerDetail;
    /**
     * Loads through ShopProtocol and maps the bean with checkResult. If an IOException occurs, it
     * is logged and STATES_ERROR is returned instead.
     */
    @Override
    public int initDate() {
        shopProtocol = new ShopProtocol();
        try {
            // shopBean is kept in a field because initView later passes it to the pager holder. If
            // loading throws, the field stays as it was, which is null on a first load.
            shopBean = shopProtocol.loadData();
            return checkResult(shopBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return LoadingPager.STATES_ERROR;
    }

    @Override
    public View initSuccessView() {
        contentView = View.inflate(mContext, R.layout.fragment_shop, null);
        // Binding must come after inflation and before initView, which uses all three bound
        // fields.
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    @Override
    protected void lazyLoad() {

    }

    protected void initView() {

        shopFragmentPagerDetail=new ShopFragmentPagerDetail();
        shopFragmentPager.addView(shopFragmentPagerDetail.mHodlerView);
        // Relies on initDate having already stored shopBean.
        shopFragmentPagerDetail.setDateAndRefushHolderView(shopBean);
        shopFragmentPagerDetail.startAuto();

        titleTV.setText("商城");
        shopfragmentGridview.setAdapter(new BaseAdapter() {
            // There are four drawables, so the grid always has four cells, and position indexes
            // this array directly.
            final int[] picIds = new int[]{R.drawable.shopfragment_item1, R.drawable.shopfragment_item2,
                    R.drawable.shopfragment_item3, R.drawable.shopfragment_item4};

            @Override
            public int getCount() {
                return picIds.length;
            }

            @Override
            public Object getItem(int position) {
                // getItem and getItemId return placeholders; the click listener below ignores both
                // position and id.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = new ViewHolder();
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.shopfragment_item, null);
                    holder.iv = (ImageView) convertView.findViewById(R.id.shopfragment_item_pic);
                    convertView.setTag(holder);
                }
                // For a recycled cell, the holder is read back from the tag set when that cell was
                // first inflated.
                ViewHolder holder1 = (ViewHolder) convertView.getTag();
                holder1.iv.setImageResource(picIds[position]);
                return convertView;
            }

            class ViewHolder {
                ImageView iv;
            }
        });
        shopfragmentGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every cell opens the same detail screen; the clicked position is not put into
                // the intent.
                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                startActivity(intent);
            }
        });


    }

    protected void initData() {
    }

    private void getOrder() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy has been torn down.
        ButterKnife.unbind(this);
    }
}
