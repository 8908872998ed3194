/*
 * Dispatches a component factory call to one of five static Component methods, chosen by the
 * integer kind fixed at construction, passing the stored value and the container.
 */
package com.google.firebase.components;

public final class aux_2 implements ComponentFactory {
    public final int do_;
    public final Object if_;

    public aux_2(Object value, int kind) {
        this.do_ = kind;
        this.if_ = value;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Kinds 0 to 3 map to fixed methods; any other value, including negatives, falls to the
        // default branch.
        switch (this.do_) {
            case 0:
                return Component.new_(this.if_, componentContainer);
            case 1:
                return Component.do_(this.if_, componentContainer);
            case 2:
                return Component.if_(this.if_, componentContainer);
            case 3:
                return Component.try_(this.if_, componentContainer);
            default:
                return Component.for_(this.if_, componentContainer);
        }
    }
}
