/*
 * Lets the user choose a repair service kind. initData attaches an adapter over list and loads
 * every service from getAllService into it. A tap returns the tapped Service to the caller and
 * finishes the activity.
 */
package cn.jalnofen.lianyi.client.activity.manager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.RepairGridAdapter;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.Service;

import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ToastUtil;

import java.util.ArrayList;

public class RepairKindActivity extends BaseActivity {

    @Bind(R.id.gridView)
    GridView gridView;
    /**
     * Shared with the adapter. It starts empty, so the grid shows nothing until the request
     * succeeds.
     */
    private ArrayList<Service> list = new ArrayList<>();
    RepairGridAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_repair_kind);
        setTitle("服务报修");
    }

    @Override
    protected void initData() {
        adapter = new RepairGridAdapter(mContext, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent();
                // position indexes list directly, which matches the adapter built over the same
                // list.
                intent.putExtra("service", list.get(position));
                // REQUEST_SERVICE is used as the result code because RepairActivity checks both
                // the request code and the result code against it.
                setResult(Variable.Request.REQUEST_SERVICE, intent);
                finish();
            }
        });
        getAPI().getAllService(new HttpListener<ArrayList<Service>>() {
            @Override
            public void onSuccess(NetResult<ArrayList<Service>> result) {
                // Appends the server's services to the shared list and redraws the grid.
                list.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(NetResult<ArrayList<Service>> result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {
                closeNetDialog();
            }
        });
    }
}
