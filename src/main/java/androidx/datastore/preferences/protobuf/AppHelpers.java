package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's small asset helpers.
 */
public final class AppHelpers {

    // Completes an asset path (folder prefix + name + suffix) and decodes that asset; null when it can't be read.
    public static Bitmap decodeAsset(StringBuilder folder, String name, String suffix, Context context) {
        // The caller's builder is extended in place, so afterwards it holds the full path and no
        // longer works as a bare prefix.
        folder.append(name);
        folder.append(suffix);
        try (InputStream in = context.getAssets().open(folder.toString())) {
            // try-with-resources closes the stream; decodeStream can also return null for data it
            // cannot decode.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Starts a Glide load of an image path or url, e.g. file:///android_asset/... for an asset.
    public static RequestBuilder<Drawable> load(Context context, String path) {
        return Glide.with(context).load(path);
    }
}
