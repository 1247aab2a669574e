package cn.jalnofen.lianyi.client.activity;

/**
 * The first-launch screen: goes on to the main screen.
 */
public class FirstOpenActivity extends BaseActivity {

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        launch(MainActivity.class);
        finish();
    }
}
