/*
 * Keeps one address list that the adapter wraps and refills it from the server on every onResume.
 * A worker thread fetches and parses the JSON, then the UI thread swaps the contents and notifies
 * the adapter. Tapping a row returns that Address to the caller, and the title button and each
 * row's edit link open the add and edit screens. Changes made on those screens appear through the
 * next refetch.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.activity.shop.AddAddressActivity;
import cn.jalnofen.lianyi.client.activity.shop.EditAddAddressActivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.Address;
import cn.jalnofen.lianyi.client.utils.HttpUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.joey.library.base.BaseListViewAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 收货地址：列出用户的收货地址，点一行把它作为结果（REQUEST_ADDRESS，"address"）返回；
 * 可新增（AddAddressActivity）或编辑（EditAddAddressActivity）。
 */
public class DeliveryAddressActivity extends BaseActivity {

    private ListView addressLV;
    private AddressAdapter adapter;
    /**
     * The adapter holds this same instance, so it is only cleared and refilled; assigning a new
     * list would leave the adapter showing the old one.
     */
    private ArrayList<Address> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_delivery_address);
        setTitle("收货地址");
        setTitleConfirm("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addIntent = new Intent(DeliveryAddressActivity.this, AddAddressActivity.class);
                startActivityForResult(addIntent, Variable.Request.REQUEST_ADDRESS);
            }
        });
    }

    @Override
    protected void initData() {
        addressLV = (ListView) findViewById(R.id.addressLV);
        adapter = new AddressAdapter(mContext, list);
        addressLV.setAdapter(adapter);
        addressLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The inherited intent field is reused; REQUEST_ADDRESS goes in the result code,
                // so the caller must compare resultCode with it.
                intent = new Intent();
                // position indexes list directly, which matches the rows because the adapter is
                // built on this list.
                intent.putExtra("address", list.get(position));
                setResult(Variable.Request.REQUEST_ADDRESS, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 新增、编辑回来后都重新读取列表
        getAddressList();
    }

    private void getAddressList() {
        // Read on the UI thread before the worker starts; a null user from Cache would throw here.
        final String userId = Cache.getUser().getId();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = HttpUtils.getAddressList(userId);
                    JSONObject object = new JSONObject(result);
                    // When success is false or absent the list stays as it was; network and parse
                    // errors are only printed.
                    if (object.optBoolean("success")) {
                        // data holds the array as a string; the TypeToken carries the
                        // ArrayList<Address> element type to Gson, which a raw ArrayList class
                        // would lose.
                        final ArrayList<Address> addresses = new Gson().fromJson(object.getString("data"),
                                new TypeToken<ArrayList<Address>>() {
                                }.getType());
                        // The shared list is changed and the adapter notified together on the UI
                        // thread, as ListView requires.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                list.clear();
                                list.addAll(addresses);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    class AddressAdapter extends BaseListViewAdapter<Address> {

        public AddressAdapter(Context context, ArrayList<Address> dataList) {
            super(context, dataList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is fully rebound, including a new edit listener, so it never edits
            // the address it showed earlier.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_delivery_address, null);
            }
            final Address address = getItem(position);
            ((TextView) convertView.findViewById(R.id.nameTV)).setText(address.getMastername());
            ((TextView) convertView.findViewById(R.id.phoneTV)).setText(address.getMastermobile());
            ((TextView) convertView.findViewById(R.id.addressTV)).setText(address.getMasteraddress());
            convertView.findViewById(R.id.editTV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent editIntent = new Intent(DeliveryAddressActivity.this, EditAddAddressActivity.class);
                    editIntent.putExtra("editaddress", address);
                    editIntent.putExtra("editAddressId", address.getId());
                    startActivityForResult(editIntent, Variable.Request.REQUEST_EDIT_ADDRESS);
                }
            });
            return convertView;
        }
    }
}
