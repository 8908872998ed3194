/*
 * A Provider whose kind picks the result: kind 0 yields OptionalProvider.do_(), any other kind an
 * empty set.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class com4_2 implements Provider {
    public final int do_;

    public com4_2(int kind) {
        this.do_ = kind;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.do_) {
            case 0:
                return OptionalProvider.do_();
            default:
                // Collections.emptySet() is immutable, so callers cannot add to it.
                return Collections.emptySet();
        }
    }
}
