/*
 * Keeps the tutorial's page indicator in step with the ViewPager. On each page selection, every
 * dot is reset to the unselected image and the dot at the new position is marked selected.
 */
package app.ui.nav;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.TutorialActivity;

public final class TutorialPageListener implements ViewPager.OnPageChangeListener {
    public final TutorialActivity activity;
    public final ImageView[] dots;

    public TutorialPageListener(TutorialActivity tutorialActivity, ImageView[] imageViewArr) {
        this.activity = tutorialActivity;
        this.dots = imageViewArr;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        ImageView[] imageViewArr = this.dots;
        for (ImageView imageView : imageViewArr) {
            imageView.setImageResource(R.drawable.unselected_dot);
        }
        // dots needs one entry per page, since a position past its end throws
        // ArrayIndexOutOfBoundsException.
        imageViewArr[i].setImageResource(R.drawable.selected_dot);
        this.activity.getClass();
    }
}
