/*
 * Keeps one route-config proxy per package and GRS info key, and answers address lookups from JSON
 * route configs bundled in the assets. loadConfigs picks the app or SDK global config from the
 * brand's assets, then merges each matching per-service SDK file into it. mapCountryRoutes maps
 * the caller's issue, registration and service countries onto group routes. Lookups and clearing
 * synchronize on one static lock. A lookup miss after clearServices reloads the configs,
 * re-registers the proxy and retries the lookup once.
 */
package grs.local;

import app.compat.ImageUtils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.AssetsUtil;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.CountryGroup;
import route.RouteCache;
import storage.GrsCacheHolder;

public final class LocalManagerProxy {
    /**
     * Proxies keyed by package name followed by the GRS info's unique code; the getters
     * re-register a reloaded proxy here.
     */
    public static final ConcurrentHashMap<String, LocalManagerProxy> instances = new ConcurrentHashMap<>(16);
    /**
     * Shared by every instance, so a clear through one proxy and a lookup through another never
     * interleave.
     */
    public static final Object lock = new Object();
    /**
     * Replaced by a new object on each loadConfigs call; it holds the country routes, groups,
     * cache and cleared flag used below.
     */
    public LocalRouteConfig config;

    /**
     * Returns null when no proxy has been registered for this package and info.
     */
    public static LocalManagerProxy get(String packageName, GrsBaseInfo grsBaseInfo) {
        return instances.get(ImageUtils.newBuilderWith(packageName).append(grsBaseInfo.uniqueCode()).toString());
    }

    public static void clearServices(Context context, GrsBaseInfo grsBaseInfo) {
        LocalManagerProxy localManagerProxy = get(context.getPackageName(), grsBaseInfo);
        if (localManagerProxy != null) {
            Logger.i("LocalManagerProxy", "appGrs is not null and clear services.");
            // Clears only when a route cache exists; the cleared flag then makes the next empty
            // lookup in getAddress or getAddresses reload every config from the assets.
            synchronized (lock) {
                RouteConfig routeConfig = localManagerProxy.config;
                RouteCache routeCache = routeConfig.routeCache;
                if (routeCache != null) {
                    Map cachedRoutes = (Map) routeCache.cachedRoutes;
                    if (cachedRoutes != null) {
                        cachedRoutes.clear();
                    }
                    routeConfig.cleared = true;
                }
            }
        }
    }

    /**
     * Always adds the fallback no_route_country entry. For each country group, it then records the
     * group's route for whichever of the issue, registration and service countries the group
     * contains; a later group overwrites an earlier one for the same country. For example, a group
     * with countries {DE, FR} and route r1, plus a service country of FR, yields FR -> r1.
     */
    public final void mapCountryRoutes(GrsBaseInfo grsBaseInfo) {
        RouteConfig routeConfig = this.config;
        ConcurrentHashMap<String, String> concurrentHashMap = routeConfig.countryRoutes;
        concurrentHashMap.put("no_route_country", "no-country");
        ArrayList<CountryGroup> arrayList = routeConfig.countryGroups;
        if (arrayList != null && !arrayList.isEmpty()) {
            ArrayList<CountryGroup> arrayList2 = routeConfig.countryGroups;
            for (Object obj : arrayList2) {
                CountryGroup countryGroup = (CountryGroup) obj;
                if (countryGroup.countries.contains(grsBaseInfo.getIssueCountry())) {
                    concurrentHashMap.put(grsBaseInfo.getIssueCountry(), countryGroup.route);
                }
                if (countryGroup.countries.contains(grsBaseInfo.getRegCountry())) {
                    concurrentHashMap.put(grsBaseInfo.getRegCountry(), countryGroup.route);
                }
                if (countryGroup.countries.contains(grsBaseInfo.getSerCountry())) {
                    concurrentHashMap.put(grsBaseInfo.getSerCountry(), countryGroup.route);
                }
            }
            // With the groups dropped, a later call on this same config only re-adds the fallback
            // entry until loadConfigs replaces the config.
            routeConfig.countryGroups = null;
        }
    }

    /**
     * Looks up key in the addresses found for routeBy and always asks for defaults too. An empty
     * or missing address is returned as is unless the config was cleared. In that case the configs
     * are reloaded, the country routes remapped, this proxy re-registered and the lookup retried
     * once; the retry's result is returned even if it is still null.
     */
    public final String getAddress(Context context, GrsCacheHolder grsCacheHolder, GrsBaseInfo grsBaseInfo, String routeBy, String key) {
        String address = null;
        synchronized (lock) {
            Map<String, String> loadAddresses = this.config.findAddresses(context, grsCacheHolder, grsBaseInfo, routeBy, true);
            String tag = "AbstractLocalManager";
            if (loadAddresses == null) {
                Logger.w(tag, "addresses not found by routeby in local config{%s}", routeBy);
            } else {
                address = loadAddresses.get(key);
            }
            if (!TextUtils.isEmpty(address)) {
                return address;
            }
            RouteConfig routeConfig = this.config;
            if (!routeConfig.cleared) {
                return address;
            }
            loadConfigs(context);
            mapCountryRoutes(grsBaseInfo);
            // Registers this proxy under its package name joined with the info's unique code,
            // replacing any entry already there.
            instances.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
            address = null;
            loadAddresses = this.config.findAddresses(context, grsCacheHolder, grsBaseInfo, routeBy, true);
            if (loadAddresses == null) {
                Logger.w(tag, "addresses not found by routeby in local config{%s}", routeBy);
            } else {
                address = loadAddresses.get(key);
            }
            return address;
        }
    }

