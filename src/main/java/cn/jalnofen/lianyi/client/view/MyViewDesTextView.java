/*
 * A plain TextView subtype; MyView.setMsg finds the description child by this type and fills it.
 */
package cn.jalnofen.lianyi.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyViewDesTextView extends TextView {


    public MyViewDesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyViewDesTextView(Context context) {
        super(context);
    }
}
