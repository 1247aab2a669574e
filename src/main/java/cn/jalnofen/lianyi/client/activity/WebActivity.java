/*
 * Inflates a layout holding a WebView in initView, then initData enables JavaScript, keeps
 * navigation inside the view and loads the "url" extra. Subclasses may replace the WebViewClient
 * after calling super.initData.
 */
package cn.jalnofen.lianyi.client.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jalnofen.lianyi.client.R;

/**
 * Shows the page of the extra "url" under the title bar.
 */
public class WebActivity extends BaseActivity {

    protected WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void initData() {
        setTitle("");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
