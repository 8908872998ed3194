// Stand-in for Huawei HMS's IPC response body (HMS is not served).
package com.huawei.hms.core.aidl;

public class ResponseBody {
    public final byte[] body;

    public ResponseBody(byte[] body) {
        this.body = body;
    }
}
