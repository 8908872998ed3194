/*
 * Represents a time span packed into one long. The lowest bit picks the unit (0 for nanoseconds, 1
 * for milliseconds), and the value shifted right by one is the signed amount. Two sentinel raw
 * values stand for positive and negative infinity. Static helpers work on raw longs: valueIn
 * converts to a unit, plus and sumMillisAndNanos add across units, and nanosPart takes the
 * sub-second part. An instance wraps one raw long and builds its ordering, equality, hashing and
 * text such as "1d 2h 3m 4.5s" on those helpers.
 */
package app.time;

import compat.StringUtil;
import range.IntProgression;
import range.IntRange;
import range.LongRange;
import factory.DurationFactory;
import util.Bounds;

import java.util.NoSuchElementException;

import app.collect.Intrinsics;

public final class Duration implements Comparable {
    public static final int ZERO;
    /**
     * Built by DurationFactory from ±4611686018427387903 ms. Every infinity test in this class is
     * an equality check against these two values, so any other raw value counts as finite.
     */
    public static final long POSITIVE_INFINITY_RAW;
    public static final long NEGATIVE_INFINITY_RAW;
    /**
     * Raw 7 is 3 milliseconds (low bit 1, 7 >> 1 = 3), and raw 6 is 3 nanoseconds.
     */
    public final long rawValue;

    static {
        ZERO = 0;
        // Reading this field forces ThreadLocalPool to initialize
        int poolInit = ThreadLocalPool.NONE;
        POSITIVE_INFINITY_RAW = DurationFactory.ofMillis(4611686018427387903L);
        NEGATIVE_INFINITY_RAW = DurationFactory.ofMillis(-4611686018427387903L);
    }

