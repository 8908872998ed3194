/*
 * Implements a DataSink in two modes chosen by kind. Kind 1 compresses every written byte with a
 * Deflater into a BufferedDataSink, draining the compressor into that sink's buffer segment by
 * segment. Kind 0 passes writes straight to a StreamCodec's sink, wrapping that sink's timeout in
 * a ForwardingDeadline that close detaches. payload and sink hold different types per mode, so
 * each method switches on kind before casting them.
 */
package app.io.stream;

import java.util.zip.Deflater;

import buffers.BufferedDataSink;
import buffers.ByteSegment;
import buffers.DataSink;
import buffers.DataSinkImpl;
import buffers.Deadline;
import buffers.ForwardingDeadline;
import buffers.SegmentRecycler;
import buffers.SegmentedBuffer;

import imaging.ImagePathResolver;

import runtime.RuntimeChecks;

import util.SocketUtil;

public final class DeflaterSink implements DataSink {
    /**
     * A StreamCodec when kind is 0, a Deflater when kind is 1.
     */
    public final Object payload;
    /**
     * A ForwardingDeadline when kind is 0; when kind is 1, the DataSinkImpl given to the
     * constructor, later cast to BufferedDataSink.
     */
    public final Object sink;
    /**
     * Set once close runs, so later closes return at once; in kind 0, later writes throw and
     * flushes do nothing.
     */
    public boolean closed;
    public final int kind;

    /**
     * Compressing mode: output goes to sink, which must also work as a BufferedDataSink.
     */
    public DeflaterSink(DataSinkImpl sink, Deflater deflater) {
        this.kind = 1;
        this.sink = sink;
        this.payload = deflater;
    }

    /**
     * Forwarding mode: the wrapper starts out delegating to the codec sink's own timeout.
     */
    public DeflaterSink(StreamCodec codec) {
        this.kind = 0;
        RuntimeChecks.checkParameter(codec, "this$0");
        this.payload = codec;
        this.sink = new ForwardingDeadline(codec.sink.timeout());
    }

    @Override
    public void close() {
        switch (this.kind) {
            case 0: {
                if (!this.closed) {
                    this.closed = true;
                    ForwardingDeadline forwarding = (ForwardingDeadline)this.sink;
                    Deadline delegate = forwarding.delegate;
                    // NONE is swapped in before the old delegate is cleared, so the wrapper
                    // returned by timeout stops applying the codec's deadline after close.
                    forwarding.delegate = Deadline.NONE;
                    delegate.clearDeadline();
                    delegate.clearTimeout();
                    ((StreamCodec)this.payload).state = 3;
                }

                return;
            }
            default: {
                if (this.closed) {
                    return;
                }

                // Finishing, ending the Deflater and closing the sink are each tried even if an
                // earlier step failed; only the first failure is kept.
                Throwable failure;
                try {
                    ((Deflater)this.payload).finish();
                    // After finish, deflate(false) drains the remaining compressed bytes and
                    // stream trailer into the sink before the Deflater is ended.
                    this.deflate(false);
                    failure = null;
                } catch (Throwable e) {
                    failure = e;
                }

                try {
                    ((Deflater)this.payload).end();
                } catch (Throwable e) {
                    if (failure == null) {
                        failure = e;
                    }
                }

                try {
                    ((BufferedDataSink)this.sink).close();
                } catch (Throwable e) {
                    if (failure == null) {
                        failure = e;
                    }
                }

                // closed is set even when a step failed, so a retry cannot end the Deflater or
                // close the sink twice.
                this.closed = true;
                if (failure != null) {
                    // rethrow throws the original Throwable unchanged, checked exceptions
                    // included.
                    throw rethrow(failure);
                }
                return;
            }
        }
    }

    @Override
    public void flush() {
        switch (this.kind) {
            case 0: {
                if (this.closed) {
                    return;
                }
                ((StreamCodec)this.payload).sink.flush();
                break;
            }
            default: {
                // A sync flush makes all input written so far decodable from the output before the
                // underlying sink is flushed.
                this.deflate(true);
                ((BufferedDataSink)this.sink).flush();
            }
        }
    }

