/*
 * Edits one user profile field whose server key, display name and current value come from the
 * intent extras "key", "keyName" and "keyValue". The save action in the title bar rejects empty
 * input and sends updateUser with the key and the trimmed text. On success it fetches the user
 * again into Cache and closes the screen.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.model.User;

import com.google.gson.JsonElement;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ToastUtil;

public class ChangeInfoActivity extends BaseActivity {

    @Bind(R.id.nameTV)
    TextView nameTV;
    @Bind(R.id.contentET)
    EditText contentET;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_change_info);
    }

    @Override
    protected void initData() {
        final String key = getIntent().getStringExtra("key");
        final String keyName = getIntent().getStringExtra("keyName");
        String keyValue = getIntent().getStringExtra("keyValue");
        nameTV.setText(keyName);
        // The current value is shown only as a hint, so the box starts empty and saving requires
        // the user to type a new value.
        contentET.setHint(keyValue);
        setTitle(keyName);
        setTitleConfirm("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = contentET.getText().toString().trim();
                if (TextUtils.isEmpty(value)){
                    ToastUtil.myToast("请输入" + keyName);
                    return;
                }
                // key is passed unchanged as the field name to update, so the caller's extra
                // decides which user property changes.
                getAPI().updateUser(key, value, new HttpListener<JsonElement>() {
                    @Override
                    public void onSuccess(NetResult<JsonElement> result) {
                        ToastUtil.myToast("修改成功");
                        refreshUser();
                    }

                    @Override
                    public void onFailure(NetResult<JsonElement> result) {
                        ToastUtil.myToast(result.getMsg());
                    }

                    @Override
                    public void onFinish() {
                        closeNetDialog();
                    }
                });
            }
        });
    }

    private void refreshUser() {
        getAPI().getUserByID(new HttpListener<User>() {
            @Override
            public void onSuccess(NetResult<User> result) {
                // The screen closes only after the cache is refreshed, which leaves Cache holding
                // the edited user.
                Cache.setUser(result.getData());
                finish();
            }

            @Override
            public void onFailure(NetResult<User> result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {
                closeNetDialog();
            }
        });
    }
}
