/*
 * Loads the configuration for one package when it is constructed and answers path lookups from it.
 * The constructor picks the source: a holder built from a supplied stream, which is then closed,
 * or a reader built from the context and package. It then checks the version entry, derives the
 * route policy, normalises the keys of the custom overrides and hashes these settings into an
 * instance id. getValue tries the custom overrides first, then per-path handler results memoised
 * in resolvedValues, then the reader, decoding values that the resolver recognises as encoded
 * tags.
 */
package config;

import task.RealCall;

import android.content.Context;

import com.facebook.appevents.MoreAppsLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import handler.ConfigHandler;
import holder.ActivityHolder;
import registry.ConfigFactory;
import registry.ConfigProvider;
import registry.ConfigRegistry;
import registry.RoutePolicy;

public final class ServiceConfig implements ConfigProvider {
    public final HashMap<String, String> customConfig;
    public final List<ValueProvider> customSources;
    public final String packageName;
    public final HashMap<String, String> resolvedValues = new HashMap();
    public final RoutePolicy routePolicy;
    public final ConfigReader reader;
    public final RealCall resolver;
    public final Context context;
    public final String configId;

    public ServiceConfig(Context context, String packageName, RoutePolicy routePolicy, InputStream inputStream, Map<String, String> customConfig, List<ValueProvider> customSources) {
        // Stores the application context where one is available, so the kept context lives as long
        // as the app and not as long as a single component.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        this.context = context;
        // A null package name falls back to the context's own package name.
        if (packageName == null) {
            packageName = this.context.getPackageName();
        }
        this.packageName = packageName;
        if (inputStream != null) {
            this.reader = new ActivityHolder(inputStream, this.packageName);
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        } else {
            this.reader = new ConfigReader2(this.context, this.packageName);
        }
        this.resolver = new RealCall(this.reader);
        // Throws only when the given policy is not DEFAULT (null counts as not DEFAULT) and the
        // "/configuration_version" entry equals "1.0".
        if (!(routePolicy == RoutePolicy.DEFAULT || !"1.0".equals(this.reader.getString("/configuration_version", null)))) {
            throw new RuntimeException("The file version does not match,please download the latest agconnect-services.json from the AGC website.");
        }
        // A null or DEFAULT policy is replaced by one derived from the region and gateway URL
        // entries.
        if (routePolicy == null || routePolicy == RoutePolicy.DEFAULT) {
            routePolicy = MoreAppsLoader.default_(this.reader.getString("/region", null), this.reader.getString("/agcgw/url", null));
        }
        this.routePolicy = routePolicy;
        HashMap<String, String> hashMap = new HashMap();
        // customConfig must be non-null, since iterating a null map throws. Keys go through the
        // same normalisation that getValue applies to paths, so lookups match them.
        for (Map.Entry<String, String> entry : customConfig.entrySet()) {
            hashMap.put(MoreAppsLoader.public_((String) entry.getKey()), entry.getValue());
        }
        this.customConfig = hashMap;
        this.customSources = customSources;
        // The id is derived only from the package name, the policy, the hash of the reader's
        // string form and the hash of the overrides as JSON, so instances built from equal parts
        // get equal ids.
        this.configId = String.valueOf(("{packageName='" + this.packageName + "', routePolicy=" + this.routePolicy + ", reader=" + this.reader.toString().hashCode() + ", customConfigMap=" + new JSONObject(this.customConfig).toString().hashCode() + "}").hashCode());
    }

    @Override
    public final String getInstanceId() {
        return this.configId;
    }

    @Override
    public final RoutePolicy getRoutePolicy() {
        return this.routePolicy == null ? RoutePolicy.DEFAULT : this.routePolicy;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final String getValue(String path) {
        // A null path returns null without consulting any source.
        String result = null;
        if (path != null) {
            path = MoreAppsLoader.public_(path);
            result = (String) this.customConfig.get(path);
            if (result == null) {
                // Each handler runs at most once per path on this instance. A stored null result
                // still counts as cached, and the lookup then falls through to the reader.
                if (ConfigRegistry.factories.containsKey(path)) {
                    if (this.resolvedValues.containsKey(path)) {
                        result = (String) this.resolvedValues.get(path);
                    } else {
                        ConfigFactory handlerSupplier = (ConfigFactory) ConfigRegistry.factories.get(path);
                        if (handlerSupplier != null) {
                            result = ((ConfigHandler) handlerSupplier).handle(this);
                            this.resolvedValues.put(path, result);
                        } else {
                            result = null;
                        }
                    }
                }
                // The reader is reached when there is no override, no registered handler, or the
                // handler produced null.
                if (result == null) {
                    String value = this.reader.getString(path, null);
                    if (RealCall.isEncodedTag(value)) {
                        value = this.resolver.getString(value, null);
                    }
                    result = value;
                }
            }
        }
        return result;
    }
}
