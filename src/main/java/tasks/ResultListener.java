package tasks;

/**
 * Told once a task's result is complete.
 */
public interface ResultListener {
    /**
     * Gets failures as well as successes; check isSuccess first.
     */
    void dispatchResult(BaseResult result);
}
