// Stand-in for Huawei HMS's HuaweiApiClientImpl (HMS is not served): keeps the last connection
// and session results handed to it by app.task.TaskRunnable kinds 16 and 17.
package com.huawei.hms.api;

import com.huawei.hms.support.api.ResolveResult;

public class HuaweiApiClientImpl {
    public ResolveResult connectResult;
    public ResolveResult sessionResult;

    public static void setConnectResult(HuaweiApiClientImpl client, ResolveResult result) {
        client.connectResult = result;
    }

    public static void setSessionResult(HuaweiApiClientImpl client, ResolveResult result) {
        client.sessionResult = result;
    }
}
