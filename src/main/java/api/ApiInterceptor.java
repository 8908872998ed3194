/*
 * An OkHttp interceptor: each outgoing request is copied, given the headers below, and sent on
 * down the chain. The response comes back unchanged.
 */
package api;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks every templates API request as JSON and names the store that installed the app (kind 0).
 */
public final class ApiInterceptor implements Interceptor {
    public final FirebaseRemoteConfig config;
    public final String installerPackageName;
    public final int kind;

    public ApiInterceptor(FirebaseRemoteConfig config, String installerPackageName, int kind) {
        this.config = config;
        this.installerPackageName = installerPackageName;
        this.kind = kind;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces any Accept value the request already had, rather than adding a second
        // one.
        Request.Builder builder = chain.request().newBuilder().header("Accept", "application/json");
        // When the installer name is null, the request goes out without an X-Installer header.
        if (installerPackageName != null) {
            builder.header("X-Installer", installerPackageName);
        }
        return chain.proceed(builder.build());
    }
}
