package cn.jalnofen.lianyi.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The download button of the game pages: its text tells the download state, and while a download
 * runs it fills from the left in proportion to progress / max.
 */
public class ProgressBtn extends TextView {
    private long progress;
    private long max;
    private Paint paint = new Paint();

    public ProgressBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x6648CCF7);
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMax(long max) {
        this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (max > 0 && progress > 0) {
            canvas.drawRect(0, 0, getWidth() * Math.min(progress, max) / (float) max, getHeight(), paint);
        }
        super.onDraw(canvas);
    }
}
