// Stand-in for Huawei HMS's connection callback holder (HMS is not served): the client it reports to.
package hms;

import com.huawei.hms.api.HuaweiApiClientImpl;

public class ConnectionTask {
    public final HuaweiApiClientImpl client;

    public ConnectionTask(HuaweiApiClientImpl client) {
        this.client = client;
    }
}
