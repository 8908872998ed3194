package media;

import imageloader.ImageSource;

/**
 * One page of the full-screen gallery: where its image comes from.
 */
public final class GalleryItem {
    /**
     * Null until assigned.
     */
    public ImageSource source;
}
