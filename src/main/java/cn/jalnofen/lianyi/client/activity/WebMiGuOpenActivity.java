package cn.jalnofen.lianyi.client.activity;

/**
 * The page that completes opening VIP by phone bill: the WebActivity of the extra "url".
 */
public class WebMiGuOpenActivity extends WebActivity {
}
