/*
 * Screen for changing an existing delivery address. initData reads the address to edit and its id
 * from the intent, pre-fills the three text fields and the default checkbox, then installs the
 * title bar's save action. That action validates the trimmed inputs and sends them with the id
 * through HttpUtils.modifyAddress. On success it returns the new values to the caller and closes;
 * on failure it shows a toast and stays open.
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
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.Address;
import cn.jalnofen.lianyi.client.utils.HttpUtils;

import com.joey.library.util.ToastUtil;

public class EditAddAddressActivity extends BaseActivity {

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
    CheckBox checkBox;

    private Address address;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_add_address);
        setTitle("编辑收货地址", true);
    }

    @Override
    protected void initData() {
        // Without an "editaddress" extra the form starts empty, while the save action still uses
        // whatever "editAddressId" held.
        address = (Address) getIntent().getSerializableExtra("editaddress");
        final String editAddressId = getIntent().getStringExtra("editAddressId");
        if (address != null) {
            nameET.setText(address.getMastername());
            phoneET.setText(address.getMastermobile());
            addressET.setText(address.getMasteraddress());
            checkBox.setChecked(address.ismoren());
        }
        // The listener is set here and not in initView because it captures editAddressId, which
        // only exists as a local of this method.
        setTitleConfirm("修改", new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same order as the add screen: blank name, then phone, then address, each one
                // stopping the save with its own prompt.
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
                int check = ischeckbox(checkBox.isChecked());

                boolean flag = HttpUtils.modifyAddress(editAddressId,
                        address, phone, name, check);

                if (flag) {
                    // Only the three text values are copied into the returned Address; the default
                    // flag sent to the server is not set on it.
                    EditAddAddressActivity.this.address = new Address();
                    EditAddAddressActivity.this.address.setMastername(name);
                    EditAddAddressActivity.this.address.setMastermobile(phone);
                    EditAddAddressActivity.this.address.setMasteraddress(address);

                    intent = new Intent();
                    intent.putExtra("editaddress", EditAddAddressActivity.this.address);
                    // Returns result code REQUEST_EDIT_ADDRESS under the same "editaddress" key the
                    // screen was opened with.
                    setResult(Variable.Request.REQUEST_EDIT_ADDRESS, intent);
                    finish();
                } else {
                    ToastUtil.myToast("修改失败");
                }
            }

        });
    }

    /**
     * Converts the checkbox state to 1 when checked or 0 when unchecked for modifyAddress.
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