    @Override
    public void write(SegmentedBuffer source, long byteCount) {
        switch (this.kind) {
            case 0: {
                RuntimeChecks.checkParameter(source, "source");
                if (this.closed) {
                    throw new IllegalStateException("closed".toString());
                }

                long size = source.size;
                byte[] emptyBytes = SocketUtil.EMPTY_BYTES;
                // Rejects a negative count or one above the source size; for example, size 10 and
                // byteCount 12 throw.
                if (byteCount < 0 || 0L > size || size < byteCount) {
                    throw new ArrayIndexOutOfBoundsException();
                }

                ((StreamCodec)this.payload).sink.write(source, byteCount);
                return;
            }
            default: {
                RuntimeChecks.checkParameter(source, "source");
                // Validates that byteCount fits within source.size before any segment is read.
                ImagePathResolver.checkOffsetAndCount(source.size, 0L, byteCount);
                while(byteCount > 0L) {
                    ByteSegment head = source.head;
                    RuntimeChecks.checkNotNull(head);
                    // Takes at most the bytes left in the head segment; for example, pos 100,
                    // limit 8192 and byteCount 20000 take 8092 on this pass.
                    int toDeflate = ((int)Math.min(byteCount, ((long)(head.limit - head.pos))));
                    ((Deflater)this.payload).setInput(head.data, head.pos, toDeflate);
                    // deflate runs until the Deflater needs input, so this segment's bytes are all
                    // consumed before pos moves and the segment may be recycled.
                    this.deflate(false);
                    source.size -= ((long)toDeflate);
                    head.pos += toDeflate;
                    // A fully read segment is unlinked from source and returned to
                    // SegmentRecycler.
                    if(head.pos == head.limit) {
                        source.head = head.pop();
                        SegmentRecycler.recycle(head);
                    }

                    byteCount -= ((long)toDeflate);
                }

                return;
            }
        }
    }

    /**
     * Pulls compressed bytes from the Deflater into the tail of the sink's buffer until it
     * produces nothing and asks for input. syncFlush selects the SYNC_FLUSH overload.
     */
    public final void deflate(boolean syncFlush) {
        ByteSegment segment;
        // Deflater.SYNC_FLUSH
        int flushMode = 2;
        BufferedDataSink output = (BufferedDataSink)this.sink;
        SegmentedBuffer buffer = output.buffer();
        do {
            // writableSegment(1) returns a tail segment with at least one free byte.
            segment = buffer.writableSegment(1);
            Deflater deflater = (Deflater)this.payload;
            byte[] data = segment.data;
            // 8192 is the capacity these segments are treated as having; a segment with limit 8000
            // leaves 192 bytes to fill.
            int freeBytes = 8192 - segment.limit;
            int deflated = !syncFlush ? deflater.deflate(data, segment.limit, freeBytes) : ((Deflater)this.payload).deflate(segment.data, segment.limit, 8192 - segment.limit, flushMode);
            // New output grows both the segment and the buffer size, and full segments are pushed
            // on to the sink at once.
            if(deflated > 0) {
                segment.limit += deflated;
                buffer.size += ((long)deflated);
                output.emitCompleteSegments();
                continue;
            }
            else if(((Deflater)this.payload).needsInput()) {
                break;
            }
            else {
                // No output while input is still pending can happen when the segment had too
                // little room, so the loop takes a segment again.
                continue;
            }
        }
        while(true);

        // A segment that got no bytes is unlinked and returned to SegmentRecycler, so the buffer
        // keeps no empty segment.
        if(segment.pos == segment.limit) {
            buffer.head = segment.pop();
            SegmentRecycler.recycle(segment);
        }
    }

    @Override
    public Deadline timeout() {
        switch (this.kind) {
            case 0: {
                // Callers get the wrapper, not the codec's timeout, so after close they see the
                // detached NONE deadline.
                return (ForwardingDeadline)this.sink;
            }
            default: {
                return ((BufferedDataSink)this.sink).timeout();
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1: {
                return "DeflaterSink(" + ((BufferedDataSink)this.sink) + ")";
            }
            default: {
                return super.toString();
            }
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the given Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
