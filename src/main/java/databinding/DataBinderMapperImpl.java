/*
 * Creates the binding for a gallery-screen layout. The layout id picks a local index, the root
 * view's tag must equal that layout's expected tag, and the matching binding class is then built
 * from the view. Layout ids not in the table give null.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import drop.shadow.dropshadow.R;

/**
 * Mapper of the gallery screen's layouts (activity_my_photo_gallery, dialog_for_album_detail) to
 * their bindings; the app's mapper list adds it beside drop.shadow.dropshadow.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYMYPHOTOGALLERY = 1;
    private static final int LAYOUT_DIALOGFORALBUMDETAIL = 2;

    private static final SparseIntArray layoutIndexById = new SparseIntArray(2);
    static {
        layoutIndexById.put(R.layout.activity_my_photo_gallery, LAYOUT_ACTIVITYMYPHOTOGALLERY);
        layoutIndexById.put(R.layout.dialog_for_album_detail, LAYOUT_DIALOGFORALBUMDETAIL);
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, which is why the indexes start at 1 and
        // the check is > 0.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A view without a tag cannot be matched to a layout, so it fails at once rather
                // than returning a wrong binding.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMYPHOTOGALLERY:
                    // Only this exact tag is accepted; any other value throws below.
                    if ("layout/activity_my_photo_gallery_0".equals(tag)) {
                        return new GalleryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_photo_gallery is invalid. Received: " + tag);
                case LAYOUT_DIALOGFORALBUMDETAIL:
                    if ("layout/dialog_for_album_detail_0".equals(tag)) {
                        return new AlbumDetailDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_for_album_detail is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // Layouts with several root views are not handled here; every id gives null.
        return null;
    }
}
