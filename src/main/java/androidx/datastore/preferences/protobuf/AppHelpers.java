package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's small string and asset helpers.
 */
public final class AppHelpers {

    // Joins a text and a value, e.g. an error message and the value it reports.
    public static String join(String text, Object value) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        sb.append(value);
        return sb.toString();
    }

    // Completes an asset path (folder prefix + name + suffix) and decodes that asset; null when it can't be read.
    public static Bitmap decodeAsset(StringBuilder folder, String name, String suffix, Context context) {
        folder.append(name);
        folder.append(suffix);
        try (InputStream in = context.getAssets().open(folder.toString())) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Starts a Glide load of an image path or url, e.g. file:///android_asset/... for an asset.
    public static RequestBuilder load(Context context, String path) {
        return Glide.with(context).load(path);
    }
}
