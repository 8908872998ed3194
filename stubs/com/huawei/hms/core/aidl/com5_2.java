// Stand-in for Huawei HMS's IPC response body (HMS is not served).
package com.huawei.hms.core.aidl;

public class com5_2 {
    public final byte[] body;

    public com5_2(byte[] body) {
        this.body = body;
    }
}
