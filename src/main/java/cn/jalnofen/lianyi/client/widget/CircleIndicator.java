/*
 * Draws realCount dots centered in the view, the selected one white and the rest gray.
 * setViewPager adds a page listener that keeps the selection in step with a ViewPager and redraws
 * on each page change.
 */
package cn.jalnofen.lianyi.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, the current page's dot filled. The pager may have more pages than
 * dots (an endless banner): the dot is the page position modulo the real count.
 */
public class CircleIndicator extends View {

    private int realCount;
    private int selected;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3 dp converted to pixels, and onDraw spaces the dots four radii (12 dp)
        // apart, center to center.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager pager, int realCount) {
        this.realCount = realCount;
        // Positions are reduced modulo realCount, so page 7 with 3 real items selects dot 1. The
        // check for a realCount of 0 avoids dividing by zero.
        this.selected = realCount == 0 ? 0 : pager.getCurrentItem() % realCount;
        // Each call adds another listener and leaves earlier ones on the pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (CircleIndicator.this.realCount > 0) {
                    selected = position % CircleIndicator.this.realCount;
                    invalidate();
                }
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = radius * 4;
        // Centers the row: with a width of 300, a gap of 12 and 3 dots, the first center is at
        // (300 - 24) / 2 = 138, followed by 150 and 162.
        float startX = (getWidth() - gap * (realCount - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < realCount; i++) {
            paint.setColor(i == selected ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(startX + i * gap, y, radius, paint);
        }
    }
}
