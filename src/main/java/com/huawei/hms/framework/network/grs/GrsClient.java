/*
 * Resolves service URLs for a service name, or for one key within it, through a GrsClientImpl
 * shared per package name and base-info unique code in GrsClientManager.clientMap. Each query
 * first asks GrsService.refreshGrsUrlsMap for the current map and then reads the com5_2 state it
 * passed in; async calls either answer the callback at once or pass a query object to
 * requestGrsAsync, while sync calls fall back to the current GRS server response and then to local
 * JSON configuration. clearSp and forceExpire act on entries under the same getGrsParasKey(true,
 * true, context) key. Queries need an initialized impl.
 */
package com.huawei.hms.framework.network.grs;

import app.compat.ResourceHolder;

import service.GrsService;

import core.GrsMultiQuery;
import core.GrsCacheHolder;

import android.content.Context;
import android.text.TextUtils;

import query.GrsSingleQuery;

import com.facebook.com5_2;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import client.GrsClientImpl;
import client.GrsClientManager;

import org.json.JSONObject;

import storage.GrsStorage;

import grs.local.LocalManagerProxy;

public class GrsClient {
    private static final String EMPTY_STRING = "";
    /**
     * Shared with every other GrsClient built while this impl is the clientMap entry for the same
     * key; a later replacement in the map does not change this reference.
     */
    private final GrsClientImpl grsClientGlobal;

    public GrsClient(Context context, GrsBaseInfo grsBaseInfo) {
        Object obj;
        GrsClientImpl grsClientImpl;
        // A null context or base info skips the whole lookup and ends in the NullPointerException
        // below.
        if (context != null && grsBaseInfo != null) {
            obj = GrsClientManager.lock;
            // The get-then-put on clientMap runs under GrsClientManager.lock, so two constructors
            // holding that lock cannot both create an impl for the same key.
            synchronized (obj) {
                int uniqueCode = grsBaseInfo.uniqueCode();
                ConcurrentHashMap concurrentHashMap = GrsClientManager.clientMap;
                // The key is the package name directly followed by uniqueCode, e.g.
                // "com.example.app" and 42 give "com.example.app42".
                grsClientImpl = (GrsClientImpl) concurrentHashMap.get(context.getPackageName() + uniqueCode);
                if (grsClientImpl == null) {
                    Logger.i("GrsClientManager", "grsClientImpl == null, and new GrsClientImpl");
                    grsClientImpl = new GrsClientImpl(context, grsBaseInfo);
                    concurrentHashMap.put(context.getPackageName() + uniqueCode, grsClientImpl);
                } else {
                    // Replace the cached client only when its base info differs from the given one.
                    GrsClientImpl newClient = new GrsClientImpl();
                    newClient.initTask = null;
                    try {
                        newClient.baseInfo = grsBaseInfo.clone();
                    } catch (CloneNotSupportedException e) {
                        // If clone() is refused, copy() supplies the copy instead, so the
                        // comparison below still has a value.
                        Logger.w("c", "GrsClient catch CloneNotSupportedException", e);
                        newClient.baseInfo = grsBaseInfo.copy();
                    }
                    // When the stored impl's base info does not compare equal, a new impl replaces
                    // the map entry; GrsClient instances built earlier keep the old impl.
                    if (grsClientImpl != newClient && !grsClientImpl.baseInfo.compare(newClient.baseInfo)) {
                        Logger.i("GrsClientManager", "The app_name, ser_country, reg_country and issue_country is equal, but other not.");
                        grsClientImpl = new GrsClientImpl(context, grsBaseInfo);
                        concurrentHashMap.put(context.getPackageName() + uniqueCode, grsClientImpl);
                    }
                }
            }
            this.grsClientGlobal = grsClientImpl;
            return;
        }
        throw new NullPointerException("invalid init params for context is null or GrsBaseInfo instance is null Object.");
    }

