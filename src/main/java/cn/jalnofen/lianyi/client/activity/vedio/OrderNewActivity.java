/*
 * Shows the current user's orders. The user id from Cache drives a request for all orders, and the
 * JSON reply is parsed with Gson into an OrderBaseBean, which is kept in orders. init then reads
 * that bean and either reveals the empty-state view or mounts an OrderItemFragment's holder view
 * inside the frame. The network dialog is closed when the request finishes, whatever its outcome.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.bean.Order;
import cn.jalnofen.lianyi.client.bean.OrderBaseBean;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.fragment.OrderItemFragment;

import com.google.gson.Gson;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.util.ToastUtil;

import java.util.List;

public class OrderNewActivity extends BaseActivity {

    @Bind(R.id.order_ll)
    FrameLayout orderFrameLayout;
    @Bind(R.id.no_orders)
    RelativeLayout mNoOrders;

    /**
     * Set only by a successful reply of the right type; init does nothing while it or its data
     * list is null.
     */
    OrderBaseBean orders;

    @Override
    protected void initView() {
        setContentView(R.layout.order_new_activity);
    }

    @Override
    protected void initData() {
        getOrders();
        setTitle("我的订单");
    }

    public void getOrders() {
        String userid = Cache.getUser().getId();
        getAPI().getAllOrders(userid, new HttpListenerRep<BaseResponseBean>() {
            @Override
            public void onFinish() {
                closeNetDialog();
            }

            @Override
            public void onSuccess(BaseResponseBean result) {
                // A reply of any other type is ignored, and the screen stays as the layout left
                // it.
                if (result instanceof OrderBaseBean) {
                    orders = ((OrderBaseBean) result);
                    init();
                }
            }

            @Override
            public void onFailure(BaseResponseBean result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public BaseResponseBean parse(String json) {
                Gson gson = new Gson();
                return gson.fromJson(json, OrderBaseBean.class);
            }
        });
    }

    private void init() {
        if (orders != null && orders.getData() != null) {
            List<Order> allList = orders.getData();

            // An empty list only reveals mNoOrders and returns before any fragment view is added
            // to the frame.
            if (allList.size() == 0) {
                mNoOrders.setVisibility(View.VISIBLE);
                return;
            }

            // The holder view is added to the frame first; the fragment then gets the support
            // fragment manager, and finally the orders it renders.
            OrderItemFragment orderItemFragment = new OrderItemFragment();
            orderFrameLayout.addView(orderItemFragment.mHodlerView);
            orderItemFragment.setFragmentManager(getSupportFragmentManager());
            orderItemFragment.refushHolderView(orders);

        }

    }

}
