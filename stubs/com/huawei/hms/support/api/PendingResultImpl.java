// Stand-in for Huawei HMS's PendingResultImpl (HMS is not served): a result that arrives once,
// with a latch that callers wait on.
package com.huawei.hms.support.api;

import com.huawei.hms.core.aidl.ResponseBody;

import java.util.concurrent.CountDownLatch;

public class PendingResultImpl {
    public final CountDownLatch latch = new CountDownLatch(1);
    public int resultCode;
    public ResponseBody response;

    public static void setResult(PendingResultImpl pending, int resultCode, ResponseBody response) {
        pending.resultCode = resultCode;
        pending.response = response;
    }

    public static CountDownLatch latchOf(PendingResultImpl pending) {
        return pending.latch;
    }
}