    /**
     * Reports only through callBack: -6 for a missing base info, service name or key, -7 before
     * initialization, -5 when a directly returnable URL is empty, otherwise a URL or an async
     * request.
     */
    public void ayncGetGrsUrl(String serviceName, String key, IQueryUrlCallBack callBack) {
        int errorCode;
        GrsClientImpl grsClientImpl = this.grsClientGlobal;
        if (grsClientImpl == null) {
            callBack.onCallBackFail(-8);
            return;
        }
        // A null callBack only logs a warning and returns, since there is nowhere to report a
        // result.
        if (callBack == null) {
            Logger.w("c", "IQueryUrlCallBack is must not null for process continue.");
            return;
        }
        if (grsClientImpl.baseInfo != null && serviceName != null && key != null) {
            if (grsClientImpl.isInitialized()) {
                GrsService grsService = grsClientImpl.grsService;
                com5_2 cacheState = new com5_2();
                Context context = grsClientImpl.context;
                // get(key) yields null when the map lacks the key; that null still travels into
                // the query below as cachedUrl.
                String url = (String) grsService.refreshGrsUrlsMap(serviceName, cacheState, context).get(key);
                // A state of 1 means the cached result can be returned directly.
                if (cacheState.do_ == 1) {
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing key and an
                    // empty URL both give -5.
                    if (TextUtils.isEmpty(url)) {
                        Logger.i("a", "GrsClientManager.ayncGetGrsUrl：Return [%s][%s] Url is Empty", serviceName, key);
                        callBack.onCallBackFail(-5);
                        return;
                    } else {
                        Logger.i("a", "GrsClientManager.ayncGetGrsUrl：Return [%s][%s] Url: %s", serviceName, key, StringUtils.anonymizeMessage(url));
                        callBack.onCallBackSuccess(url);
                        return;
                    }
                }
                // Reached when cacheState.do_ is not 1: the query gets the service name, key,
                // callback, cached URL, context, base info and cache holder, and requestGrsAsync
                // takes over.
                GrsBaseInfo baseInfo = (GrsBaseInfo) grsService.baseInfo;
                ResourceHolder resourceHolder = new ResourceHolder(context, baseInfo);
                GrsService requestManager = (GrsService) grsService.requestManager;
                GrsBaseInfo queryBaseInfo = (GrsBaseInfo) grsService.baseInfo;
                GrsCacheHolder cacheHolder = (GrsCacheHolder) grsService.cacheHolder;
                GrsSingleQuery singleQuery = new GrsSingleQuery();
                singleQuery.serviceName = serviceName;
                singleQuery.key = key;
                singleQuery.callBack = callBack;
                singleQuery.cachedUrl = url;
                singleQuery.context = context;
                singleQuery.baseInfo = queryBaseInfo;
                singleQuery.cacheHolder = cacheHolder;
                // On this path the callback is not called here; the method returns right after
                // handing it to requestGrsAsync.
                requestManager.requestGrsAsync(resourceHolder, singleQuery, serviceName, (GrsStorage) grsService.storage);
                return;
            }
            Logger.i("c", "grs init task has not completed.");
            errorCode = -7;
        } else {
            errorCode = -6;
        }
        callBack.onCallBackFail(errorCode);
    }

    /**
     * Same flow as ayncGetGrsUrl for a whole service map: -6 for missing base info or service
     * name, -7 before initialization, -5 when a directly returnable map is empty.
     */
    public void ayncGetGrsUrls(String serviceName, IQueryUrlsCallBack callBack) {
        int errorCode;
        GrsClientImpl grsClientImpl = this.grsClientGlobal;
        if (grsClientImpl == null) {
            callBack.onCallBackFail(-8);
            return;
        }
        if (callBack == null) {
            Logger.w("c", "IQueryUrlsCallBack is must not null for process continue.");
            return;
        }
        if (grsClientImpl.baseInfo != null && serviceName != null) {
            if (grsClientImpl.isInitialized()) {
                GrsService grsService = grsClientImpl.grsService;
                com5_2 cacheState = new com5_2();
                Context context = grsClientImpl.context;
                Map urls = grsService.refreshGrsUrlsMap(serviceName, cacheState, context);
                if (cacheState.do_ == 1) {
                    if (urls.isEmpty()) {
                        Logger.i("a", "GrsClientManager.ayncGetGrsUrls：Return [%s] Urls is Empty", serviceName);
                        callBack.onCallBackFail(-5);
                        return;
                    } else {
                        Logger.i("a", "GrsClientManager.ayncGetGrsUrls：Return [%s] Urls: %s", serviceName, StringUtils.anonymizeMessage(new JSONObject(urls).toString()));
                        Logger.i("a", "ayncGetGrsUrls: %s", StringUtils.anonymizeMessage(new JSONObject(urls).toString()));
                        callBack.onCallBackSuccess(urls);
                        return;
                    }
                }
                GrsBaseInfo baseInfo = (GrsBaseInfo) grsService.baseInfo;
                ResourceHolder resourceHolder = new ResourceHolder(context, baseInfo);
                GrsService requestManager = (GrsService) grsService.requestManager;
                GrsBaseInfo queryBaseInfo = (GrsBaseInfo) grsService.baseInfo;
                GrsCacheHolder cacheHolder = (GrsCacheHolder) grsService.cacheHolder;
                GrsMultiQuery multiQuery = new GrsMultiQuery();
                multiQuery.serviceName = serviceName;
                // The query receives the same map object that refreshGrsUrlsMap returned.
                multiQuery.cachedUrls = urls;
                multiQuery.callBack = callBack;
                multiQuery.context = context;
                multiQuery.baseInfo = queryBaseInfo;
                multiQuery.cacheHolder = cacheHolder;
                requestManager.requestGrsAsync(resourceHolder, multiQuery, serviceName, (GrsStorage) grsService.storage);
                return;
            }
            Logger.i("c", "grs init task has not completed.");
            errorCode = -7;
        } else {
            errorCode = -6;
        }
        callBack.onCallBackFail(errorCode);
    }

