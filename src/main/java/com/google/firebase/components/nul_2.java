/*
 * A Provider that, by the kind fixed at construction, calls ComponentDiscovery.do_ with the stored
 * input as a String, or FirebaseInstallations.do_ with it as a FirebaseApp.
 */
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class nul_2 implements Provider {
    public final Object if_;
    public final int do_;

    public nul_2(Object input, int kind) {
        this.do_ = kind;
        this.if_ = input;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // The input is cast only inside get(), so a mismatched type shows up then as a
        // ClassCastException.
        switch (this.do_) {
            case 0:
                return ComponentDiscovery.do_((String) this.if_);
            default:
                return FirebaseInstallations.do_((FirebaseApp) this.if_);
        }
    }
}
