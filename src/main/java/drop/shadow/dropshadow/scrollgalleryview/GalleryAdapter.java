/*
 * Feeds the gallery pager one ImageFragment per item, each built fresh in getItem and given the
 * item at its position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen
 * reaches the resumed state.
 */
package drop.shadow.dropshadow.scrollgalleryview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import media.GalleryItem;

/**
 * One ImageFragment per gallery item, in the list's order.
 */
public class GalleryAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<GalleryItem> media;
    public final boolean zoomEnabled;
    public final boolean thumbnailsHidden;

    public GalleryAdapter(FragmentManager fragmentManager, ArrayList<GalleryItem> media,
                          boolean zoomEnabled, boolean thumbnailsHidden) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.media = media;
        this.zoomEnabled = zoomEnabled;
        this.thumbnailsHidden = thumbnailsHidden;
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = new ImageFragment();
        fragment.item = this.media.get(position);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows this list's size, so the pager shows changes to the list only
        // after notifyDataSetChanged.
        return this.media.size();
    }
}
