// Stand-in for Huawei HMS's ResolveResult (HMS is not served): a resolved connection result.
package com.huawei.hms.support.api;

public class ResolveResult {
    public final Object value;

    public ResolveResult(Object value) {
        this.value = value;
    }
}
