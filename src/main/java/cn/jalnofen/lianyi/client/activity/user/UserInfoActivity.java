/*
 * Shows the signed-in user's nickname, sex, phone and signature and opens an editor for each.
 * Every resume fetches the user from the server, replaces the cached user and redraws the labels
 * from the cache, so edits made on other screens show on return. Name and signature open
 * ChangeInfoActivity with the field key, its label and the current value. Sex opens a dialog whose
 * dismissal fetches the user again, and phone opens VerifyPhoneActivity.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.dialog.ChangeSexDialog;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.utils.JsonUtils;

import com.google.gson.Gson;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ToastUtil;

import java.text.SimpleDateFormat;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.nameTV) TextView nameTV;
    @Bind(R.id.sexTV) TextView sexTV;
    @Bind(R.id.phoneTV) TextView phoneTV;
    @Bind(R.id.signTV) TextView signTV;

    /**
     * The cached user from initData, then set again in refresh() after each successful load.
     */
    private User user;
    /**
     * At most one sex dialog is kept; a new click dismisses the old one before creating another.
     */
    ChangeSexDialog dialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_info);
        setTitle("个人信息");
    }

    @Override
    protected void initData() {
        // Until the first fetch succeeds, the editors are given values from this cached copy.
        user = Cache.getUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUser();
    }

    private void refreshUser() {
        getAPI().getUserByID(new HttpListener<User>() {
            @Override
            public void onSuccess(NetResult<User> result) {
                // The reply data is written to JSON with Gson and parsed into a new User before it
                // replaces the cache; refresh() then reads it back from the cache.
                Cache.clear();
                Gson gson = new Gson();
                String s = gson.toJson(result.getData());
                User user = JsonUtils.parserTFromJson(s, User.class);
                Cache.setUser(user);
                refresh();
            }
            @Override
            public void onFailure(NetResult<User> result) {
                ToastUtil.myToast(result.getMsg());
            }
            @Override
            public void onFinish() {
                closeNetDialog(); //关闭等待框
            }
        });
    }

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @OnClick({R.id.nameLL, R.id.sexLL, R.id.phoneLL, R.id.signLL})
    @Override
    public synchronized void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.nameLL: { //昵称
                intent = new Intent(mContext, ChangeInfoActivity.class);
                intent.putExtra("key", "nickname");
                intent.putExtra("keyName", "昵称");
                intent.putExtra("keyValue", user.getNickname());
                startActivity(intent);
            }
            break;
            case R.id.sexLL: { //性别
                int sex = user.getSex();
                // The dialog switches on the code: "0" is 保密, "1" is 男, and any other value is "2" 女.
                // refresh() labels only 0-2 and leaves sexTV unchanged for other values.
                String userSex = sex == 0 ? "0" : sex == 1 ? "1" : "2";
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new ChangeSexDialog(mContext, userSex);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Refetches on every dismissal, whether or not the sex was changed, so the
                        // label shows what the server holds.
                        getUserInfo();
                    }
                });
                dialog.show();
            }
            break;
            case R.id.phoneLL: //手机号
                launch(VerifyPhoneActivity.class);
                break;
            case R.id.signLL: { //个性签名
                intent = new Intent(mContext, ChangeInfoActivity.class);
                intent.putExtra("key", "sign");
                intent.putExtra("keyName", "个性签名");
                intent.putExtra("keyValue", user.getSign());
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Takes the user from Cache, not from the reply, and leaves every label untouched when the
     * cache has no user.
     */
    private void refresh() {
        user = Cache.getUser();
        if (user != null) {
            nameTV.setText(user.getNickname());
            switch (user.getSex()) {
                case 0:
                    sexTV.setText("保密");
                    break;
                case 1:
                    sexTV.setText("男");
                    break;
                case 2:
                    sexTV.setText("女");
                    break;
            }
            phoneTV.setText(user.getMobilephone());
            signTV.setText(user.getSign());
        }
    }

    /**
     * Same fetch as refreshUser, and it also logs the parsed user; it is used after the sex dialog
     * closes.
     */
    private void getUserInfo() {
        getAPI().getUserByID(new HttpListener<User>() {
            @Override
            public void onSuccess(NetResult<User> result) {
                Cache.clear();
                Gson gson = new Gson();
                String s = gson.toJson(result.getData());
                User user = JsonUtils.parserTFromJson(s, User.class);
                Log.e("UserInfo", "refushUserInfo onSuccess===>" + user.toString());
                Cache.setUser(user);
                refresh();
            }
            @Override
            public void onFailure(NetResult<User> result) {
                ToastUtil.myToast(result.getMsg());
            }
            @Override
            public void onFinish() {
                closeNetDialog(); //关闭等待框
            }
        });
    }

    @Override
    public void finish() {
        // Every call to finish reports RESULT_OK to the caller, whatever was or wasn't edited.
        setResult(RESULT_OK);
        super.finish();
    }
}
