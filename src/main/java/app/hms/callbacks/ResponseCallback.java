/*
 * Single-method callback that receives an integer result code together with a ResponseBody.
 */
package app.hms.callbacks;

import com.huawei.hms.core.aidl.ResponseBody;

public interface ResponseCallback {
    void onResult(int resultCode, ResponseBody response);
}
