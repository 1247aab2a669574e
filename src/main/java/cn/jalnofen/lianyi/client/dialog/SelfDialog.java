/*
 * Builds a two-button dialog from R.layout.dialog_self: the constructor looks up the title,
 * message and both buttons once, and the setters then write text to those views or attach
 * listeners to them. Callers set the texts and listeners and then show the dialog.
 */
package cn.jalnofen.lianyi.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.jalnofen.lianyi.client.R;

/**
 * A question with a yes and a no button. The buttons only call their listeners; the listeners
 * dismiss the dialog.
 */
public class SelfDialog extends Dialog {

    private TextView titleTv;
    private TextView messageTv;
    private Button yes;
    private Button no;

    public SelfDialog(Context context) {
        super(context);
        // Must run before setContentView, because a window feature cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_self);
        // The layout must contain the ids title, message, yes and no; otherwise these fields are
        // null and the setters throw.
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
    }

    /**
     * Takes a String, so String arguments reach this method, while a CharSequence argument still
     * goes to Dialog.setTitle, whose window title is hidden by FEATURE_NO_TITLE.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    /**
     * Replaces any earlier listener on the button; the listener is called on every click without a
     * null check, so it must not be null.
     */
    public void setYesOnclickListener(String str, final onYesOnclickListener onYesOnclickListener) {
        yes.setText(str);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYesOnclickListener.onYesClick();
            }
        });
    }

    public void setNoOnclickListener(String str, final onNoOnclickListener onNoOnclickListener) {
        no.setText(str);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoOnclickListener.onNoClick();
            }
        });
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
