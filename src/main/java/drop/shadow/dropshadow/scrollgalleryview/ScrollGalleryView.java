/*
 * Holds a pager of full images above a horizontal strip of thumbnails. setImages appends items to
 * media, notifies the adapter, then adds one clickable thumbnail per new item. Once the owner
 * registers pageChangeListener on the pager, it dims every thumbnail except the current one and
 * scrolls the strip to centre it. viewPager must be set before getCurrentItem is called or a
 * thumbnail is tapped, since both go straight to it.
 */
package drop.shadow.dropshadow.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import drop.shadow.dropshadow.R;

import media.GalleryItem;

/**
 * The full-screen gallery: a pager of images (viewPager) over a strip of thumbnails. The owner
 * sets fragmentManager and the adapter on the pager, then calls setImages.
 */
public class ScrollGalleryView extends LinearLayout {
    public int thumbnailSize;
    public boolean showThumbnails;
    public boolean thumbnailsHidden;
    public FragmentManager fragmentManager;
    public HackyViewPager viewPager;
    public GalleryAdapter adapter;
    public final ArrayList<GalleryItem> media = new ArrayList<>();
    public final PageChangeListener pageChangeListener = new PageChangeListener();
    public final LinearLayout thumbnailsContainer;
    public final HorizontalScrollView horizontalScrollView;

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates the layout into this view so the scroll view and the thumbnail container can be
        // found by id right after.
        LayoutInflater.from(context).inflate(R.layout.scroll_gallery_view, this, true);
        this.horizontalScrollView = findViewById(R.id.thumbnails_scroll_view);
        this.thumbnailsContainer = findViewById(R.id.thumbnails_container);
    }

    public int getCurrentItem() {
        return this.viewPager.getCurrentItem();
    }

    /** Shows these items, in order, as pages and (when showThumbnails) as thumbnails. */
    public void setImages(ArrayList<GalleryItem> images) {
        // Items are appended, not replaced, so two calls show both lists one after the other.
        this.media.addAll(images);
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        // The strip is visible only when thumbnails are wanted and not hidden; when they are
        // hidden, the thumbnails below are still built.
        this.horizontalScrollView.setVisibility(this.showThumbnails && !this.thumbnailsHidden ? View.VISIBLE : View.GONE);
        if (!this.showThumbnails) {
            return;
        }
        // thumbnailSize is in dp; 60 at density 2 gives 120 px squares.
        int size = (int) (this.thumbnailSize * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            ImageView thumbnail = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(4, 4, 4, 4);
            thumbnail.setLayoutParams(params);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The position comes from the container's child count before this thumbnail is added,
            // so thumbnails from a later call continue the page numbering instead of restarting at
            // 0.
            final int position = this.thumbnailsContainer.getChildCount();
            thumbnail.setOnClickListener(v -> this.viewPager.setCurrentItem(position, true));
            if (images.get(i).source != null) {
                images.get(i).source.loadThumbnail(thumbnail);
            }
            this.thumbnailsContainer.addView(thumbnail);
        }
    }

    /** Keeps the current page's thumbnail in view and marked. */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < thumbnailsContainer.getChildCount(); i++) {
                thumbnailsContainer.getChildAt(i).setAlpha(i == position ? 1.0f : 0.5f);
            }
            if (position < thumbnailsContainer.getChildCount()) {
                View thumbnail = thumbnailsContainer.getChildAt(position);
                // Centres the thumbnail by scrolling to its left edge minus half the leftover
                // width; with left 300, strip width 400 and thumbnail width 100, it scrolls to
                // 150.
                horizontalScrollView.smoothScrollTo(thumbnail.getLeft() - (horizontalScrollView.getWidth() - thumbnail.getWidth()) / 2, 0);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
