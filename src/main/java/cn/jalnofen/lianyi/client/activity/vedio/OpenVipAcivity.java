/*
 * Lets the user pay for a VIP tier. initView binds the views and reads the cached user; initData
 * reads the tier's price value, the month count and the monthly price from the launching intent,
 * fills the labels, then wires the payment rows and the open button. Tapping a row sets isZFB to
 * 1, 2 or 3, and the open button acts on it: 1 asks the server for an order string and runs the
 * Alipay SDK on a worker thread, whose result returns through mHandler; 3 fetches an order, posts
 * it with the user's mobile number to a second endpoint and opens the returned page in a web
 * activity; 2 only shows a notice. The price value (10, 15 or 20) is mapped to grade 1 to 3 for
 * the server.
 */
package cn.jalnofen.lianyi.client.activity.vedio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.activity.WebMiGuOpenActivity;
import cn.jalnofen.lianyi.client.activity.user.PaymentSuccessActivity;
import cn.jalnofen.lianyi.client.bean.MiGuBean;
import cn.jalnofen.lianyi.client.bean.MiGuOpenBean;
import cn.jalnofen.lianyi.client.bean.OpenVipBean;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.utils.HttpUtils;
import cn.jalnofen.lianyi.client.utils.JsonUtils;
import cn.jalnofen.lianyi.client.utils.LogUtils;
import cn.jalnofen.lianyi.client.utils.UiUtils;
import cn.jalnofen.lianyi.client.zfb.AuthResult;
import cn.jalnofen.lianyi.client.zfb.PayResult;

