package app.hms.callbacks;

import com.huawei.hms.core.aidl.com5_2;

/**
 * Receives a result code together with a response object.
 */
public interface ResponseCallback {
    void onResult(int resultCode, com5_2 response);
}
