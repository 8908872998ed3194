/*
 * Serves media bytes to the platform player from a SeekableInputStream and tracks the read offset
 * so that sequential reads need no seek. A failed read sets the offset to -1, and the next read
 * then seeks to the requested position.
 */
package media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class MediaSourceReader extends MediaDataSource {
    /**
     * Offset of the next sequential byte, or -1 after a failed read.
     */
    public long position;

    public final SeekableInputStream outer;

    public MediaSourceReader(SeekableInputStream parcelableByteChunk) {
        super();
        this.outer = parcelableByteChunk;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // Under MediaDataSource, -1 reports that the size is unknown.
        return -1;
    }

    @Override
    public final int readAt(long requestedPosition, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (requestedPosition < 0) {
            return -1;
        }
        try {
            // Seek only when the request does not continue from the last read
            if (this.position != requestedPosition) {
                long currentPosition = this.position;
                SeekableInputStream parcelableByteChunk = this.outer;
                // With position 100 and 50 bytes available, a request at 150 returns -1 and a
                // request at 149 seeks.
                if (currentPosition >= 0 && requestedPosition >= currentPosition + parcelableByteChunk.input.available()) {
                    return -1;
                }
                parcelableByteChunk.seek(requestedPosition);
                this.position = requestedPosition;
            }

            SeekableInputStream parcelableByteChunk = this.outer;
            // Reads are capped at what the stream has available: asking for 4096 when 1000 remain
            // reads 1000.
            int readBytes = parcelableByteChunk.read(buffer, offset, size > parcelableByteChunk.input.available() ?
                    parcelableByteChunk.input.available() : size);
            if (readBytes >= 0) {
                this.position += readBytes;
                return readBytes;
            }
        } catch (IOException e) {
        }
        this.position = -1;
        return -1;
    }
}
