/*
 * Dialog that lets the user pick one of three sex codes and saves the choice to the server
 * straight away. The current code comes in through the constructor, which shows its matching check
 * mark. Each row click stores the new code, shows only that row's mark, and sends the code through
 * NetAPI.updateUser under the key "sex". On success the dialog toasts and dismisses. On failure it
 * shows the server message and stays open. onFinish closes the loading dialog in both cases.
 */
package cn.jalnofen.lianyi.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.net.NetAPI;

import com.google.gson.JsonElement;
import com.joey.library.base.BaseDialog;
import com.joey.library.net.HttpListener;
import com.joey.library.net.NetResult;
import com.joey.library.util.ToastUtil;

public class ChangeSexDialog extends BaseDialog {


    /**
     * Holds the last chosen code, which is the value sent to the server: "0" for the secret row,
     * "1" for male, "2" for female.
     */
    private String sex = "0";


    public ChangeSexDialog(Context context, String sex) {
        super(context, R.style.changeSexDialog);
        this.sex = sex;
        // Any other code makes none of the three marks visible here, so each keeps the visibility
        // the layout gives it.
        switch (sex) {
            case "0":
                secretIV.setVisibility(View.VISIBLE);
                break;
            case "1":
                maleIV.setVisibility(View.VISIBLE);
                break;
            case "2":
                femaleIV.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // The layout is inflated with no parent and then set as the dialog's whole content.
        contentView = View.inflate(mContext, R.layout.dialog_change_sex, null);
        this.setContentView(contentView);
    }

    @Override
    protected void initData() {
    }

    /**
     * One handler serves all three rows, and the branch is chosen by the clicked view's id.
     */
    @OnClick({
            R.id.maleLL, R.id.femaleLL, R.id.secretLL
    })
    @Override
    public synchronized void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.maleLL:
                sex = "1";
                maleIV.setVisibility(View.VISIBLE);
                femaleIV.setVisibility(View.GONE);
                secretIV.setVisibility(View.GONE);

                break;
            case R.id.femaleLL:
                sex = "2";
                maleIV.setVisibility(View.GONE);
                femaleIV.setVisibility(View.VISIBLE);
                secretIV.setVisibility(View.GONE);
                break;
            case R.id.secretLL:
                sex = "0";
                maleIV.setVisibility(View.GONE);
                femaleIV.setVisibility(View.GONE);
                secretIV.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The update request is sent after every click. An id that matches no case falls to the
        // default branch and sends the unchanged code.
        NetAPI.getInstance().updateUser("sex", sex, new HttpListener<JsonElement>() {
            @Override
            public void onSuccess(NetResult<JsonElement> result) {
                // Dismissing only on success keeps the dialog open after a failure, so the user
                // can tap a row again to retry.
                ToastUtil.myToast("修改成功");
                dismiss();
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

    @Bind(R.id.maleIV)
    ImageView maleIV;
    @Bind(R.id.femaleIV)
    ImageView femaleIV;
    @Bind(R.id.secretIV)
    ImageView secretIV;

    /**
     * Fetches the current user, stores it in Cache and dismisses the dialog. Failures only show
     * the server message.
     */
    private void refreshUser() {
        NetAPI.getInstance().getUserByID(new HttpListener<User>() {
            @Override
            public void onSuccess(NetResult<User> result) {
                Cache.setUser(result.getData());
                dismiss();
            }

            @Override
            public void onFailure(NetResult<User> result) {
                ToastUtil.myToast(result.getMsg());
            }

            @Override
            public void onFinish() {
                closeNetDialog();
            }
        });
    }
}
