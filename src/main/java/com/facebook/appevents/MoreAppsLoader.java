package com.facebook.appevents;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.util.Consumer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/** Loads the more-apps list (a JSON array) from the given URL. */
public final class MoreAppsLoader {

    private MoreAppsLoader() {
    }

    /**
     * Reads the URL on a worker thread and hands the parsed array to the callback on the main
     * thread. A failed read or a body that is no JSON array is logged and delivers nothing.
     */
    public static void load(Context context, String url, Consumer<JSONArray> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // A network read cannot run on the main thread, so it runs on a new thread for each call.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                StringBuilder body = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Line breaks are dropped; JSON does not need them.
                        body.append(line);
                    }
                } finally {
                    // Disconnects even when reading fails.
                    connection.disconnect();
                }
                JSONArray items = new JSONArray(body.toString());
                // The callback always runs on the main thread, so it may touch views.
                main.post(() -> callback.accept(items));
            } catch (IOException | JSONException e) {
                // On failure the callback is never called, so a caller waiting on it gets no
                // signal.
                Log.w("MoreApps", "more apps list not loaded", e);
            }
        }).start();
    }
}
