/*
 * Splash screen that routes on the stored first_open flag. When the flag is true, the user goes
 * straight to FirstOpenActivity and this screen closes. Otherwise a full-screen welcome layout
 * shows for 2000 ms, then MainActivity opens and this activity finishes. Both initView and
 * initData read the flag, so the delayed launch is scheduled only when the welcome layout was
 * shown.
 */
package cn.jalnofen.lianyi.client.activity;

import android.content.Intent;
import android.view.WindowManager;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.utils.SpUtils;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected void initView() {
        boolean isFirstOpen = SpUtils.getBoolean(this, "first_open");
        if (isFirstOpen) {
            Intent intent = new Intent(this, FirstOpenActivity.class);
            startActivity(intent);
            finish();
        } else {
            setContentView(R.layout.activity_welcome);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setStatusBarTintEnabled(false);
        }
    }

    @Override
    protected void initData() {
        boolean isFirstOpen = SpUtils.getBoolean(this, "first_open");
        if (!isFirstOpen) {
            handler.postDelayed(openMain(), 2000);
        }
    }

    private Runnable openMain() {
        return new Runnable() {
            @Override
            public void run() {
                intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        };
    }


}
