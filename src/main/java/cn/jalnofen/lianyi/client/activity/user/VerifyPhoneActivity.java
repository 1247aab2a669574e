/*
 * Lets the user confirm their cached mobile number by SMS code before moving on to
 * BindPhoneActivity. The captcha button asks the server to send a code. Only when that succeeds
 * does it start a 60-second countdown, which keeps the button unclickable and shows the seconds
 * left. The confirm button sends the trimmed input with the same number. Success opens the next
 * screen and closes this one, and failure shows the server message. Both buttons share one onClick
 * keyed on view id.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.config.Cache;

import com.google.gson.JsonElement;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ToastUtil;

public class VerifyPhoneActivity extends BaseActivity {

    @Bind(R.id.phoneTV)
    TextView phoneTV;
    @Bind(R.id.captchaET)
    EditText captchaET;
    @Bind(R.id.captchaBtn)
    Button captchaBtn;
    //倒计时
    private CounterDown counterDown = new CounterDown(60 * 1000, 1000);

    @Override
    protected void initView() {
        setContentView(R.layout.activity_verify_phone);
        setTitle("验证手机");
    }

    @Override
    protected void initData() {
        String prefix = "请输入";
        String suffix = "收到的短信验证码";
        SpannableString spannableString = new SpannableString(prefix + Cache.getUser().getMobilephone() + suffix);
        // Colours only the phone number: with the three-character prefix and an 11-digit number,
        // the span covers indices 3 to 14, exclusive at the end.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_1e5c87)),
                prefix.length(), prefix.length() + Cache.getUser().getMobilephone().length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        phoneTV.setText(spannableString);
    }

    @Override
    protected void onDestroy() {
        counterDown.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.confirmBtn, R.id.captchaBtn})
    @Override
    public synchronized void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confirmBtn:
                // 提交验证码
                final String captcha = captchaET.getText().toString().trim();
                // Empty or whitespace-only input is rejected locally with a toast, and no request
                // is made.
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtil.myToast("请输入验证码");
                    return;
                }
                getAPI().checkVerifyCode(Cache.getUser().getMobilephone(), captcha, new HttpListener<JsonElement>() {

                    @Override
                    public void onSuccess(NetResult<JsonElement> result) {

                        launch(BindPhoneActivity.class);
                        finish();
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
            case R.id.captchaBtn:
                getAPI().getVerifyCode(Cache.getUser().getMobilephone(), new HttpListener<JsonElement>() {

                    @Override
                    public void onSuccess(NetResult<JsonElement> result) {

                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button clickable for another try.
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

            default:
                break;
        }
    }

    private class CounterDown extends CountDownTimer {

        public CounterDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder: 45,800 ms left shows "45s".
            String seconds = "" + millisUntilFinished / 1000;
            String btnStr = "重新获取" + "(" + seconds + "s" + ")";
            captchaBtn.setText(btnStr);
            // Set on every tick so tapping stays blocked while counting; onFinish restores
            // clickability and the plain label.
            captchaBtn.setClickable(false);
        }

        @Override
        public void onFinish() {
            captchaBtn.setText("重新获取");
            captchaBtn.setClickable(true);
        }
    }
}
