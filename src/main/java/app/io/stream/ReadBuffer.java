/*
 * Pairs a BufferedDataSource with a bufferSize field preset to 262144.
 */
package app.io.stream;

import buffers.BufferedDataSource;

public final class ReadBuffer {
    public long bufferSize = 262144;
    public final BufferedDataSource sink;

    public ReadBuffer(BufferedDataSource sink) {
        this.sink = sink;
    }
}
