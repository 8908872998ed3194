// Stand-in for Huawei HMS's ErrorResultImpl (HMS is not served): builds the error result that
// is handed to a ResultCallback.
package com.huawei.hms.support.api;

public class ErrorResultImpl {
    public final int if_;

    public ErrorResultImpl(int statusCode) {
        this.if_ = statusCode;
    }

    public Object do_(int statusCode, ErrorResultImpl source) {
        return new ErrorResultImpl(statusCode);
    }
}
