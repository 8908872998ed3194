/*
 * A Runnable that stores a kind and two objects and, when run, hands them to one of three static
 * callbacks: two ComponentRuntime methods taking a provider, or EventBus.do_ with a map entry and
 * an event.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class prn_2 implements Runnable {
    public final Object break_;
    public final int goto_;
    public final Object this_;

    public prn_2(int kind, Object first, Object second) {
        this.goto_ = kind;
        this.break_ = first;
        this.this_ = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.goto_;
        Object second = this.this_;
        Object first = this.break_;
        // Kinds 0 and 1 are explicit; any other kind runs the EventBus branch, and each cast fails
        // at run time if the stored objects have the wrong types.
        switch (kind) {
            case 0:
                ComponentRuntime.new_((OptionalProvider) first, (Provider) second);
                return;
            case 1:
                ComponentRuntime.for_((LazySet) first, (Provider) second);
                return;
            default:
                EventBus.do_((Map.Entry) first, (Event) second);
                return;
        }
    }
}
