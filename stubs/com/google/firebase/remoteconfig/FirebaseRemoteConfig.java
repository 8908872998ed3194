// Stand-in for Firebase Remote Config (firebase-config is not served here). The published values
// are a JSON object of key -> value read from the file named by the system property
// "remoteconfig.file", or, when that is unset, from the resource "remote_config_defaults.json" on
// the classpath. fetchAndActivate() reads it and completes its Task on the main thread; a missing
// file or key leaves the value unset, as the real service does with no value.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    public static final String DEFAULTS_RESOURCE = "remote_config_defaults.json";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activeValues = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** Reads the published values and activates them; the result tells whether any were activated. */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Map<String, String> fetched = fetch();
                synchronized (activeValues) {
                    activeValues.clear();
                    activeValues.putAll(fetched);
                }
                // True on any value, even unchanged ones; the SDK answers false when nothing new
                // was activated.
                source.setResult(!fetched.isEmpty());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public String getString(String key) {
        synchronized (activeValues) {
            String value = activeValues.get(key);
            return value == null ? "" : value;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        // Only 1, true, yes and on count; the SDK also reads t and y as true.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    private static Map<String, String> fetch() throws Exception {
        Map<String, String> values = new HashMap<>();
        String path = System.getProperty(FILE_PROPERTY);
        InputStream in;
        if (path != null && !path.isEmpty()) {
            if (!new java.io.File(path).isFile()) return values;
            in = new FileInputStream(path);
        } else {
            in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(DEFAULTS_RESOURCE);
            if (in == null) return values;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } finally {
            in.close();
        }
        JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            values.put(key, String.valueOf(value));
        }
        return values;
    }
}
