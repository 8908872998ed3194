// Stand-in for Mintegral's network settings class (the Mintegral SDK is not served): its private
// b(String) records the value it is given.
package com.mbridge.msdk.foundation.same.net;

public class Aa {
    public String value;

    private void b(String value) {
        this.value = value;
    }
}
