package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import drop.shadow.dropshadow.R;

import editor.preset.TextStyle;

/** App-wide helpers: event logging, network state, links, share text and the crop ratios. */
public final class AppUtils {
    public static final String TAG = "AppEvents";

    /** Path of the last image the crop screen wrote. */
    public static String croppedImagePath;
    /** Path of the image picked to replace the editor's image or background. */
    public static String selectedImagePath;

    private AppUtils() {
    }

    /** Records a named event, with its parameters when given, in the app's log. */
    public static void logEvent(Bundle params, String event) {
        StringBuilder sb = new StringBuilder(event);
        if (params != null) {
            for (String key : params.keySet()) {
                // Appends key=value pairs in the bundle's iteration order, which is not fixed.
                sb.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, sb.toString());
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo is null when no network is active, which also reads as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Ads are only requested when a network is there to load them. */
    public static boolean isAdEnabled(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNativeAdEnabled(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Every ad check is the same network test, so they all change together.
     */
    public static boolean shouldShowAds(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean shouldShowBanner(Context context) {
        return isNetworkAvailable(context);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            // Thrown without a message; callers get only the stack trace.
            throw new NullPointerException();
        }
    }

    /** The text sent along when the app or an image is shared: the app name and its store link. */
    public static String getShareText(Context context) {
        // Built from the running package name, so the link follows the build's application id.
        return context.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /** Opens the link in the app that handles it (the store app for store links). */
    public static void openLink(Context context, String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // NEW_TASK lets a non-activity context, such as the application, start the view.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Opens the Instagram page in the Instagram app, or in the browser when the app is missing. */
    public static void openInstagram(Context context) {
        Uri uri = Uri.parse("https://www.instagram.com/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With the package set, a missing app throws ActivityNotFoundException, which leads to the
        // browser fallback below.
        intent.setPackage("com.instagram.android");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openLink(context, uri.toString());
        }
    }

    /**
     * The crop screen's ratio choices: label in fontName, "W:H" in text. "Free" (first) leaves the
     * ratio unfixed; the circle entry crops 1:1 with an oval.
     */
    public static ArrayList getRatioItems(Context context) {
        ArrayList<TextStyle> items = new ArrayList<>();
        // The 0:0 text marks the unfixed ratio; it is not a usable W:H.
        items.add(new TextStyle(0, 0, "Free", "0:0"));
        items.add(new TextStyle(0, 0, "1:1", "1:1"));
        items.add(new TextStyle(0, 0, "4:3", "4:3"));
        items.add(new TextStyle(0, 0, "3:4", "3:4"));
        items.add(new TextStyle(0, 0, "16:9", "16:9"));
        items.add(new TextStyle(0, 0, "9:16", "9:16"));
        items.add(new TextStyle(0, 0, "4:5", "4:5"));
        // Same 1:1 text as the second entry; only the label tells them apart.
        items.add(new TextStyle(0, 0, context.getString(R.string.circle), "1:1"));
        return items;
    }
}
