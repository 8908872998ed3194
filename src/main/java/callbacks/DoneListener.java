package callbacks;

/**
 * Told when a piece of work has finished.
 */
public interface DoneListener {
    /**
     * Carries no result and no error.
     */
    void onComplete();
}
