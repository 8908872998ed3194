/*
 * Builds each gallery page as a plain ImageView that fills its container, scales the image to fit
 * inside it with its aspect ratio kept, and asks the item's source to load the image.
 */
package drop.shadow.dropshadow.scrollgalleryview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import media.GalleryItem;

/**
 * One full-screen page of the gallery: the item's image, fitted to the page.
 */
public class ImageFragment extends Fragment {
    public GalleryItem item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Without an item or a source the page stays an empty image view instead of failing.
        if (this.item != null && this.item.source != null) {
            this.item.source.loadMedia(imageView);
        }
        return imageView;
    }
}
