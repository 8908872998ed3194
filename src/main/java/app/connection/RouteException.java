/*
 * An unchecked wrapper for a connection IOException; firstException is fixed, while lastException
 * starts equal and can be replaced.
 */
package app.connection;

import java.io.IOException;

public final class RouteException extends RuntimeException {
    public final IOException firstException;
    public IOException lastException;

    public RouteException(IOException exception) {
        super(exception);
        this.firstException = exception;
        this.lastException = exception;
    }
}
