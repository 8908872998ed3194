// Stand-in for Huawei HMS's ResultCallback (HMS is not served).
package com.huawei.hms.support.api.client;

public interface ResultCallback {
    void onResult(Object result);
}