import com.alipay.sdk.app.PayTask;
import com.joey.library.util.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class OpenVipAcivity extends BaseActivity {

	private TextView openMoney, openVipNumber, openDescribe;
	private Button openVip;

	/**
	 * The second row is shown only when ClientApplication.sIsShowWeixin is set.
	 */
	private LinearLayout alipayZfb, alipayWx, aliPayYDHF;

	/**
	 * Values of msg.what that mHandler handles.
	 */
	private static final int SDK_PAY_FLAG = 1; // 支付宝支付
	private static final int SDK_AUTH_FLAG = 2;

	private User user;

	/**
	 * Created during activity construction on the main thread, so results posted from the payment
	 * thread are handled where views and toasts may be used.
	 */
	public Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				/**
				 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
				 */
				String resultInfo = payResult.getResult();// 同步返回需要验证的信息
				// "9000" opens the success screen with the tier's price value and closes this
				// screen; "8000" leaves it open while the result is pending; any other status
				// closes it.
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(OpenVipAcivity.this, "支付成功", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(OpenVipAcivity.this, PaymentSuccessActivity.class);
					intent.putExtra("openVIPintlv", intVipLv);
					startActivity(intent);
					finish();
				} else {
					// 判断resultStatus 为非"9000"则代表可能支付失败
					// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus, "8000")) {
						ToastUtil.myToast("支付结果确认中");
					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						ToastUtil.myToast("支付失败");
						OpenVipAcivity.this.finish();
					}
				}
				break;
			}
			case SDK_AUTH_FLAG: {
				@SuppressWarnings("unchecked")
				AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
				String resultStatus = authResult.getResultStatus();

				// 判断resultStatus 为“9000”且result_code
				// 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
				if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
					// 获取alipay_open_id，调支付时作为参数extern_token 的value
					// 传入，则支付账户为该授权账户
					Toast.makeText(OpenVipAcivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
							Toast.LENGTH_SHORT).show();
				} else {
					// 其他状态值则为授权失败
					Toast.makeText(OpenVipAcivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * Holds the tier's price value (10, 15 or 20), not the grade; judgeVIPintlv turns it into the
	 * grade sent to the server.
	 */
	private int intVipLv;
	/**
	 * Number of months bought; openzfb turns it into days at 30 per month.
	 */
	private int intVipNumber;

	@Override
	protected void initView() {

		setContentView(R.layout.open_vip_layout);

		setTitle("开通会员");

		openMoney = (TextView) findViewById(R.id.open_money);
		openVipNumber = (TextView) findViewById(R.id.open_vipnumber);
		openVip = (Button) findViewById(R.id.btn_openvip);
		openDescribe = (TextView) findViewById(R.id.open_tv_describe);

		alipayZfb = (LinearLayout) findViewById(R.id.aliPayZFB);
		alipayWx = (LinearLayout) findViewById(R.id.aliPayWX);
		if (ClientApplication.sIsShowWeixin) {
			alipayWx.setVisibility(View.VISIBLE);
		} else {
			alipayWx.setVisibility(View.GONE);
		}
		aliPayYDHF = (LinearLayout) findViewById(R.id.aliPayYDHF);

		user = Cache.getUser();
	}

	@Override
	protected void initData() {

		Intent intent = getIntent();

		// 获取选中的VIP等级的价格的点击时返回的价格值
		intVipLv = intent.getIntExtra("intSelectedVipPrice", 0);

		// 传来的充值月份数
		intVipNumber = intent.getIntExtra("intVipNumber", 0);

		// A missing extra gives 0 and the label reads "0 个月".
		openVipNumber.setText(intVipNumber + " 个月");

		// 需支付的金额
		int intVipMoney = intent.getIntExtra("intVipMoney", 0);

		openMoney.setText("￥" + intVipMoney + "/月");

		// 判断VIP等级
		String vipLv = judgeVIPlv(intVipLv);
		openDescribe.setText("您将要订购的" + vipLv + ",资费为￥" + intVipMoney + "/月");

		// 选择付费方式
		setClickListener();

		// 立即开通
		immediateOpening();

	}

	// 判断开通的VIP等级
	public String judgeVIPlv(int VipLv) {
		// Unknown values fall back to the VIP1 label, so a price value of 0 is labelled VIP1 while
		// judgeVIPintlv maps it to grade 0.
		String strVipLv = "";
		switch (VipLv) {
		case 10:
			strVipLv = "【咪咕乐奥双钻VIP1】";
			break;
		case 15:
			strVipLv = "【咪咕乐奥双钻VIP2】";
			break;
		case 20:
			strVipLv = "【咪咕乐奥双钻VIP3】";
			break;

		default:
			strVipLv = "【咪咕乐奥双钻VIP1】";
			break;
		}

		return strVipLv;
	}

	// 判断VIP等级,用于传给接口参数
	public static Integer judgeVIPintlv(int VipLv) {
		// For example 15 gives 2; any value other than 10, 15 or 20 gives 0.
		int intVipLv = 0;
		switch (VipLv) {
		case 10:
			intVipLv = 1;
			break;
		case 15:
			intVipLv = 2;
			break;
		case 20:
			intVipLv = 3;
			break;

		default:
			intVipLv = 0;
			break;
		}

		return intVipLv;
	}

	// 设置点击监听
	public void setClickListener() {

		// The three icons act like radio buttons: each row selects its own icon and clears the
		// other two.
		final ImageView payIVzfb = (ImageView) findViewById(R.id.aliPayIV_zfb);
		final ImageView payIVwx = (ImageView) findViewById(R.id.aliPayIV_wx);
		final ImageView payIVydhf = (ImageView) findViewById(R.id.aliPayIV_ydhf);

		// 支付宝点击支付
		alipayZfb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				payIVzfb.setSelected(true);
				payIVwx.setSelected(false);
				payIVydhf.setSelected(false);
				isZFB = 1;
			}
		});
		alipayWx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				payIVzfb.setSelected(false);
				payIVwx.setSelected(true);
				payIVydhf.setSelected(false);
				isZFB = 2;
			}
		});
		aliPayYDHF.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				payIVzfb.setSelected(false);
				payIVwx.setSelected(false);
				payIVydhf.setSelected(true);
				isZFB = 3;
			}
		});

	}

	/**
	 * Stays 0 until a row is tapped; the open button then only asks the user to choose a method.
	 */
	private int isZFB = 0;

	// 立即开通监听
	public void immediateOpening() {

		openVip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (isZFB) {
				case 1:
					openzfb();
					break;
				case 2:
					ToastUtil.myToast("暂时未开通此支付功能！");
					break;
				case 3:
					// The third method is offered only to users whose cached VIP flag is 0.
					if (user.getIsVip() == 0) {
						openMiGuYiDong();
					} else {
						ToastUtil.myToast("此支付不支持重复办理和升级！");
					}
					break;
				default:
					ToastUtil.myToast("请选择支付方式！");
					break;
				}
			}
		});
	}

	private void openMiGuYiDong() {

		// The dialog can be dismissed with back but not by touching outside it.
		final ProgressDialog processDia = new ProgressDialog(this);
		processDia.setCanceledOnTouchOutside(false);
		processDia.setCancelable(true);
		processDia.setIndeterminate(true);
		processDia.setMessage("加载中");
		processDia.show();

		// getOrderData returns an empty string when the server reports failure, which is treated
		// as a repeat or upgrade request.
		String strPayUrl = getOrderData();
		if (TextUtils.isEmpty(strPayUrl)) {
			ToastUtil.myToast("此支付不支持重复办理和升级!");
			processDia.dismiss();

		} else {

			try {
				String mobile = user.getMobilephone();
				String imsi = "IMSI";
				String strUrlPath = "http://203.0.113.20:8222/spfee/channel/getSms";
				// The order string is appended to the body as it is, followed by the mobile and
				// imsi parameters, so it must already be in name=value form.
				String resultData = sendPost(strUrlPath, strPayUrl + "&mobile=" + mobile + "&imsi=" + imsi);
				LogUtils.i("OpenVipAcivity", "MiGuOpen-resultData" + resultData);
				final MiGuBean miGuBean = JsonUtils.parserTFromJson(resultData, MiGuBean.class);

				// A null bean or result code throws here and lands in the catch below, which only
				// closes the dialog.
				if (miGuBean.getResultCode().equals("0")) {
					String webUrl = miGuBean.getUrl();

					webUrl = webUrl + "&redirectURL=www.baidu.com&failRedirectURL=www.hao123.com";
					LogUtils.i("OpenVipAcivity", "MiGuOpen-webUrl--" + webUrl);
					Intent intent = new Intent(UiUtils.getContext(), WebMiGuOpenActivity.class);

					intent.putExtra("url", webUrl);
					intent.putExtra("openIntlv", intVipLv);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					processDia.dismiss();
					// The screen is closed after launching the page, so going back does not return
					// to it.
					finish();
				} else {
					processDia.dismiss();
					ToastUtil.myToast("服务繁忙，请稍后再试！");
				}

			} catch (Exception e) {
				// No message is shown on failure; only the dialog is dismissed.
				e.printStackTrace();
				processDia.dismiss();
			}

		}

	}

	/**
	 * Posts the grade and user id as form fields and returns the order string from the parsed
	 * reply, or an empty string when the reply is not marked successful.
	 */
	private String getOrderData() {
		String openUserId = user.getId();
		Integer viPintlv = judgeVIPintlv(intVipLv);
		String strPath = "http://203.0.113.10:8080/ripple/mobilePayAction!getOrder.action";

		// 向服务器传用户信息以及订购等级申请开通/升级
		Map<String, String> mapparams = new HashMap<String, String>();
		mapparams.put("applyVipGrade", String.valueOf(viPintlv));
		mapparams.put("id", openUserId);
		String resultOpenData = HttpUtils.submitPostData(strPath, mapparams, "utf-8");
		LogUtils.i("OpenVipAcivity", "MiGuOpen----" + openUserId + "-----" + resultOpenData);

		// 解析服务器回传的MiGuOpenBean数据
		MiGuOpenBean miGuBean = JsonUtils.parserTFromJson(resultOpenData, MiGuOpenBean.class);
		boolean openVISsuccess = miGuBean.isSuccess();
		String dataString = "";
		if (openVISsuccess) {
			dataString = miGuBean.getData().getOrderString();
		}
		return dataString;
	}

	// 支付宝支付
	public void openzfb() {

		Integer viPintlv = judgeVIPintlv(intVipLv);

		// For example, 3 months gives 90 days.
		int openVipDays = intVipNumber * 30;

		String openUserId = user.getId();
		String strUrlPath = "http://203.0.113.10:8080/ripple/aliPayAction!getAliOrder.action";

		// With price value 15 and 3 months this becomes memberDays=90&applyVipGrade=2&id= followed
		// by the user id.
		String items = "memberDays=" + openVipDays + "&applyVipGrade=" + viPintlv + "&id=" + openUserId;

		String s = sendPost(strUrlPath, items);

		// 解析服务器回传的OpenVipBean数据
		OpenVipBean openVipBean = JsonUtils.parserTFromJson(s, OpenVipBean.class);

		boolean openVISsuccess = openVipBean.isSuccess();

		if (openVISsuccess) {

			final String orderString = openVipBean.getData().getOrderString();

			// payV2 blocks until the payment screen finishes, so it runs on its own thread; the
			// result map reaches mHandler tagged SDK_PAY_FLAG.
			Runnable payRunnable = new Runnable() {

				/** 调起支付宝支付，并把支付结果交给 mHandler 处理 */
				@Override
				public void run() {
					PayTask alipay = new PayTask(OpenVipAcivity.this);
					Map<String, String> result = alipay.payV2(orderString, true);
					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			};

			Thread payThread = new Thread(payRunnable);
			payThread.start();

		} else {
			// A reply not marked successful is shown as an unsupported renewal or repeat purchase.
			ToastUtil.myToast("暂不支持续费和重复办理!");
		}

	}

	/**
	 * 向指定URL发送POST方法的请求
	 * 
	 * @param url
	 *            发送请求的URL
	 * @param param
	 *            请求参数，请求参数应该是 name1=value1&name2=value2 的形式。
	 * @return URL 所代表远程资源的响应结果
	 */
	public static String sendPost(String url, String param) {
		// Writes param as the raw request body and reads the reply line by line. Each line is
		// prefixed with a newline, so a one-line reply {"a":1} comes back as "\n{\"a\":1}". On any
		// exception the text read so far is returned, possibly empty, and both streams are closed
		// in finally.
		PrintWriter out = null;
		BufferedReader in = null;
		String result = "";
		try {
			URL realUrl = new URL(url);
			// 打开和URL之间的连接
			URLConnection conn = realUrl.openConnection();
			// 设置通用的请求属性
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
			// 发送POST请求必须设置如下两行
			conn.setDoOutput(true);
			conn.setDoInput(true);
			// 获取URLConnection对象对应的输出流
			out = new PrintWriter(conn.getOutputStream());
			// 发送请求参数
			out.print(param);
			// flush输出流的缓冲
			out.flush();
			// 定义BufferedReader输入流来读取URL的响应
			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				result += "\n" + line;
			}
		} catch (Exception e) {
			System.out.println("发送POST请求出现异常！" + e);
			e.printStackTrace();
		}
		// 使用finally块来关闭输出流、输入流
		finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

}
