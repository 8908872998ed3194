/*
 * Orders values by a mode fixed at construction: byte arrays by length and then content, event and
 * session records by timestamp, and files through two comparisons from the crash report
 * persistence library. Both arguments are cast to the mode's type, so mixing types throws
 * ClassCastException. Mode 1 runs only while the report guard is enabled, and it turns any failure
 * into a logged error and a result of 0. Modes 2 and 3 apply the same timestamp rule without the
 * guard.
 */
package app.worker;

import events.EventRecord;

import sessions.SessionRecord;

import reporting.ReportGuard;

import safety.ReportHelper;

import runtime.Comparisons;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SortComparator
    implements Comparator
{

    public final int mode;

    @Override
    public final int compare(Object obj, Object obj1)
    {
        // newer timestamps first, missing ones last
        int i = -1;
        // This is case 1's result. It stays 0 when the guard is disabled or the comparison throws,
        // so such pairs count as equal.
        int j = 0;
        switch (mode)
        {
        case 0: // '\0'
            {
                byte abyte0[] = (byte[])obj;
                byte abyte1[] = (byte[])obj1;
                // Length decides first, for example 2 bytes before 3. Equal lengths compare byte
                // by byte as signed values, so -1 sorts before 1.
                if (abyte0.length != abyte1.length)
                {
                    return abyte0.length - abyte1.length;
                } else
                {
                    for (int k = 0; k < abyte0.length; k++)
                    {
                        byte byte0 = abyte0[k];
                        byte byte1 = abyte1[k];
                        if (byte0 != byte1)
                        {
                            return byte0 - byte1;
                        }
                    }

                    return 0;
                }
            }

        case 1: // '\001'
            {
                EventRecord eventrecord = (EventRecord)obj;
                EventRecord eventrecord1 = (EventRecord)obj1;
                AtomicBoolean atomicboolean = ReportGuard.disabled;
                if (!ReportHelper.isDisabled(ReportGuard.class))
                {
                    try
                    {
                        Long long1 = eventrecord.timestamp;
                        if (long1 != null)
                        {
                            long l = long1;
                            Long long2 = eventrecord1.timestamp;
                            if (long2 == null)
                            {
                                i = 1;
                            } else
                            {
                                // The second record's timestamp is passed first, which reverses
                                // the pair.
                                i = Comparisons.compare(long2, l);
                            }
                        }
                        // i keeps -1 when the first timestamp is null, whatever the second holds,
                        // and becomes 1 when only the second is null.
                        j = i;
                    }
                    catch (Throwable throwable)
                    {
                        ReportHelper.logError(ReportGuard.class, throwable);
                    }
                }
                return j;
            }

        case 2: // '\002'
            {
                EventRecord eventrecord2 = (EventRecord)obj;
                EventRecord eventrecord3 = (EventRecord)obj1;
                Long long3 = eventrecord2.timestamp;
                if (long3 != null)
                {
                    long l1 = long3;
                    Long long4 = eventrecord3.timestamp;
                    if (long4 == null)
                    {
                        i = 1;
                    } else
                    {
                        // Same rule as case 1 but without the guard, so exceptions reach the
                        // caller.
                        i = Comparisons.compare(long4, l1);
                    }
                }
                return i;
            }

        case 3: // '\003'
            {
                SessionRecord sessionrecord = (SessionRecord)obj;
                SessionRecord sessionrecord1 = (SessionRecord)obj1;
                // Session records follow the same timestamp rule.
                Long long5 = sessionrecord.timestamp;
                if (long5 != null)
                {
                    long l2 = long5;
                    Long long6 = sessionrecord1.timestamp;
                    if (long6 == null)
                    {
                        i = 1;
                    } else
                    {
                        i = Comparisons.compare(long6, l2);
                    }
                }
                return i;
            }

        case 4: // '\004'
            // Mode 4 and every other mode use two different file comparisons.
            return CrashlyticsReportPersistence.for_((File)obj, (File)obj1);

        default:
            return CrashlyticsReportPersistence.do_((File)obj, (File)obj1);
        }
    }

    public SortComparator(int i)
    {
        mode = i;
    }
}
