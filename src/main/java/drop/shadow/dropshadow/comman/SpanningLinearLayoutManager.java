package drop.shadow.dropshadow.comman;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that sizes every child to an equal share of the visible space along the
 * scroll axis.
 */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    /**
     * Any non-null params are accepted, so children keep params of another type instead of being
     * regenerated.
     */
    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams layoutParams) {
        return layoutParams != null;
    }


    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adjustLayoutParams(params);
        return params;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        RecyclerView.LayoutParams params = super.generateLayoutParams(layoutParams);
        adjustLayoutParams(params);
        return params;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(c, attrs);
        adjustLayoutParams(params);
        return params;
    }

    /**
     * Divides the space left after padding by getItemCount(), rounding to the nearest pixel; for
     * example, 1080 minus 40 padding over 4 gives 260 each. Each generate method passes its result
     * through here, so children never keep their own size on this axis.
     */
    public final RecyclerView.LayoutParams adjustLayoutParams(RecyclerView.LayoutParams lp) {
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            // A getItemCount() result of 0 makes the double division Infinity, and the int cast then
            // clamps that to Integer.MAX_VALUE.
            double totalSpace = getWidth() - getPaddingRight() - getPaddingLeft();
            lp.width = (int) Math.round(totalSpace / (double) getItemCount());
        } else if (getOrientation() == RecyclerView.VERTICAL) {
            double totalSpace = getHeight() - getPaddingBottom() - getPaddingTop();
            lp.height = (int) Math.round(totalSpace / (double) getItemCount());
        }
        return lp;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
