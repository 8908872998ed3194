/*
 * Flags shared between SegmentationModule and its resolution callback, which is bound to this
 * instance so completion updates these same fields.
 */
package app.segment;

public final class ResolutionState {
    public final ResolutionCallback callback;
    public boolean huaweiAvailable;
    public boolean resolutionInProgress;

    public ResolutionState() {
        this.huaweiAvailable = false;
        this.resolutionInProgress = false;
        this.callback = new ResolutionCallback(this);
    }
}
