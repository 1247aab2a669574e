/*
 * Resets a forgotten password by phone and captcha, then signs the user in. onClick handles both
 * buttons. The captcha button asks the server to send a code and, on success, starts a 60-second
 * countdown that keeps the button unclickable. The confirm button validates the form, calls
 * resetPassword with the hashed password and, on success, chains a login with the same hash. A
 * successful login caches the phone, password and parsed User, marks the app logged in and opens
 * MainActivity.
 */
package cn.jalnofen.lianyi.client.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.activity.MainActivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.utils.JsonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.StringUtil;
import com.joey.library.util.ToastUtil;

public class ForgetPasswordActivity extends BaseActivity {
    @Bind(R.id.phoneET)
    EditText phoneET;
    @Bind(R.id.captchaET)
    EditText captchaET;
    @Bind(R.id.passwordET)
    EditText passwordET;
    @Bind(R.id.passwordAgainET)
    EditText passwordAgainET;
    @Bind(R.id.captchaBtn)
    Button captchaBtn;

    /**
     * Last trimmed phone number read in onClick; the nested login callback reads it after the
     * reset succeeds.
     */
    private String phone;
    /**
     * One timer for the activity's life: 60000 ms in total, ticking every 1000 ms, started on
     * captcha success and cancelled in onDestroy.
     */
    private CounterDown counterDown = new CounterDown(60000,1000);

    @Override
    protected void initView() {
        setContentView(R.layout.activity_forget_password);
        setTitle("忘记密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so pending ticks stop touching captchaBtn once the activity is
        // gone.
        counterDown.cancel();
        super.onDestroy();
    }

    /**
     * Both buttons need a phone number, so it is read and checked before the switch; an empty
     * field shows a toast and sends nothing.
     */
    @Override
    @OnClick({R.id.captchaBtn,R.id.confirmBtn})
    public synchronized void onClick(View v) {
        super.onClick(v);
        phone = phoneET.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.myToast("请输入手机号");
            return;
        }
        switch (v.getId()){
            case R.id.captchaBtn:
                // The countdown starts only on success, so after a failure the button stays usable
                // for a retry.
                getAPI().getForgetPwdByCode(phone, new HttpListener<JsonElement>() {
                            @Override
                            public void onSuccess(NetResult<JsonElement> result) {
                                ToastUtil.myToast("发送成功");
                                counterDown.start();
                            }

                            @Override
                            public void onFailure(NetResult<JsonElement> result) {
                                ToastUtil.myToast(result.getMsg());
                            }

                            @Override
                            public void onFinish() {
                                // Closes the network dialog once the request ends.
                                closeNetDialog();
                            }
                        }
                );

                break;

            case R.id.confirmBtn:
                if (TextUtils.isEmpty(phone)){
                    ToastUtil.myToast("请输入手机号");
                    return;
                }
                // Fields are checked in order: captcha, password, repeat. The first empty one
                // stops processing with its own toast.
                String captcha = captchaET.getText().toString().trim();
                if (TextUtils.isEmpty(captcha)){
                    ToastUtil.myToast("请输入验证码");
                    return;
                }
                final String password = passwordET.getText().toString().trim();
                if (TextUtils.isEmpty(password)){
                    ToastUtil.myToast("请输入密码");
                    return;
                }
                String passwordAgain = passwordAgainET.getText().toString().trim();
                if (TextUtils.isEmpty(passwordAgain)){
                    ToastUtil.myToast("请再次输入密码");
                    return;
                }
                // On a mismatch both password fields are emptied so the user retypes both.
                if (!password.equals(passwordAgain)){
                    ToastUtil.myToast("两次密码输入不一致");
                    passwordET.setText(null);
                    passwordAgainET.setText(null);
                    return;
                }
                // The password goes out as StringUtil.MD5 of the trimmed text in upper case, the
                // same form LoginActivity sends to login.
                getAPI().resetPassword(phone, captcha,
                        StringUtil.MD5(password).toUpperCase(),
                        new HttpListener<JsonElement>() {

                            @Override
                            public void onSuccess(NetResult<JsonElement> result) {
                                // Login is attempted only after the reset succeeds, reusing the
                                // phone and password captured above, so the user needs no second
                                // form.
                                getAPI().login(phone,
                                        StringUtil.MD5(password).toUpperCase(), new HttpListener<User>() {
                                            @Override
                                            public void onSuccess(NetResult result) {
                                                Variable.isLogin = true;
                                                Cache.setPhone(phone);
                                                // Cache keeps the plain password, not the hash sent
                                                // to the server.
                                                Cache.setPassword(password);

                                                // The raw NetResult gives the data untyped, so it is
                                                // turned back into JSON with Gson and parsed into a
                                                // User before caching.
                                                Gson gson = new Gson();
                                                String json = gson.toJson(result.getData());
                                                User user = JsonUtils.parserTFromJson(json, User.class);
                                                Cache.setUser(user);
                                                // Assigns the intent field inherited from
                                                // BaseActivity and opens the main screen; this
                                                // activity itself is not finished here.
                                                intent = new Intent(mContext,MainActivity.class);
                                                startActivity(intent);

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


                            }

                            @Override
                            public void onFailure(NetResult<JsonElement> result) {
                                ToastUtil.myToast(result.getMsg());
                            }

                            @Override
                            public void onFinish() {
                                closeNetDialog();
                            }
                        }

                );

                break;

        }
    }

    /**
     * 倒计时器
     */
    private class CounterDown extends CountDownTimer{

        public CounterDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: with 45800 ms remaining the button reads 重新获取(45s).
            String countDownString = "" + millisUntilFinished / 1000;
            countDownString = "重新获取(" + countDownString + "s)";
            captchaBtn.setText(countDownString);
            // Set on every tick, so no new code can be requested until onFinish re-enables the
            // button.
            captchaBtn.setClickable(false);
        }

        @Override
        public void onFinish() {
            // At the end the label drops the countdown and the button accepts clicks again.
            captchaBtn.setText("重新获取");
            captchaBtn.setClickable(true);
        }
    }

}
