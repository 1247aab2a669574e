/*
 * Signs a user in with phone and password. initView binds the views and watches the phone field so
 * the clear button shows only while it has text. initData marks the app logged out. onClick clears
 * the phone, logs in, or opens the register or forgot-password screens. A successful login caches
 * the phone, password and User, sets a result and closes this screen.
 */
package cn.jalnofen.lianyi.client.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.utils.JsonUtils;

import com.google.gson.Gson;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.StringUtil;
import com.joey.library.util.ToastUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements TextWatcher{
    private static final String TAG = "LoginActivity";
    @Bind(R.id.phoneET)
    EditText phoneET;
    @Bind(R.id.passwordET)
    EditText passwordET;
    @Bind(R.id.cancelNumbtn)
    ImageButton cancelNumbtn;



    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        // Binds the @Bind fields here, so phoneET exists before the text listener is added below.
        ButterKnife.bind(this);
        setStatusBarTintEnabled(false);
        phoneET.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // Entering this screen counts as logged out until a login succeeds.
        Variable.isLogin = false;

    }

    @Override
    @OnClick({R.id.cancelNumbtn,R.id.loginBtn,R.id.registerText,R.id.forgetPasswordTV})
    public synchronized void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.cancelNumbtn:
                // Emptying the text fires onTextChanged, which then hides this clear button.
                phoneET.setText("");
                break;

            case R.id.loginBtn:
                final String phone = phoneET.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    ToastUtil.myToast("请输入手机号码");
                    return;
                }
                final String password = passwordET.getText().toString().trim();
                if (TextUtils.isEmpty(password)){
                    ToastUtil.myToast("请输入密码");
                    return;
                }

                // The server receives StringUtil.MD5 of the trimmed password in upper case, the
                // same form ForgetPasswordActivity uses.
                getAPI().login(phone, StringUtil.MD5(password).toUpperCase(), new HttpListener<User>() {
                            @Override
                            public void onSuccess(NetResult result) {
                                ToastUtil.myToast("登录成功");
                                Variable.isLogin = true;
                                Cache.setPhone(phone);
                                // The plain password is cached, not the hash.
                                Cache.setPassword(password);


                                // The raw NetResult gives the data untyped, so it is round-tripped
                                // through Gson JSON into a User.
                                Gson gson = new Gson();
                                String json = gson.toJson(result.getData());
                                User user = JsonUtils.parserTFromJson(json, User.class);
                                Cache.setUser(user);
                                Intent intent = getIntent();
                                // REQUEST_LOGIN is passed as the result code, with the launching
                                // Intent as data, so the caller must match on that code.
                                setResult(Variable.Request.REQUEST_LOGIN, intent);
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
                        }
                );

                break;

            case R.id.registerText:
                launch(RegisterUserActivity.class);
                break;

            case R.id.forgetPasswordTV:
                launch(ForgetPasswordActivity.class);
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button tracks whether the field is empty: typing a first digit shows it, and
        // deleting the last one hides it.
        if (s.length() == 0){
            cancelNumbtn.setVisibility(View.GONE);
        }else {
            cancelNumbtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
