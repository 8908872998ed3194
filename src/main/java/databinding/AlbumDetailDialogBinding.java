/*
 * Holds the four views of the album detail dialog, found by their ids. It binds no variables, so a
 * rebind only clears its dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import drop.shadow.dropshadow.R;

/**
 * Binding for dialog_for_album_detail: the image's name, size and path, and the close button.
 */
public final class AlbumDetailDialogBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.nameText, 1);
        viewsWithIds.put(R.id.sizeText, 2);
        viewsWithIds.put(R.id.pathText, 3);
        viewsWithIds.put(R.id.closeButton, 4);
    }

    public final TextView nameText;
    public final TextView sizeText;
    public final TextView pathText;
    public final TextView closeButton;
    public long dirtyFlags;

    public AlbumDetailDialogBinding(View view) {
        // Five slots: the root plus the four views with ids.
        this(view, mapBindings(view, 5, null, viewsWithIds));
    }

    private AlbumDetailDialogBinding(View root, Object[] views) {
        super(root, 0, null);
        this.nameText = (TextView) views[1];
        this.sizeText = (TextView) views[2];
        this.pathText = (TextView) views[3];
        this.closeButton = (TextView) views[4];
        // Starts with every bit set; invalidateAll, called right after, sets it to 1 and requests
        // a rebind.
        this.dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        // Stored under R.id.dataBinding so the view can be matched back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
