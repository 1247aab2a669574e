package cn.jalnofen.lianyi.client.activity.manager;

import android.widget.GridView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.adapter.RepairGridAdapter;
import cn.jalnofen.lianyi.client.model.Service;

import java.util.ArrayList;

public class RepairKindActivity extends BaseActivity {

    @Bind(R.id.gridView)
    GridView gridView;
    private ArrayList<Service> list = new ArrayList<>();
    RepairGridAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_repair_kind);
        setTitle("服务报修");
    }

    @Override
    protected void initData() {
    }
}
