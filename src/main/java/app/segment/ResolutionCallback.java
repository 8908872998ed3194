/*
 * Receives the outcome of the HMS availability resolution and writes it back into the owning
 * ResolutionState.
 */
package app.segment;

import com.huawei.hms.adapter.AvailableAdapter;

public final class ResolutionCallback implements AvailableAdapter.AvailableCallBack {
    public final ResolutionState flags;

    public ResolutionCallback(ResolutionState flags) {
        this.flags = flags;
    }

    @Override
    public final void onComplete(int resultCode) {
        ResolutionState flags = this.flags;
        // Clears the in-progress flag so a later resolveAvailability may start a new resolution;
        // only result code 0 marks HMS as available.
        flags.resolutionInProgress = false;
        flags.huaweiAvailable = resultCode == 0;
    }
}
