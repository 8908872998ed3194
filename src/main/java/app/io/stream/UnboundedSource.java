/*
 * Reads a body with no declared length by passing each read to BodySource until it returns -1. At
 * that point the body is finished and later reads return -1. Closing before that point also
 * finishes the body, so finishBody runs at most once through this class.
 */
package app.io.stream;

import buffers.SegmentedBuffer;

import runtime.RuntimeChecks;

public final class UnboundedSource extends BodySource {
   public boolean exhausted;

   public UnboundedSource(StreamCodec codec) {
      super(codec);
   }

   @Override
   public final void close() {
      if (closed) {
         return;
      }

      if (!this.exhausted) {
         this.finishBody();
      }

      closed = true;
   }

   @Override
   public final long read(SegmentedBuffer sink, long byteCount) {
      RuntimeChecks.checkParameter(sink, "sink");
      if (byteCount < 0) throw new IllegalArgumentException(RuntimeChecks.concat(byteCount, "byteCount < 0: ").toString());
      if (closed) throw new IllegalStateException("closed".toString());
      // After exhaustion the underlying source is not read again.
      if (this.exhausted) return -1L;

      long read = super.read(sink, byteCount);
      if (read == -1L) {
         this.exhausted = true;
         this.finishBody();
         return -1L;
      }
      return read;
   }
}
