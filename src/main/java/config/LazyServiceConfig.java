/*
 * Serves configuration values through a reader and resolver that are built on first use instead of
 * in the constructor. Both getValue and getRoutePolicy call initialize while the reader is still
 * null. initialize builds the reader, wraps it in a resolver and, while the policy is still
 * DEFAULT, derives a policy from the region and gateway URL entries. A lookup normalises the path,
 * checks the cache, then any handler registered for that path, then the reader, and passes
 * encoded-tag values through the resolver.
 */
package config;

import task.RealCall;

import android.content.Context;

import com.facebook.appevents.MoreAppsLoader;

import java.util.HashMap;

import base.AbstractConfig;
import handler.ConfigHandler;
import registry.ConfigFactory;
import registry.ConfigRegistry;
import registry.RoutePolicy;

public final class LazyServiceConfig extends AbstractConfig {

    public final Context context;
    public final String packageName;
    public final Object lock = new Object();

    public volatile ConfigReader2 reader;
    public volatile RealCall resolver;
    public RoutePolicy routePolicy = RoutePolicy.DEFAULT;
    public final HashMap<String, String> resolvedCache = new HashMap<>();

    public LazyServiceConfig(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public final String getInstanceId() {
        return "DEFAULT_INSTANCE";
    }

    @Override
    public final RoutePolicy getRoutePolicy() {
        // A null policy is reset to DEFAULT so that the check below can still trigger
        // initialization.
        if (routePolicy == null) {
            this.routePolicy = RoutePolicy.DEFAULT;
        }
        // Initialization runs only while the policy is DEFAULT and no reader exists; afterwards
        // the policy may have been replaced by the derived one.
        if (routePolicy == RoutePolicy.DEFAULT && reader == null) {
            initialize();
        }
        return routePolicy != null ? routePolicy : RoutePolicy.DEFAULT;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getValue(String path) {
        if (path == null) {
            throw new NullPointerException("path must not be null.");
        }
        if (reader == null) {
            initialize();
        }
        // Strips every leading slash and then adds exactly one: "//a/b" becomes "/a/b", "a"
        // becomes "/a", and "" becomes "/".
        int d = 0;
        if (path.length() > 0) {
            // skip leading slashes
            while (d < path.length() && path.charAt(d) == '/') {
                d++;
            }
        }
        path = "/" + path.substring(d);

        String result = resolvedCache.get(path);
        if (result == null) {
            // A registered handler takes precedence over the reader; a handler that returns null
            // falls through to the reader lookup.
            if (ConfigRegistry.factories.containsKey(path)) {
                ConfigFactory handlerSupplier = (ConfigFactory) ConfigRegistry.factories.get(path);
                if (handlerSupplier != null) {
                    result = ((ConfigHandler) handlerSupplier).handle(this);
                }
            }
            if (result == null) {
                String value = reader.getString(path, null);
                // Values the resolver recognises as encoded tags are decoded with a null default;
                // other values are returned as read.
                if (RealCall.isEncodedTag(value)) {
                    value = resolver.getString(value, null);
                }
                result = value;
            }
        }
        return result;
    }

    public final void initialize() {
        // Double-checked locking: the volatile reader is tested again under the lock, so only one
        // thread builds the reader and resolver. The reader is published last, so a thread that
        // sees it also sees the resolver and the derived policy.
        if (reader == null) {
            synchronized (lock) {
                if (reader == null) {
                    ConfigReader2 built = new ConfigReader2(context, packageName);
                    resolver = new RealCall(built);
                    // Only a DEFAULT policy is replaced, so a policy that was set explicitly
                    // before first use is kept.
                    if (routePolicy == RoutePolicy.DEFAULT) {
                        routePolicy = MoreAppsLoader.default_(built.getString("/region", null),
                                built.getString("/agcgw/url", null));
                    }
                    reader = built;
                }
            }
        }
    }
}