    /**
     * Does nothing unless the impl is initialized, and gives the caller no sign of which case
     * happened.
     */
    public void clearSp() {
        GrsClientImpl grsClientImpl = this.grsClientGlobal;
        if (grsClientImpl == null) {
            return;
        }
        if (grsClientImpl.isInitialized()) {
            GrsBaseInfo grsBaseInfo = grsClientImpl.baseInfo;
            Context context = grsClientImpl.context;
            // Built with the same arguments as in forceExpire, so both methods address the same
            // entries.
            String grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);
            GrsStorage grsStorage = grsClientImpl.storage;
            // Three storage entries share the key as prefix: for a key k they are k, ktime and
            // kETag; the service cache entry for k is cleared last.
            grsStorage.remove(grsParasKey);
            grsStorage.remove(grsParasKey + "time");
            grsStorage.remove(grsParasKey + "ETag");
            grsClientImpl.service.clearCache(grsParasKey);
        }
    }

    /**
     * Returns true only when the impl is initialized and has base info and a context; otherwise
     * nothing is touched and false is returned.
     */
    public boolean forceExpire() {
        GrsClientImpl grsClientImpl = this.grsClientGlobal;
        if (grsClientImpl == null) {
            return false;
        }
        if (grsClientImpl.isInitialized() && grsClientImpl.baseInfo != null && grsClientImpl.context != null) {
            GrsBaseInfo grsBaseInfo = grsClientImpl.baseInfo;
            Context context = grsClientImpl.context;
            GrsCacheHolder grsCacheHolder = grsClientImpl.cacheHolder;
            String grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);
            GrsStorage grsStorage = (GrsStorage) grsCacheHolder.storage;
            // Unlike clearSp, the stored URL data and ETag stay; only the stored time is
            // overwritten with "0", while the time and URL entries in the cache holder's maps and
            // the service cache for the key are dropped.
            grsStorage.put(grsParasKey + "time", "0");
            ((Map) grsCacheHolder.timestamps).remove(grsParasKey + "time");
            ((Map) grsCacheHolder.urlCache).remove(grsParasKey);
            ((GrsService) grsCacheHolder.service).clearCache(grsParasKey);
            return true;
        }
        return false;
    }

    /**
     * Returns "" with no impl and null for a missing base info, service name or key or before
     * initialization; otherwise resolves on the calling thread and may still return null or ""
     * when no source has the key.
     */
    public String synGetGrsUrl(String serviceName, String key) {
        GrsClientImpl grsClientImpl = this.grsClientGlobal;
        if (grsClientImpl == null) {
            return "";
        }
        if (grsClientImpl.baseInfo != null && serviceName != null && key != null) {
            if (grsClientImpl.isInitialized()) {
                GrsService grsService = grsClientImpl.grsService;
                boolean cacheValid = false;
                com5_2 cacheState = new com5_2();
                Context context = grsClientImpl.context;
                String url = (String) grsService.refreshGrsUrlsMap(serviceName, cacheState, context).get(key);
                if (cacheState.do_ == 1) {
                    cacheValid = true;
                }
                // A directly returnable, non-empty cached URL is used as is; otherwise, e.g. with
                // do_ 1 but an empty URL, the current GRS server response is asked for the key
                // first.
                if (!cacheValid || TextUtils.isEmpty(url)) {
                    String serverAddress = grsService.getServerAddress(context, serviceName);
                    String responseUrl = (String) GrsService.getResponseUrls(serverAddress, serviceName).get(key);
                    if (!TextUtils.isEmpty(responseUrl)) {
                        Logger.i("a", "GrsClientManager.synGetGrsUrl: Get URL from Current Called GRS Server, Return [%s][%s] Url: %s", serviceName, key, StringUtils.anonymizeMessage(responseUrl));
                        url = responseUrl;
                    } else {
                        // A non-empty cached URL that was not marked directly returnable wins over
                        // the local files when the server response has nothing.
                        if (TextUtils.isEmpty(url)) {
                            // The not-configured-on-server error is logged only when
                            // getServerAddress gave a non-empty address.
                            if (!TextUtils.isEmpty(serverAddress)) {
                                Logger.e("a", "The serviceName[%s][%s] is not configured on the GRS server.", serviceName, key);
                            }
                            Logger.i("a", "GrsClientManager.synGetGrsUrl: Get URL from Local JSON File.");
                            // The local lookup result is returned as is, even when null or empty.
                            url = LocalManagerProxy.get(context.getPackageName(), (GrsBaseInfo) grsService.baseInfo).getAddress(context, (GrsCacheHolder) grsService.cacheHolder, (GrsBaseInfo) grsService.baseInfo, serviceName, key);
                            if (url == null || url.isEmpty()) {
                                Logger.e("a", "The serviceName[%s][%s] is not configured in the JSON configuration files to reveal all the details", serviceName, key);
                            }
                        }
                        Logger.i("a", "GrsClientManager.synGetGrsUrl: Return [%s][%s] Url: %s", serviceName, key, StringUtils.anonymizeMessage(url));
                    }
                } else {
                    Logger.i("a", "GrsClientManager.synGetGrsUrl: Return [%s][%s] Url: %s", serviceName, key, StringUtils.anonymizeMessage(url));
                }
                return url;
            }
            return null;
        }
        Logger.w("c", "invalid para!");
        return null;
    }

    /**
     * Returns an empty map rather than null with no impl, invalid input or before initialization;
     * a non-empty server response is returned at once, before any local fallback.
     */
    public Map<String, String> synGetGrsUrls(String serviceName) {
        GrsClientImpl grsClientImpl = this.grsClientGlobal;
        if (grsClientImpl == null) {
            return new HashMap();
        }
        Map<String, String> hashMap = new HashMap<>();
        if (grsClientImpl.baseInfo != null && serviceName != null) {
            if (grsClientImpl.isInitialized()) {
                GrsService grsService = grsClientImpl.grsService;
                boolean cacheValid = false;
                com5_2 cacheState = new com5_2();
                Context context = grsClientImpl.context;
                Map<String, String> urls = grsService.refreshGrsUrlsMap(serviceName, cacheState, context);
                if (cacheState.do_ == 1) {
                    cacheValid = true;
                }
                // Same order as synGetGrsUrl: a directly returnable non-empty map, then the server
                // response, then the cached map if non-empty, then local JSON files.
                if (!cacheValid || urls.isEmpty()) {
                    String serverAddress = grsService.getServerAddress(context, serviceName);
                    Map<String, String> responseUrls = GrsService.getResponseUrls(serverAddress, serviceName);
                    if (!responseUrls.isEmpty()) {
                        Logger.i("a", "GrsClientManager.synGetGrsUrls: Get URL from Current Called GRS Server Return [%s] Urls: %s", serviceName, StringUtils.anonymizeMessage(new JSONObject(responseUrls).toString()));
                        return responseUrls;
                    }
                    if (urls.isEmpty()) {
                        if (!TextUtils.isEmpty(serverAddress)) {
                            Logger.e("a", "The serviceName[%s] is not configured on the GRS server.", serviceName);
                        }
                        Logger.i("a", "GrsClientManager.synGetGrsUrls: Get URL from Local JSON File.");
                        // getAddresses may give null, which is then returned to the caller; the
                        // log below guards that case.
                        urls = LocalManagerProxy.get(context.getPackageName(), (GrsBaseInfo) grsService.baseInfo).getAddresses(context, (GrsCacheHolder) grsService.cacheHolder, (GrsBaseInfo) grsService.baseInfo, serviceName, true);
                        if (urls == null || urls.isEmpty()) {
                            Logger.e("a", "The serviceName[%s] is not configured in the JSON configuration files to reveal all the details", serviceName);
                        }
                    }
                    Logger.i("a", "GrsClientManager.synGetGrsUrls: Return [%s] Urls: %s", serviceName, StringUtils.anonymizeMessage(urls == null ? "" : new JSONObject(urls).toString()));
                } else {
                    Logger.i("a", "Return [%s] Urls: %s", serviceName, StringUtils.anonymizeMessage(new JSONObject(urls).toString()));
                }
                return urls;
            }
            return hashMap;
        }
        Logger.w("c", "invalid para!");
        return hashMap;
    }
}
