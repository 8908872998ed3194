/*
 * Static helpers that wrap single Android and java.util constructors or calls, giving a UTC ICU
 * time zone, a job content-trigger URI, a collection spliterator, a priority queue or crypto
 * patterns, or clearing a toolbar's title start margin. The methods share no state and can be
 * called in any order, and two of them have empty bodies.
 */
package scheduling;

import android.app.job.JobInfo;
import android.icu.util.TimeZone;
import android.media.MediaCodec;
import android.net.Uri;
import android.widget.Toolbar;

import java.util.Collection;
import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class Factories {

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri ok, int x) {
       return new JobInfo.TriggerContentUri(ok, x);
   }

   public static Spliterator spliteratorOf(final Collection collection) {
       // The flags are only reported to consumers: the collection is not checked for nulls, and it
       // is not made immutable.
       return Spliterators.spliterator(collection, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
   }

   public static void resetTitleMarginStart(final Toolbar toolbar) {
       toolbar.setTitleMarginStart(0);
   }

   public static PriorityQueue newPriorityQueue(final Comparator comparator) {
       return new PriorityQueue<>(comparator);
   }

   public static void doNothing() {}

   public static void doNothingAgain() {}

   public static MediaCodec.CryptoInfo.Pattern newZeroCryptoPattern() {
       // Zero encrypt and zero skip blocks, the same pattern that newCryptoPattern(0, 0) builds.
       return new MediaCodec.CryptoInfo.Pattern(0, 0);
   }

   public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(final int x, final int y) {
       return new MediaCodec.CryptoInfo.Pattern(x, y);
   }
}
