/*
 * Wraps a ViewPager whose pages come from a WrapperAdapter over the caller's adapter. When
 * infinite loop is on and there is more than one page, the wrapper repeats the real pages
 * LOOP_PAGES times and maps each position back with a modulo; it gives every page the multiScreen
 * width. A main-thread handler reposts autoScrollTask to advance one page per interval, and the
 * task is removed on detach and posted again on attach. setInfiniteLoop sets the adapter again so
 * the wrapper count and start position are rebuilt.
 */
package drop.shadow.dropshadow.ultraviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pager.ScrollMode;

/**
 * A ViewPager in a frame: pages can be shown as a fraction of the width (multi screen), loop
 * without end, turn by themselves every given number of milliseconds, and the frame can take the
 * height of its tallest page.
 */
public class UltraViewPager extends RelativeLayout {
    public final ViewPager viewPager;

    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private float multiScreen = 1.0f;
    private boolean infiniteLoop;
    private boolean autoMeasureHeight;
    private int autoScrollInterval;
    private PagerAdapter adapter;
    /**
     * Bound to the main looper so autoScrollTask changes the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter current = viewPager.getAdapter();
            if (current != null && current.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Goes back to position 0 after the last position of the pager's count; when
                // looping, that count is the repeated total.
                viewPager.setCurrentItem(next < current.getCount() ? next : 0, true);
            }
            // Reposts itself even when there is nothing to turn, so turning begins once an adapter
            // with two or more pages is set.
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A generated id lets the pager save its state and host fragment pages, which find their
        // container by id.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollMode(ScrollMode scrollMode) {
        this.scrollMode = scrollMode;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter == null ? null : new WrapperAdapter());
        if (infiniteLoop && adapter != null && adapter.getCount() > 0) {
            // Starts in the middle of the repeated range so the user can swipe both ways; 5 pages
            // start at 200 × 5 = 1000, which maps to real page 0.
            viewPager.setCurrentItem(WrapperAdapter.LOOP_PAGES / 2 * adapter.getCount(), false);
        }
    }

    public void setMultiScreen(float ratio) {
        multiScreen = ratio;
        refreshAdapter();
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        setAdapter(adapter);
    }

    public void setAutoMeasureHeight(boolean autoMeasureHeight) {
        this.autoMeasureHeight = autoMeasureHeight;
        requestLayout();
    }

    public void setAutoScroll(int intervalInMillis) {
        // Pending ticks are removed first, so repeated calls leave only one loop running; an
        // interval of 0 or less stops auto scroll.
        handler.removeCallbacks(autoScrollTask);
        autoScrollInterval = intervalInMillis;
        if (intervalInMillis > 0) {
            handler.postDelayed(autoScrollTask, intervalInMillis);
        }
    }

    private void refreshAdapter() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollInterval > 0) {
            setAutoScroll(autoScrollInterval);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only steps in when the parent leaves the height open; an exact height is kept as given.
        if (autoMeasureHeight && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                // Each page is measured with unlimited height to get its natural size, and only
                // pages currently attached to the pager count.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Shows the set adapter's pages at the multi-screen width, repeated when looping. */
    private final class WrapperAdapter extends PagerAdapter {
        static final int LOOP_PAGES = 400;

        @Override
        public int getCount() {
            int count = adapter.getCount();
            // Three pages with looping give 1200 positions; a single page is not repeated.
            return infiniteLoop && count > 1 ? count * LOOP_PAGES : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The modulo maps a repeated position to its real page; position 1201 out of 3 pages
            // is page 1.
            return adapter.instantiateItem(container, position % adapter.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, position % adapter.getCount(), object);
        }

        @Override
        public float getPageWidth(int position) {
            // A ratio such as 0.8 makes each page 80% of the pager width, so the next page shows
            // at the edge.
            return multiScreen;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, which is
            // how refreshAdapter applies a new multiScreen width.
            return POSITION_NONE;
        }
    }
}
