// Stand-in for androidx.fragment's package-private SpecialEffectsController.Operation: a pending
// change of a fragment's view state.
package androidx.fragment.app;

public class ViewStateOperation {
    public final Fragment fragment;
    public final int finalState;

    public ViewStateOperation(Fragment fragment, int finalState) {
        this.fragment = fragment;
        this.finalState = finalState;
    }
}
