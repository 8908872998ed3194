/*
 * A checked exception that signals a failure to encode content into a barcode.
 */
package app.barcode;

public final class EncodeException extends Exception {
    public EncodeException() {
    }

    public EncodeException(String message) {
        super(message);
    }

    public EncodeException(Throwable cause) {
        super(cause);
    }
}
