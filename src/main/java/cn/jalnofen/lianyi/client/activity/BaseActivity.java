/*
 * Shared base for the app's screens, built on LibActivity. It tints the status bar, fetches remote
 * display switches each time a screen is created, and supplies helpers for the title bar, the
 * confirm button, launching screens and network calls. onCreate starts a background thread that
 * posts to a settings endpoint and writes two static flags on ClientApplication. getAPI opens the
 * network dialog, and callers close it with closeNetDialog, as subclasses do in their listener's
 * onFinish.
 */
package cn.jalnofen.lianyi.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.net.NetAPI;
import cn.jalnofen.lianyi.client.utils.HttpUtils;

import com.joey.library.base.LibActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseActivity extends LibActivity {

    @Override
    protected void setStatusBarTintEnabled(boolean isEnable) {
        // The tint colour is always the blue resource, whatever isEnable is. Only the on/off state
        // comes from the caller.
        tintManager.setTintColor(getResources().getColor(R.color.blue_48ccf7));
        tintManager.setStatusBarTintEnabled(isEnable);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every activity creation, so each new screen fetches the settings again.
        // Nothing waits for the result, which arrives later on the worker thread.
        getConfig();
    }


    private void getConfig() {
        // The HTTP call blocks, so it runs on a fresh thread instead of the UI thread. Any
        // failure, including a reply that is not JSON, is caught and only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = "http://203.0.113.10:8080/ripple/settingAction!getSetting.action";
                    Map<String, String> mapparams = new HashMap<String, String>();
                    // The request carries no parameters, only the URL.
                    String result = HttpUtils.submitPostData(url, mapparams, "utf-8");
                    Log.d("BaseActivity", "result = " + result);
                    JSONObject object = new JSONObject(result);
                    String status = object.optString("success");
                    // The flags are written only when success is the string "true"; otherwise they
                    // keep their previous values. Each flag becomes true only for the exact string
                    // "1", and any other value, including a missing key, sets it false.
                    if ("true".equals(status)) {
                        JSONObject data = object.getJSONObject("data");
                        String rightsIsShow = data.optString("rightsIsShow");
                        Log.d("BaseActivity", "rightsIsShow = " + rightsIsShow);
                        if ("1".equals(rightsIsShow)) {
                            ClientApplication.sIsShowMigu = true;
                        } else {
                            ClientApplication.sIsShowMigu = false;
                        }
                        String weixinIsShow = data.optString("wechatPayIsShow");
                        Log.d("BaseActivity", "weixinIsShow = " + weixinIsShow);
                        if ("1".equals(weixinIsShow)) {
                            ClientApplication.sIsShowWeixin = true;
                        } else {
                            ClientApplication.sIsShowWeixin = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }



    protected void setTitle(String title) {
        setTitle(title, true);
    }

    protected void setTitle(String title, boolean visible) {
        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        // A null or empty title falls back to the app name. With visible true, the back area is
        // shown and a tap on it simply finishes this activity.
        titleTV.setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);

        if (visible) {
            View backLL = findViewById(R.id.backLL);
            backLL.setVisibility(View.VISIBLE);
            backLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Works like the two-argument form, except that the caller supplies the back area's click
     * behaviour instead of finish().
     */
    protected void setTitle(String title, boolean visible, View.OnClickListener onClickListener) {
        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);

        if (visible) {
            View backLL = findViewById(R.id.backLL);
            backLL.setVisibility(View.VISIBLE);
            backLL.setOnClickListener(onClickListener);
        }
    }

    protected void setTitleConfirm(View.OnClickListener onClickListener) {
        setTitleConfirm("", onClickListener);
    }

    protected void setTitleConfirm(String str, View.OnClickListener onClickListener) {
        TextView confirmTV = (TextView) findViewById(R.id.confirmTV);
        confirmTV.setVisibility(View.VISIBLE);
        // Shows the confirm text view and uses "确定" as the label when str is null or empty.
        confirmTV.setText(TextUtils.isEmpty(str) ? "确定" : str);
        confirmTV.setOnClickListener(onClickListener);
    }

    @SuppressWarnings("unchecked")
    protected void launch(Class activity) {

        // Stores the new intent in the inherited intent field, replacing whatever it held, before
        // starting the target.
        intent = new Intent(mContext, activity);
        startActivity(intent);
    }

    protected NetAPI getAPI() {
        // Shows the loading dialog before returning the shared NetAPI instance, so each call must
        // be paired with closeNetDialog, normally in the listener's onFinish.
        showNetDialog();
        return NetAPI.getInstance();
    }

}
