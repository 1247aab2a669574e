/*
 * Looks up the verify-phone screen's phone label, captcha input and captcha button, and stores
 * them in the activity's fields. Clicks on the captcha and confirm buttons are routed to the
 * activity's single onClick, which tells them apart by view id. Each lookup is required, so a
 * layout without one of these ids makes bind fail. unbind clears only the three fields and leaves
 * the click listeners set.
 */
package cn.jalnofen.lianyi.client.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalnofen.lianyi.client.R;

public class VerifyPhoneActivity$$ViewBinder<T extends VerifyPhoneActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void unbind(T target) {

        target.phoneTV = null;
        target.captchaET = null;
        target.captchaBtn = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View viewPhoneTV = finder.findRequiredView(source, R.id.phoneTV, "field 'phoneTV'");
        target.phoneTV = finder.castView(viewPhoneTV, R.id.phoneTV, "field 'phoneTV'");
        View viewCaptchaET = finder.findRequiredView(source, R.id.captchaET, "field 'captchaET'");
        target.captchaET = finder.castView(viewCaptchaET, R.id.captchaET, "field 'captchaET'");
        View viewCaptchaBtn = finder.findRequiredView(source, R.id.captchaBtn, "field 'captchaBtn' and method 'onClick'");
        target.captchaBtn = finder.castView(viewCaptchaBtn, R.id.captchaBtn, "field 'captchaBtn'");
        // DebouncingOnClickListener drops extra clicks that arrive right after one is handled, so
        // a fast double tap sends one request.
        viewCaptchaBtn.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });
        // The confirm button has no field; it is looked up only to attach the listener.
        View viewConfirmBtn = finder.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
        viewConfirmBtn.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });
    }

}
