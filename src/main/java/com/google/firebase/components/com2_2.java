/*
 * A Provider whose get() calls one of two ComponentRuntime helpers, chosen by the stored kind and
 * given the stored registrar.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class com2_2 implements Provider {
    public final int do_;
    public final ComponentRegistrar if_;

    public com2_2(ComponentRegistrar componentRegistrar, int kind) {
        this.do_ = kind;
        this.if_ = componentRegistrar;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // Only kind 0 selects the first helper; every other kind uses the Builder one.
        switch (this.do_) {
            case 0:
                return ComponentRuntime.if_(this.if_);
            default:
                return ComponentRuntime.Builder.do_(this.if_);
        }
    }
}
