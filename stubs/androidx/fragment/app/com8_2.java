// Stand-in for androidx.fragment's package-private DefaultSpecialEffectsController step that
// applies an operation's final state to the fragment's view.
package androidx.fragment.app;

import android.view.View;

public final class com8_2 {
    private com8_2() {
    }

    public static void break_(g1_2 operation) {
        View view = operation.fragment.getView();
        if (view != null) {
            view.setVisibility(operation.finalState);
        }
    }
}
