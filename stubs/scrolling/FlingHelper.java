// Stand-in for material's package-private HeaderBehavior: its fling scroller, the scroll step
// and the end-of-fling hook (app.worker.TaskRunnable kind 9 is its fling runnable).
package scrolling;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class FlingHelper {
    public OverScroller scroller;

    public abstract int scrollTo(CoordinatorLayout parent, View header, int newOffset);

    public abstract void onFlingFinished(CoordinatorLayout parent, View header);
}
