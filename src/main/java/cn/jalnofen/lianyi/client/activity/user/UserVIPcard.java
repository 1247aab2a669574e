/*
 * Shows a membership card screen whose number is not read from the user or the server. initData
 * fills the card label with a new 12-character string from AlgorithmUtils.generateString, so the
 * number is made again each time the screen opens.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.activity.BaseActivity;
import cn.jalnofen.lianyi.client.utils.AlgorithmUtils;

/**
 * VIP支付成功页面点击会员卡按钮跳转到会员卡页面显示会员卡号
 */
public class UserVIPcard extends BaseActivity {

    private TextView vipcardnumber;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_vipcard);
        setTitle("会员卡");
        vipcardnumber = (TextView) findViewById(R.id.vipcardnumber);
    }

    @Override
    protected void initData() {
        /**
         * 随机生成12位会员卡号并显示
         */
        String randomNumber = AlgorithmUtils.generateString(12);
        if (vipcardnumber != null) {
            vipcardnumber.setText(randomNumber);
        }
    }
}
