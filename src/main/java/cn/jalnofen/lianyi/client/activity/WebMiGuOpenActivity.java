package cn.jalnofen.lianyi.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jalnofen.lianyi.client.activity.user.PaymentSuccessActivity;

import com.joey.library.util.ToastUtil;

/**
 * The page that completes opening VIP by phone bill: the WebActivity of the extra "url". The gateway's page
 * ends on its success redirect (www.baidu.com), which opens the purchase success screen for the level of the
 * extra "openIntlv", or on its failure redirect (www.hao123.com).
 */
public class WebMiGuOpenActivity extends WebActivity {

    @Override
    protected void initData() {
        super.initData();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = Uri.parse(url).getHost();
                if ("www.baidu.com".equals(host)) {
                    Intent intent = new Intent(WebMiGuOpenActivity.this, PaymentSuccessActivity.class);
                    intent.putExtra("openVIPintlv", getIntent().getIntExtra("openIntlv", 0));
                    startActivity(intent);
                    finish();
                    return true;
                }
                if ("www.hao123.com".equals(host)) {
                    ToastUtil.myToast("支付失败");
                    finish();
                    return true;
                }
                return false;
            }
        });
    }
}
