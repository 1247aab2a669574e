/*
 * Stacks two full-size pages vertically and moves between them by scrolling the container itself.
 * onMeasure sizes each child to the container, and onLayout places the second child one page below
 * the first and restores the scroll that secondShown calls for. dispatchTouchEvent decides when a
 * vertical drag belongs to the container rather than the children. The container needs at least
 * two children, and onLayout must run before any touch, because it is what assigns topView and
 * bottomView.
 */
package cn.jalnofen.lianyi.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 上下两页的容器：第一页（第一个子View）滑到底后继续上拉，显示第二页（第二个子View）；
 * 第二页在顶部时下拉，回到第一页。每次拉出第二页时回调 OnSecondViewShowListener。
 */
public class ScrollViewContainer extends ViewGroup {

    private View topView;
    private View bottomView;
    // 当前是否显示第二页
    private boolean secondShown;
    /**
     * dragging holds from the move on which the container takes over until the next up or cancel.
     * lastY is the previous event's y, used to work out each move's delta.
     */
    private boolean dragging;
    private float lastY;
    private OnSecondViewShowListener onSecondViewShowListener;

    public ScrollViewContainer(Context context) {
        super(context);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSecondViewShowListener(OnSecondViewShowListener onSecondViewShowListener) {
        this.onSecondViewShowListener = onSecondViewShowListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the container's own measured size first, and the exact specs below copy that
        // size to each child.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 每一页都和容器一样大
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        topView = getChildAt(0);
        bottomView = getChildAt(1);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        topView.layout(0, 0, w, h);
        // The second page spans h to 2h, so a scrollY of h shows it exactly. The scrollTo keeps
        // the current page in view after a relayout.
        bottomView.layout(0, h, w, 2 * h);
        scrollTo(0, secondShown ? h : 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int h = getMeasuredHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is negative when the finger moves up: a move from y=500 to y=480 gives
                // dy=-20.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (!dragging) {
                    // 第一页到底再上拉，或第二页在顶再下拉，才由容器接管
                    if (!secondShown && dy < 0 && !topView.canScrollVertically(1)) {
                        dragging = true;
                    } else if (secondShown && dy > 0 && !bottomView.canScrollVertically(-1)) {
                        dragging = true;
                    }
                    if (dragging) {
                        // The children receive a cancel copy of this event, so a list or button
                        // that was tracking the gesture drops it before the container takes over.
                        // recycle then frees the copy.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    // Moving the finger up 20 px raises scrollY by 20. Clamping to 0..h stops
                    // either page from being pulled past its edge.
                    int y = getScrollY() - (int) dy;
                    scrollTo(0, Math.max(0, Math.min(h, y)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean wasShown = secondShown;
                    // 拉过四分之一页就翻页，否则弹回
                    secondShown = wasShown ? getScrollY() > h * 3 / 4 : getScrollY() > h / 4;
                    scrollTo(0, secondShown ? h : 0);
                    // The listener fires only when the view changes from the first page to the
                    // second, not when a drag springs back.
                    if (secondShown && !wasShown && onSecondViewShowListener != null) {
                        onSecondViewShowListener.onSecondViewShow();
                    }
                    return true;
                }
                break;
        }
        // Events the container does not take over reach the children as usual.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnSecondViewShowListener {
        void onSecondViewShow();
    }
}
