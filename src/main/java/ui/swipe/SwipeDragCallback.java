/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior. It decides which pointer may
 * capture the child and keeps the child on its row, within one width of where the drag began. It
 * fades the child as it moves, and on release either settles it back or slides it off and reports
 * a dismissal. Capture records activePointerId and initialLeft, which the position, fade and
 * release callbacks all measure from. Release clears the pointer so the next capture can use any
 * pointer. Drag-state changes go to the behavior's listener.
 */
package ui.swipe;

import compat.SwipeDismissListener;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.z_2;

import c.com7_2;
import c.lpt4_2;

import com.bumptech.glide.AdEventLogger;
import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDragCallback extends AdEventLogger {
    /**
     * The child's left edge at capture.
     */
    public int initialLeft;
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer holds the child.
     */
    public int activePointerId = -1;

    public SwipeDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean D(int pointerId, View child) {
        // A second pointer cannot take over while another holds the child, and behavior.native_
        // must also accept the child.
        return (activePointerId == -1 || activePointerId == pointerId)
                && behavior.native_(child);
    }

    @Override
    public final void y(int pointerId, View capturedChild) {
        activePointerId = pointerId;
        initialLeft = capturedChild.getLeft();

        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // Flag the behavior while it asks the parent not to intercept touches
            behavior.new_ = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.new_ = false;
        }
    }

    @Override
    public final void z(int state) {
        // With no listener set, state changes are dropped; states other than 0, 1 and 2 are
        // ignored too.
        if (behavior.if_ != null) {
            SwipeDismissListener listener = behavior.if_;

            // 1 and 2 are the dragging and settling states, 0 is idle
            switch (state) {
                case 1:
                case 2:
                    lpt4_2.if_().new_(((com7_2) listener.owner).return_);
                    break;
                case 0:
                    lpt4_2.if_().try_(((com7_2) listener.owner).return_);
                    break;
            }
        }
    }

    @Override
    public final void A(View child, int left, int top, int dx, int dy) {
        // Alpha fades linearly between two fractions of the width. For example, with width 200,
        // else_ 0.1 and goto_ 0.6 the bounds are 20 and 120, so a 70-pixel drag gives 1 - 50/100 =
        // 0.5.
        float startAlphaSwipeDistance = child.getWidth() * behavior.else_;
        float endAlphaSwipeDistance = child.getWidth() * behavior.goto_;
        float distance = Math.abs(left - initialLeft);

        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0);
        } else {
            float alpha = Math.min(Math.max(0f, 1f - (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance)), 1f);
            child.setAlpha(alpha);
        }
    }

    @Override
    public final int instanceof_(View child, int left) {
        // Clamps left to a one-width window on the swipe side, and the side flips in RTL. For
        // example, with initialLeft 0 and width 300, START_TO_END in LTR allows 0..300, so -50
        // becomes 0; any other direction value allows -300..300.
        final boolean isRtl =
                ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;

        int min, max;

        if (behavior.try_ == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                min = initialLeft - child.getWidth();
                max = initialLeft;
            } else {
                min = initialLeft;
                max = initialLeft + child.getWidth();
            }
        } else if (behavior.try_ == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            if (isRtl) {
                min = initialLeft;
                max = initialLeft + child.getWidth();
            } else {
                min = initialLeft - child.getWidth();
                max = initialLeft;
            }
        } else {
            min = initialLeft - child.getWidth();
            max = initialLeft + child.getWidth();
        }

        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int synchronized_(View child, int top) {
        // Always the current top, so the child never moves vertically.
        return child.getTop();
    }

    @Override
    public final int p(View child) {
        // Reports one child width, the most the child can travel sideways.
        return child.getWidth();
    }

    @Override
    public final void B(View child, float xvel, float yvel) {
        int targetLeft;
        boolean shouldDismiss = false;

        // Cleared first so the next capture accepts any pointer.
        activePointerId = -1;

        final int childWidth = child.getWidth();
        // Any nonzero horizontal velocity decides by direction alone. ANY dismisses on every
        // fling. A direction value other than the three handled leaves shouldDismiss false.
        if (xvel != 0) {
            final boolean isRtl =
                    ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
            if (behavior.try_ == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                shouldDismiss = true;
            } else if (behavior.try_ == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                shouldDismiss = isRtl ? xvel < 0f : xvel > 0f;
            } else if (behavior.try_ == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                shouldDismiss = isRtl ? xvel > 0f : xvel < 0f;
            }
        } else {
            // With no velocity, distance decides: for width 200 and case_ 0.5 the threshold is
            // 100, so a 120-pixel drag either way dismisses and an 80-pixel one settles back.
            final int distance = child.getLeft() - initialLeft;
            final int thresholdDistance = Math.round(child.getWidth() * behavior.case_);
            shouldDismiss = Math.abs(distance) >= thresholdDistance;
        }

        if (shouldDismiss) {
            // Slide off towards the fling, or towards the side the view was dragged to
            boolean dismissToLeft = xvel < 0 || child.getLeft() < initialLeft;

            // A rightward fling still goes left when the view already sits left of initialLeft,
            // since either condition selects the left target.
            targetLeft =
                    dismissToLeft ? initialLeft - childWidth : initialLeft + childWidth;

        } else {
            targetLeft = initialLeft;
        }

        // When behavior.do_.while_ returns true, z_2 is posted for the next animation frame
        // carrying the dismiss decision. Otherwise a dismissal is reported to the listener at
        // once, and a non-dismissal does nothing more.
        if (behavior.do_.while_(targetLeft, child.getTop())) {
            ViewCompat.postOnAnimation(child, new z_2(behavior, child, shouldDismiss));
        } else if (shouldDismiss) {
            SwipeDismissListener listener = behavior.if_;
            if (listener != null) {
                listener.onDismiss(child);
            }
        }
    }
}
