/*
 * Reads a response body of known length through BodySource, counting remaining down with each read
 * and finishing the body when it reaches zero. A stream that ends early marks the owner's
 * connection failed and raises a ProtocolException. Closing with bytes left tries to discard them
 * first.
 */
package app.io.stream;

import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import buffers.SegmentedBuffer;

import runtime.RuntimeChecks;

import util.SocketUtil;

public final class FixedLengthSource extends BodySource {
   public long remaining;
   public final StreamCodec owner;

   public FixedLengthSource(StreamCodec owner, long remaining) {
      super(owner);
      this.owner = owner;
      this.remaining = remaining;
      // A zero-length body is finished at once, so the first read returns -1.
      if (remaining == 0L) {
         this.finishBody();
      }

   }

   @Override
   public final void close() {
      if (closed) {
         return;
      }

      // Unread bytes are skipped through discard. Only if that fails is the connection marked
      // failed and the body finished, because the rest of the stream cannot be trusted.
      if (this.remaining != 0 && !SocketUtil.discard(this, TimeUnit.MILLISECONDS)) {
         this.owner.connection.markFailed();
         this.finishBody();
      }

      closed = true;
   }

   @Override
   public final long read(SegmentedBuffer sink, long byteCount) {
      RuntimeChecks.checkParameter(sink, "sink");
      if (byteCount < 0) {
         throw new IllegalArgumentException(RuntimeChecks.concat(byteCount, "byteCount < 0: ").toString());
      } else if (!closed) {
         if (this.remaining == 0L) {
            return -1L;
         } else {
            // The request is capped at remaining, so reads never go past the body; for example,
            // remaining 5 and byteCount 8192 read at most 5 bytes.
            long read = super.read(sink, Math.min(this.remaining, byteCount));
            // End of stream before remaining reached zero means the peer sent fewer bytes than
            // promised.
            if (read == -1L) {
               this.owner.connection.markFailed();
               ProtocolException exception = new ProtocolException("unexpected end of stream");
               this.finishBody();
               // rethrow lets the checked ProtocolException leave a method that declares none.
               throw rethrow(exception);
            } else {
               this.remaining -= read;
               // The body is finished the moment the last byte is read, not on the next call, so
               // -1 is returned from then on.
               if (this.remaining == 0L) {
                  this.finishBody();
               }

               return read;
            }
         }
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
