/*
 * Changes the signed-in user's mobile number after SMS verification. The code button checks the
 * number's format and asks the server to send a code, and on success a 60-second countdown locks
 * the button. Confirm runs three requests in sequence: checkVerifyCode, then updateUser on the
 * "mobilephone" field, then refreshUser, which stores the fresh user in Cache and closes the
 * screen. Each step starts only from the previous step's onSuccess, so a failure at any stage
 * shows the server's message and stops the chain.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.model.User;

import com.google.gson.JsonElement;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.StringUtil;
import com.joey.library.util.ToastUtil;

public class BindPhoneActivity extends BaseActivity {

    @Bind(R.id.phoneET)
    EditText phoneET;
    @Bind(R.id.captchaET)
    EditText captchaET;
    @Bind(R.id.captchaBtn)
    Button captchaBtn;

    /**
     * The timer runs 60000 ms in total and ticks every 1000 ms, giving the button a per-second
     * countdown label over one minute.
     */
    private CounterDown counterDown = new CounterDown(60000,1000);

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bind_phone);
        setTitle("绑定手机");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity goes away, so no later tick or finish
        // callback writes to the destroyed screen's button.
        counterDown.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.captchaBtn, R.id.confirmBtn})
    @Override
    public synchronized void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.captchaBtn:
                final String phone = phoneET.getText().toString().trim();
                if (!StringUtil.isMobileNO(phone)) {
                    ToastUtil.myToast("请输入正确的手机号");
                    return;
                }
                getAPI().getVerifyCode(phone, new HttpListener<JsonElement>() {
                    @Override
                    public void onSuccess(NetResult<JsonElement> result) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable for an immediate retry.
                        counterDown.start();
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
                break;
            case R.id.confirmBtn:
                // The number is read and checked again here, because it may have been edited since
                // the code was requested.
                final String mobilephone = phoneET.getText().toString().trim();
                if (!StringUtil.isMobileNO(mobilephone)){
                    ToastUtil.myToast("请输入正确的手机号");
                    return;
                }
                String captcha = captchaET.getText().toString().trim();
                if (TextUtils.isEmpty(captcha)){
                    ToastUtil.myToast("请输入验证码");
                    return;
                }
                getAPI().checkVerifyCode(mobilephone, captcha, new HttpListener<JsonElement>() {
                    @Override
                    public void onSuccess(NetResult<JsonElement> result) {
                        // "mobilephone" names the user field to change, and the value is the same
                        // number that just passed verification.
                        getAPI().updateUser("mobilephone", mobilephone, new HttpListener<JsonElement>() {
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
                                // Each nested request closes the network dialog in its own
                                // onFinish, so the close call repeats once per completed call
                                // along the chain.
                                closeNetDialog();
                            }
                        });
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
                break;
        }
    }

    private void refreshUser() {
        getAPI().getUserByID(new HttpListener<User>() {
            @Override
            public void onSuccess(NetResult<User> result) {
                Cache.setUser(result.getData());
                // The screen closes only after the cache holds the updated user, so the new number
                // is already in Cache when it closes.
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

    private class CounterDown extends CountDownTimer {

        public CounterDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates to whole seconds, for example 45500 ms left puts 45 in
            // the label.
            String str = millisUntilFinished / 1000 + "";
            str = "重新获取(" + str + "s)";
            captchaBtn.setText(str);
            // Clickability is reset on every tick, which keeps the button disabled for the whole
            // countdown.
            captchaBtn.setClickable(false);
        }

        @Override
        public void onFinish() {
            // When the minute ends, the button gets its retry label and can be tapped again.
            captchaBtn.setText("重新获取");
            captchaBtn.setClickable(true);
        }
    }
}
