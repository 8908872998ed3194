/*
 * Holds the gallery screen's views, found by their ids: the scroll gallery, the empty-list text
 * and three action rows. It binds no variables, so its dirty flag only tracks whether a rebind has
 * been requested since the last executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.scrollgalleryview.ScrollGalleryView;

/**
 * Binding for activity_my_photo_gallery: the gallery, the empty-list text and the three action
 * rows (details, delete, share).
 */
public final class GalleryBinding extends ViewDataBinding {
    /**
     * Slot numbers index the array that mapBindings returns; slot 0 is the root LinearLayout, so
     * the ids take 1 to 5.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.gallery, 1);
        viewsWithIds.put(R.id.emptyText, 2);
        viewsWithIds.put(R.id.llDetails, 3);
        viewsWithIds.put(R.id.lldelt, 4);
        viewsWithIds.put(R.id.llshare, 5);
    }

    public final ScrollGalleryView gallery;
    public final TextView emptyText;
    public final LinearLayout llDetails;
    public final LinearLayout lldelt;
    public final LinearLayout llshare;
    public long dirtyFlags;

    public GalleryBinding(View view) {
        // 6 is the slot count: the root and five views.
        this(view, mapBindings(view, 6, null, viewsWithIds));
    }

    private GalleryBinding(View root, Object[] views) {
        super(root, 0, null);
        this.gallery = (ScrollGalleryView) views[1];
        this.emptyText = (TextView) views[2];
        this.llDetails = (LinearLayout) views[3];
        this.lldelt = (LinearLayout) views[4];
        this.llshare = (LinearLayout) views[5];
        // -1 sets every bit; invalidateAll below replaces it with 1.
        this.dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        // Stored under R.id.dataBinding so the root view can be matched back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings next runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }
}
