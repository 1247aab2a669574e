/*
 * Bottom-anchored reply box that shows itself as soon as it is constructed and opens the soft
 * keyboard. Pressing commit hands the current text to the listener's onPopupResult but does not
 * dismiss the popup. The same listener, being an OnDismissListener, is also told when the popup
 * closes, and a null listener disables both callbacks.
 */
package cn.jalnofen.lianyi.client.activity.bang;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.jalnofen.lianyi.client.R;

public class BangReplyPopup extends PopupWindow implements View.OnClickListener {
    EditText content;
    OnPopupResultListener listener;


    public BangReplyPopup(View parent, String hint, OnPopupResultListener listener) {
        super(parent.getContext());
        this.listener = listener;

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bang_reply, null);
        setContentView(view);

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is set alongside outside-touchable, which lets taps outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xFFffffff));

        view.findViewById(R.id.commit).setOnClickListener(this);

        // 设置关闭监听
        if (listener != null) {
            setOnDismissListener(listener);
        }

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        content = (EditText)view.findViewById(R.id.content);

        if (hint != null) {
            // The hint argument becomes the real starting text, not a placeholder, so it is part
            // of what commit returns unless the user edits it.
            content.setText(hint);
        }
        content.requestFocus();

        // Posted with zero delay so the keyboard toggle runs after the constructor, including
        // showAtLocation, has finished. The Handler uses the looper of the thread that builds the
        // popup.
        new Handler().postDelayed( new Runnable() {

            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0 );


        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onPopupResult(content.getText().toString());
        }
    }


    /**
     * Extends OnDismissListener, so one object receives both the commit text and the dismiss
     * event.
     */
    public interface OnPopupResultListener extends PopupWindow.OnDismissListener {
        void onPopupResult(String result);
    }

}