    public Duration(long rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Infinities map to Long.MAX_VALUE or Long.MIN_VALUE. Any other value is unpacked and passed
     * to the target unit's timeUnit.convert, with the source unit taken from the low bit.
     */
    public static final long valueIn(long duration, UnitOfTime unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        long result;
        if (duration == POSITIVE_INFINITY_RAW) {
            result = Long.MAX_VALUE;
        } else if (duration == NEGATIVE_INFINITY_RAW) {
            result = Long.MIN_VALUE;
        } else {
            long value = duration >> 1;
            UnitOfTime sourceUnit;
            if (((int) duration & 1) == 0) {
                sourceUnit = UnitOfTime.NANOSECONDS;
            } else {
                sourceUnit = UnitOfTime.MILLISECONDS;
            }
            Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
            result = unit.timeUnit.convert(value, sourceUnit.timeUnit);
        }
        return result;
    }

    public static final long sumMillisAndNanos(long millis, long nanos) {
        long nanosPerMilli = 1000000;
        // The remainder nanos - carriedMillis * 1000000 keeps the sign of nanos, because Java
        // division truncates toward zero.
        long carriedMillis = nanos / nanosPerMilli;
        long totalMillis = millis + carriedMillis;
        // Totals within ±4611686018426 ms are re-encoded in nanoseconds, which keeps the
        // remainder: millis 5 and nanos 2500000 carry 2 ms, giving 7 ms and a result of 7500000
        // ns. Larger totals go through Bounds.clampMillis and are stored in milliseconds, which
        // drops the remainder.
        return new LongRange(-4611686018426L, 4611686018426L).contains(totalMillis) ? DurationFactory.ofNanos(totalMillis * nanosPerMilli + (nanos - carriedMillis * nanosPerMilli))
                : DurationFactory.ofMillis(Bounds.clampMillis(totalMillis));
    }

    /**
     * An amount of 1234 ms gives 234 * 1000000 = 234000000. A nanosecond amount keeps value %
     * 1000000000. Negative amounts give results ≤ 0, since % follows the sign of the dividend.
     */
    public static final int nanosPart(long duration) {
        if (!isInfinite(duration)) {
            return (int) (((int) duration & 1) == 1 ? (duration >> 1) % 1000 * 1000000 : (duration >> 1) % 1000000000);
        }
        return 0;
    }

    /**
     * The fractional digits are left-padded with zeros to maxDecimalDigits, and a longer digit
     * string is kept whole. Trailing zeros are then trimmed. Nothing but whole and unitSuffix is
     * written when fractional is 0, and the negative-length check is reached only when fractional
     * is not 0.
     */
    public static final void appendFractionalPart(StringBuilder sb, int whole, int fractional, int maxDecimalDigits, String unitSuffix, boolean forceTruncation) {
        sb.append(whole);
        if (fractional != 0) {
            sb.append('.');
            String fracString = String.valueOf(fractional);
            Intrinsics.checkNotNullParameter(fracString, "<this>");
            if (maxDecimalDigits < 0) {
                throw new IllegalArgumentException(StringUtil.concat("Desired length ", maxDecimalDigits, " is less than zero."));
            }
            CharSequence padded;
            if (maxDecimalDigits <= fracString.length()) {
                padded = fracString.subSequence(0, fracString.length());
            } else {
                StringBuilder padBuilder = new StringBuilder(maxDecimalDigits);
                int current = 1;
                IntProgression progression = new IntRange(1, maxDecimalDigits - fracString.length(), 1);
                int last = progression.last;
                int step = progression.step;
                boolean hasNext = step > 0 ? 1 <= last : 1 >= last;
                if (!hasNext) {
                    current = last;
                }
                // Left-pads the digits with zeros up to the requested length
                while (hasNext) {
                    if (current == last) {
                        if (!hasNext) {
                            throw new NoSuchElementException();
                        }
                        hasNext = false;
                    } else {
                        current += step;
                    }
                    padBuilder.append('0');
                }
                padBuilder.append((CharSequence) fracString);
                padded = padBuilder;
            }
            String fractionalDigits = padded.toString();
            int length = fractionalDigits.length();
            int lastNonZero = -1;
            int index = length - 1;
            if (index >= 0) {
                while (true) {
                    int next = index - 1;
                    if (fractionalDigits.charAt(index) != '0') {
                        lastNonZero = index;
                        break;
                    }
                    if (next < 0) {
                        break;
                    }
                    index = next;
                }
            }
            int significantDigits = lastNonZero + 1;
            // Fewer than three significant digits print as they are; otherwise the count rounds up
            // to a multiple of three. With fractional 1230000 and 9 digits the text is 001230000
            // and lastNonZero is 4, so (4 + 3) / 3 * 3 = 6 and 001230 is printed. With
            // forceTruncation set, 5 prints as 500.
            if (!forceTruncation && significantDigits < 3) {
                sb.append(fractionalDigits, 0, significantDigits);
            } else {
                sb.append(fractionalDigits, 0, (lastNonZero + 3) / 3 * 3);
            }
        }
        sb.append(unitSuffix);
    }

    public static final boolean isInfinite(long duration) {
        return duration == POSITIVE_INFINITY_RAW || duration == NEGATIVE_INFINITY_RAW;
    }

    /**
     * An infinity absorbs a finite operand or an infinity of the same sign. Opposite infinities
     * throw; the XOR of the two values is negative exactly when their sign bits differ.
     */
    public static final long plus(long value, long other) {
        if (isInfinite(value)) {
            if (isInfinite(other) && (other ^ value) < 0L) {
                throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
            }
            return value;
        }
        if (isInfinite(other)) {
            return other;
        }
        int unitCode = (int) value & 1;
        long result;
        if (unitCode == ((int) other & 1)) {
            // Each shifted amount lies in [-2^62, 2^62 - 1], so the sum cannot overflow a long.
            long sum = (value >> 1) + (other >> 1);
            // A nanosecond sum outside ±4611686018426999999 is divided by 1000000, truncating
            // toward zero, and stored in milliseconds.
            result = unitCode == 0
                    ? new LongRange(-4611686018426999999L, 4611686018426999999L).contains(sum) ? DurationFactory.ofNanos(sum)
                    : DurationFactory.ofMillis(sum / 1000000) : DurationFactory.ofRawMillis(sum);
        } else {
            // The millisecond operand is always passed first, whichever side it came from.
            result = unitCode == 1 ? sumMillisAndNanos(value >> 1, other >> 1) : sumMillisAndNanos(other >> 1, value >> 1);
        }
        return result;
    }

    /**
     * A non-Duration argument throws ClassCastException. Two values of the same sign but different
     * units are ordered by the unit bit alone, with the millisecond one treated as larger in
     * magnitude; for negatives the result is flipped. Other pairs go as raw longs to
     * Intrinsics.compare. When the unit bits match, raw order equals amount order because the flag
     * is the lowest bit.
     */
    @Override
    public final int compareTo(Object obj) {
        long other = ((Duration) obj).rawValue;
        long j = this.rawValue;
        long bits = j ^ other;
        int result;
        if (bits >= 0L && ((int) bits & 1) != 0) {
            result = ((int) j & 1) - ((int) other & 1);
            if (j < 0L) {
                result = -result;
            }
        } else {
            result = Intrinsics.compare(j, other);
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // The unit flag takes part in equality as well as the amount.
        return (other instanceof Duration) && this.rawValue == ((Duration) other).rawValue;
    }

    @Override
    public final int hashCode() {
        long j = this.rawValue;
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        long duration = this.rawValue;
        String str;
        if (duration == 0L) {
            str = "0s";
        } else if (duration == POSITIVE_INFINITY_RAW) {
            str = "Infinity";
        } else if (duration == NEGATIVE_INFINITY_RAW) {
            str = "-Infinity";
        } else {
            boolean isNegative = duration < 0L;
            StringBuilder sb = new StringBuilder();
            if (isNegative) {
                sb.append('-');
            }
            if (duration < 0L) {
                // Negates the value while keeping its unit bit
                duration = ((int) duration & 1) + (-(duration >> 1) << 1);
                int poolInit = ThreadLocalPool.NONE;
            }
            // For 90 minutes: days 0, hours 1, minutes 90 % 60 = 30, seconds 5400 % 60 = 0, so the
            // text is 1h 30m.
            long days = valueIn(duration, UnitOfTime.DAYS);
            int hours = isInfinite(duration) ? 0 : (int) (valueIn(duration, UnitOfTime.HOURS) % 24);
            int minutes = isInfinite(duration) ? 0 : (int) (valueIn(duration, UnitOfTime.MINUTES) % 60);
            int seconds = isInfinite(duration) ? 0 : (int) (valueIn(duration, UnitOfTime.SECONDS) % 60);
            int nanos = nanosPart(duration);
            boolean hasDays = days != 0L;
            boolean hasHours = hours != 0;
            boolean hasMinutes = minutes != 0;
            boolean hasSeconds = seconds != 0 || nanos != 0;
            int components;
            if (hasDays) {
                sb.append(days);
                sb.append('d');
                components = 1;
            } else {
                components = 0;
            }
            // A zero field between printed fields is still written, so 1 day and 5 seconds prints
            // as 1d 0h 0m 5s.
            if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
                int next = components + 1;
                if (components > 0) {
                    sb.append(' ');
                }
                sb.append(hours);
                sb.append('h');
                components = next;
            }
            if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
                int next = components + 1;
                if (components > 0) {
                    sb.append(' ');
                }
                sb.append(minutes);
                sb.append('m');
                components = next;
            }
            if (hasSeconds) {
                int next = components + 1;
                if (components > 0) {
                    sb.append(' ');
                }
                // With no larger field, the largest fitting unit is used: 1500000 ns prints as
                // 1.5ms, 2500 ns as 2.5us, and values under 1000 ns as whole ns.
                if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                    if (nanos >= 1000000) {
                        appendFractionalPart(sb, nanos / 1000000, nanos % 1000000, 6, "ms", false);
                    } else if (nanos >= 1000) {
                        appendFractionalPart(sb, nanos / 1000, nanos % 1000, 3, "us", false);
                    } else {
                        sb.append(nanos);
                        sb.append("ns");
                    }
                } else {
                    appendFractionalPart(sb, seconds, nanos, 9, "s", false);
                }
                components = next;
            }
            // Prints -(1h 30m), but a single field stays as -5s.
            if (isNegative && components > 1) {
                sb.insert(1, '(').append(')');
            }
            str = sb.toString();
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        }
        return str;
    }
}
