// Stand-in for androidx.fragment's package-private DefaultSpecialEffectsController step that
// applies an operation's final state to the fragment's view.
package androidx.fragment.app;

import android.view.View;

public final class FinalStateApplier {
    private FinalStateApplier() {
    }

    public static void applyFinalState(ViewStateOperation operation) {
        View view = operation.fragment.getView();
        if (view != null) {
            view.setVisibility(operation.finalState);
        }
    }
}
