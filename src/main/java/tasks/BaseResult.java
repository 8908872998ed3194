package tasks;

/**
 * Outcome of a background task: whether it succeeded, its value, or the exception it failed with.
 */
public abstract class BaseResult {
    public abstract boolean isSuccess();

    public abstract Object getResult();

    /**
     * Meant to be read when isSuccess is false.
     */
    public abstract Exception getException();
}
