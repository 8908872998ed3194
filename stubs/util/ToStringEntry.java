// Stand-in for Guava's ToStringHelper.ValueHolder (Guava is not served): one value in the chain.
package util;

public final class ToStringEntry {
    public Object value;
    public ToStringEntry next;
}
