/*
 * Screen where the user enters a new delivery address and saves it. Pressing the title bar's save
 * button checks that name, phone and address are not blank after trimming. It then sends them
 * through HttpUtils.addAddress with the cached user's id and a default flag, and on success hands
 * the entered values back to the calling screen and closes. A failed save only shows a toast and
 * leaves the form as it was.
 */
package cn.jalnofen.lianyi.client.activity.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.Address;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.utils.HttpUtils;

import com.joey.library.util.ToastUtil;

public class AddAddressActivity extends BaseActivity {

    /**
     * 姓名
     */
    @Bind(R.id.nameET)
    EditText nameET;
    /**
     * 手机号
     */
    @Bind(R.id.phoneET)
    EditText phoneET;
    /**
     * 收货地址
     */
    @Bind(R.id.addressET)
    EditText addressET;
    @Bind(R.id.cb_checkBox)
    CheckBox cbcheckBox;

    /**
     * Read from the incoming "address" extra in initData, and replaced by the newly saved address
     * in the save handler.
     */
    private Address address;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_address);
        setTitle("添加收货地址");
        setTitleConfirm("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in the order name, phone, address; the first blank one shows its
                // prompt and stops the save, so at most one toast appears per tap.
                String name = nameET.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.myToast("请输入姓名");
                    return;
                }

                String phone = phoneET.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.myToast("请输入手机号");
                    return;
                }

                String address = addressET.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.myToast("请输入收货地址");
                    return;
                }
                // The checkbox state reaches the server as 1 when checked and 0 otherwise.
                int check = ischeckbox(cbcheckBox.isChecked());
                User user = Cache.getUser();

                boolean flag = HttpUtils.addAddress(user.getId(),
                        address, phone, name,check);

                if (flag) {
                    // The returned Address holds only the name, phone and address text; the
                    // checkbox value is not stored on it.
                    AddAddressActivity.this.address = new Address();
                    AddAddressActivity.this.address.setMastername(name);
                    AddAddressActivity.this.address.setMastermobile(phone);
                    AddAddressActivity.this.address.setMasteraddress(address);

                    intent = new Intent();
                    intent.putExtra("address", AddAddressActivity.this.address);
                    // The caller gets result code REQUEST_ADDRESS, with the new address under the
                    // "address" key.
                    setResult(Variable.Request.REQUEST_ADDRESS, intent);
                    finish();
                } else {
                    ToastUtil.myToast("添加失败");
                }
            }

        });
    }

    @Override
    protected void initData() {
        address = (Address) getIntent().getSerializableExtra("address");
        if (address != null) {
            nameET.setText("");
            phoneET.setText("");
            addressET.setText("");
        }
    }

    /**
     * Maps a checkbox state to the integer flag the server call takes: true gives 1, false gives
     * 0.
     */
    private int ischeckbox(boolean isbox) {
        int flag = 0;
        if (isbox == true) {
            flag = 1;

        } else {
            flag = 0;

        }
        return flag;
    }
}
