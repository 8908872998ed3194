// Stand-in for Mintegral's SDKInitStatusListener (the Mintegral SDK is not served).
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String error);
}