    /**
     * Same miss-then-reload flow as getAddress, but for the whole map. A null or empty map is
     * returned directly unless the config was cleared; after a reload, the retried map is returned
     * whatever it holds.
     */
    public final Map<String, String> getAddresses(Context context, GrsCacheHolder grsCacheHolder, GrsBaseInfo grsBaseInfo, String routeBy, boolean withDefault) {
        Map<String, String> map;
        synchronized (lock) {
            Map<String, String> loadAddresses = this.config.findAddresses(context, grsCacheHolder, grsBaseInfo, routeBy, withDefault);
            if (loadAddresses != null && !loadAddresses.isEmpty()) {
                return loadAddresses;
            }
            RouteConfig routeConfig = this.config;
            if (!routeConfig.cleared) {
                return loadAddresses;
            }
            loadConfigs(context);
            mapCountryRoutes(grsBaseInfo);
            instances.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
            map = this.config.findAddresses(context, grsCacheHolder, grsBaseInfo, routeBy, withDefault);
            return map;
        }
    }

    /**
     * Builds config from scratch, so the old config's cached routes, groups and cleared flag are
     * discarded.
     */
    public final void loadConfigs(Context context) {
        List asList;
        // A null asset listing counts as no files, which keeps the no-argument config and skips
        // the SDK file loop.
        String[] list = AssetsUtil.list(context, GrsApp.getInstance().getBrand(""));
        if (list == null) {
            asList = new ArrayList();
        } else {
            asList = Arrays.asList(list);
        }
        String appConfigName = GrsApp.getInstance().getAppConfigName();
        StringBuilder sb = new StringBuilder();
        String tag = "LocalManagerProxy";
        sb.append("appConfigName is: ");
        sb.append(appConfigName);
        Logger.i(tag, sb.toString());
        this.config = new LocalRouteConfig();
        // The app config is tried when its global file is bundled or an app config name is set.
        if (asList.contains("grs_app_global_route_config.json") || !TextUtils.isEmpty(appConfigName)) {
            this.config = new LocalRouteConfig(context, appConfigName);
        }
        LocalRouteConfig localRouteConfig = this.config;
        // Falls back to the SDK global file only when the app config did not load, replacing the
        // app config object.
        if (!localRouteConfig.appLoaded && asList.contains("grs_sdk_global_route_config.json")) {
            this.config = new LocalRouteConfig(context);
        }
        // The per-service SDK files below are merged into whichever config was chosen above.
        RouteConfig routeConfig = this.config;
        if (asList.size() > 0) {
            for (Object obj : asList) {
                String fileName = (String) obj;
                // Matches names such as grs_sdk_global_route_config_maps.json; the plain global
                // SDK file and suffixes with digits or underscores do not match.
                if (Pattern.matches("^grs_sdk_global_route_config_[a-zA-Z]+\\.json$", fileName)) {
                    String content = com.facebook.appevents.lpt2.for_(GrsApp.getInstance().getBrand("/") + fileName, context);
                    if (!TextUtils.isEmpty(content)) {
                        int result;
                        // Country groups are parsed only while the list is still empty, so the
                        // first file that yields groups supplies them and later files only add
                        // services.
                        if (routeConfig.countryGroupsEnabled) {
                            ArrayList<CountryGroup> countryGroups = routeConfig.countryGroups;
                            if (countryGroups == null || countryGroups.isEmpty()) {
                                routeConfig.countryGroups = new ArrayList<>(16);
                                result = -1;
                                try {
                                    JSONObject jsonObject = new JSONObject(content);
                                    JSONArray jsonArray;
                                    // countryOrAreaGroups wins when both keys exist; with neither
                                    // key, result stays -1 and the file's services are skipped.
                                    if (jsonObject.has("countryOrAreaGroups")) {
                                        jsonArray = jsonObject.getJSONArray("countryOrAreaGroups");
                                    } else if (jsonObject.has("countryGroups")) {
                                        jsonArray = jsonObject.getJSONArray("countryGroups");
                                    } else {
                                        Logger.e("AbstractLocalManager",
                                                "maybe local config json is wrong because the default countryOrAreaGroups isn't config.");
                                        jsonArray = null;
                                    }
                                    if (jsonArray != null) {
                                        routeConfig.countryGroups.addAll(RouteConfig.parseCountryGroups(jsonArray));
                                        result = 0;
                                    }
                                } catch (JSONException e) {
                                    Logger.w("AbstractLocalManager",
                                            "parse countrygroup failed maybe json style is wrong. %s",
                                            StringUtils.anonymizeMessage(e.getMessage()));
                                }
                                // the services are only read once the country groups were parsed
                                if (result == 0) {
                                    result = routeConfig.parseSdkConfig(content);
                                }
                            } else {
                                result = routeConfig.parseSdkConfig(content);
                            }
                        } else {
                            result = routeConfig.parseSdkConfig(content);
                        }
                        // Zero means success; an empty file or any non-zero result falls through
                        // to the failure log, which the continue skips on success.
                        if (result == 0) {
                            Logger.i("AbstractLocalManager", "load SDK_CONFIG_FILE: %s, sucess.", fileName);
                            continue;
                        }
                    }
                    Logger.i("AbstractLocalManager", "load SDK_CONFIG_FILE: %s, failure.", fileName);
                }
            }
        }
    }
}
