/*
 * Serves a ViewPager whose pages are plain inflated layouts; activity and layoutIds must both be
 * set before the pager asks for its count or its pages.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages that are plain layouts: page i is layoutIds[i], inflated from the activity.
 */
public class LayoutPagerAdapter extends PagerAdapter {
    public Activity activity;
    public int[] layoutIds;

    @Override
    public int getCount() {
        return layoutIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The inflated view itself is the key that instantiateItem returns, so matching is by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(layoutIds[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
