// Stand-in for Guava's MoreObjects.ToStringHelper (Guava is not served): "Name{v1, v2}".
package support;

import util.ToStringEntry;

public final class ToStringBuilder {
    public final String className;
    public final ToStringEntry head = new ToStringEntry();
    public ToStringEntry last = head;

    public ToStringBuilder(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String sep = "";
        for (ToStringEntry e = head.next; e != null; e = e.next) {
            sb.append(sep).append(e.value);
            sep = ", ";
        }
        return sb.append('}').toString();
    }
}
