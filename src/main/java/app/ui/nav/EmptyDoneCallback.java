package app.ui.nav;

import callbacks.DoneListener;

/**
 * No-op implementation of DoneListener.
 */
public final class EmptyDoneCallback implements DoneListener {

    /**
     * Completion is ignored. Use this where a DoneListener is required but nothing has to follow.
     */
    @Override
    public void onComplete() {
    }
}
