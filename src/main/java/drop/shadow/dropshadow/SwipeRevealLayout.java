/*
 * Lays out two children on top of each other and lets ViewDragHelper slide the front one
 * horizontally. Touch events go to the helper, which captures only the main view, limits its left
 * edge by the secondary view's width, and on release animates it to the open or closed stop
 * through computeScroll. Measuring takes the largest child plus padding.
 */
package drop.shadow.dropshadow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Row that holds two children: the first (secondary, e.g. action buttons) lies behind the second
 * (main). Dragging the main view to the left reveals the secondary view at the right edge; on
 * release it settles open or closed, whichever is nearer.
 */
public class SwipeRevealLayout extends ViewGroup {
    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mainView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper take horizontal drags that start over clickable
                // children; with no secondary view it is 0.
                return secondaryView == null ? 0 : secondaryView.getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int open = getPaddingLeft() - (secondaryView == null ? 0 : secondaryView.getWidth());
                // Clamps the left edge between closed and fully open: with 0 left padding and a
                // 200 px secondary view, left stays within -200..0.
                return Math.max(open, Math.min(getPaddingLeft(), left));
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int width = secondaryView == null ? 0 : secondaryView.getWidth();
                // A leftward fling opens and a rightward one closes; with no fling the midpoint
                // decides, so a release at -120 with width 200 opens, since -120 < -100.
                boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < getPaddingLeft() - width / 2);
                dragHelper.settleCapturedViewAt(open ? getPaddingLeft() - width : getPaddingLeft(), releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order matters: the first child is the one revealed and the second the one dragged.
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        if (secondaryView != null) {
            // The secondary view is pinned to the inner right edge, so it lies under the gap the
            // main view leaves when slid left.
            secondaryView.layout(right - secondaryView.getMeasuredWidth(), top, right,
                    top + secondaryView.getMeasuredHeight());
        }
        if (mainView != null) {
            int left = getPaddingLeft();
            // The main view is at least as wide as the inner width, so it covers the secondary
            // view when closed.
            mainView.layout(left, top, left + Math.max(mainView.getMeasuredWidth(), right - left),
                    top + mainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here so the helper can follow it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps posting frames until the settle begun in onViewReleased finishes.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
