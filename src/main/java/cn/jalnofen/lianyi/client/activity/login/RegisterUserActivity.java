/*
 * Runs phone-number registration. The captcha button asks the server to send a code and starts a
 * 60-second lockout. The confirm button validates the form, checks the code, creates the account
 * and opens MainActivity. Both requests go through getAPI() with callbacks that close the network
 * dialog when they finish. The shared user object collects the phone, then the password, then the
 * server-assigned id before it is cached.
 */
package cn.jalnofen.lianyi.client.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.activity.MainActivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.User;

import com.google.gson.JsonElement;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.StringUtil;
import com.joey.library.util.ToastUtil;

import org.json.JSONObject;

/**
 * 用户注册
 */
public class RegisterUserActivity extends BaseActivity {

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
	@Bind(R.id.registCheck)
	CheckBox registCheck;

	/**
	 * Filled in step by step during confirm: the phone as soon as it passes its check, the
	 * password only after the code is accepted, and the id only after the account is created.
	 */
	private User user = new User();
	/**
	 * Runs 60,000 ms in total with a tick every 1,000 ms, so the button counts down in one-second
	 * steps before it re-enables.
	 */
	private CounterDown counterDown = new CounterDown(60 * 1000, 1000);

	@Override
	protected void initView() {
		setContentView(R.layout.activity_register_user);
		ButterKnife.bind(this);
        setTitle("注册");
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onDestroy() {
		// Cancelled before the activity goes away so that no later tick or finish callback touches
		// captchaBtn.
		counterDown.cancel();
		super.onDestroy();
	}


	@OnClick({ R.id.captchaBtn, R.id.haveAccount, R.id.confirmBtn })
	public synchronized void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.confirmBtn:
			// Each failed check below breaks out of the switch, so no request is sent and the user
			// only sees a toast.
			String mobilephone = phoneET.getText().toString().trim();
			if (!StringUtil.isMobileNO(mobilephone)) {
				ToastUtil.myToast("请输入正确的手机号");
				break;
			}
			user.setMobilephone(mobilephone);

			final String captcha = captchaET.getText().toString().trim();
			if (TextUtils.isEmpty(captcha)) {
				ToastUtil.myToast("请输入验证码");
				break;
			}

			final String password = passwordET.getText().toString().trim();
			if (TextUtils.isEmpty(password)) {
				ToastUtil.myToast("请输入密码");
				break;
			}
			String passwordAgain = passwordAgainET.getText().toString().trim();
			if (TextUtils.isEmpty(passwordAgain)) {
				ToastUtil.myToast("请再次输入密码");
				break;
			}
			if (!password.equals(passwordAgain)) {
				ToastUtil.myToast("两次密码输入不一致");
				// On a mismatch both password boxes are cleared, so the two must be typed again
				// together.
				passwordET.setText(null);
				passwordAgainET.setText(null);
				break;
			}

			if (!registCheck.isChecked()) {
				ToastUtil.myToast("请同意《用户服务协议》才能进行注册");
				break;
			}

			// The account is created only inside this success callback, that is, after the server
			// accepts the phone and code pair.
			getAPI().checkVerifyCode(mobilephone, captcha, new HttpListener<JsonElement>() {
				@Override
				public void onSuccess(NetResult<JsonElement> result) {
					user.setPassword(password);

					// The password goes to the server as the upper-cased StringUtil.MD5 of the
					// plain text, with two empty strings for the remaining arguments.
					getAPI().newUser(user.getMobilephone(), StringUtil.MD5(user.getPassword()).toUpperCase(), "", "", new HttpListener<JsonElement>() {
						@Override
						public void onSuccess(NetResult result) {
							Variable.isLogin = true;


							Cache.setPhone(user.getMobilephone());
							// The cache receives the plain password, not the hashed form that was
							// sent to the server.
							Cache.setPassword(user.getPassword());
							// The new id is read from the "id" key of the response data. If
							// parsing fails, the stack trace is printed and the user is not
							// cached, but the app still moves on to MainActivity.
							try {
								JSONObject jsonObject = new JSONObject(result.getData().toString());
								user.setId(jsonObject.getString("id"));
								Cache.setUser(user);
							} catch (Exception e) {
								e.printStackTrace();
							}
							intent = new Intent(mContext, MainActivity.class);
							startActivity(intent);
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
			final String phone = phoneET.getText().toString().trim();
			if (!StringUtil.isMobileNO(phone)) {
				ToastUtil.myToast("请输入正确的手机号");
				break;
			}

			getAPI().getVerifyCode(phone, new HttpListener<JsonElement>() {
				@Override
				public void onSuccess(NetResult<JsonElement> result) {
					// The countdown starts only once the code request succeeds; a failed request
					// leaves the button usable.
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
		case R.id.haveAccount:
			finish();
			break;
		}

	}

	private class CounterDown extends CountDownTimer {
		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to start() until the countdown is done and
		 *            onFinish() is called.
		 * @param countDownInterval
		 *            The interval along the way to receive onTick(long) callbacks.
		 */
		public CounterDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates, so for example 59,400 ms left shows as 59s.
			String time = millisUntilFinished / 1000 + "";
			time = "重新获取" + "(" + time + "s)";
			captchaBtn.setText(time);
			// Clickable is turned off on every tick, so a new code cannot be requested until
			// onFinish re-enables the button.
			captchaBtn.setClickable(false);
			captchaBtn.setBackgroundColor(0xFF999999);
		}

		@Override
		public void onFinish() {
			captchaBtn.setText("重新获取");
			captchaBtn.setClickable(true);
			captchaBtn.setBackgroundColor(0xFF50ABFF);
		}
	}
}
