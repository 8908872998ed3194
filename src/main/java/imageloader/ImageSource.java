package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * An image file shown by the full-screen gallery, loaded with Glide: whole on its page, cropped in
 * its thumbnail.
 */
public final class ImageSource {
    public final Context context;
    public final String path;

    public ImageSource(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public final void loadMedia(ImageView imageView) {
        // fitCenter shows the whole image inside the page.
        Glide.with(this.context).load(this.path).fitCenter().into(imageView);
    }

    public final void loadThumbnail(ImageView imageView) {
        // centerCrop fills the thumbnail cell and cuts off the edges that overflow.
        Glide.with(this.context).load(this.path).centerCrop().into(imageView);
    }
}
