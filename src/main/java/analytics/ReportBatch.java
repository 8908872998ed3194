/*
 * Mutable holder pairing a list of items with a key, tag and count.
 */
package analytics;

import java.util.List;

public final class ReportBatch {
    public List items;
    public String key;
    public String tag;
    public int count;
}
