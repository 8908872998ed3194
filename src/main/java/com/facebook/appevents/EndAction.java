package com.facebook.appevents;

/**
 * A stateless end action chosen by kind. Kind 18 ends the editor's filter-badge fade-in, which
 * needs nothing more once the badge is shown.
 */
public final class EndAction implements Runnable {
    public final int kind;

    public EndAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind, 18 included, returns at once; no state is touched.
        switch (this.kind) {
            case 18:
            default:
                return;
        }
    }
}
