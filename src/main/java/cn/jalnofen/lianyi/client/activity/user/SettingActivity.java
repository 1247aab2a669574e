/*
 * initView routes both rows to onClick. Clearing the image cache only reports success, while
 * logout clears Cache, sets Variable.isLogin false, shows a toast and closes this screen.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.view.View;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;

import com.joey.library.util.ToastUtil;

/**
 * 设置：清除图片缓存，退出登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        findViewById(R.id.clearCacheTV).setOnClickListener(this);
        findViewById(R.id.logoutBtn).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // BaseActivity gets each click first; ids not listed below fall to default and do nothing.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clearCacheTV://清除缓存
                Cache.clearImageCache();
                ToastUtil.myToast("清除成功");
                break;
            case R.id.logoutBtn://退出登录
                Cache.clear();
                // Reset alongside Cache so code that checks only the flag also sees the user as
                // logged out.
                Variable.isLogin = false;
                ToastUtil.myToast("已退出登录");
                finish();
                break;
            default:
                break;
        }
    }
}
