// Stand-in for Huawei HMS's ErrorResultImpl (HMS is not served): builds the error result that
// is handed to a ResultCallback.
package com.huawei.hms.support.api;

public class ErrorResultImpl {
    public final int statusCode;

    public ErrorResultImpl(int statusCode) {
        this.statusCode = statusCode;
    }

    public Object errorResult(int statusCode, ErrorResultImpl source) {
        return new ErrorResultImpl(statusCode);
    }
}
