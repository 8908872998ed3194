// Stand-in for Guava's FutureCallback (Guava is not served): told the outcome of a future.
package future;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
