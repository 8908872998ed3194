// Stand-in for Glide's package-private GroupedLinkedMap: values grouped by key, least recently
// asked-for group first; removeLast takes from the least recently used group.
package core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RouteCache {
    private final LinkedHashMap<Object, ArrayList<Object>> groups = new LinkedHashMap<>(16, 0.75f, true);

    public RouteCache(int kind, Object unused) {
    }

    /**
     * Each put makes its group most recently used; Glide puts new groups at the least-used end and
     * does not move old ones.
     */
    public void put(Object key, Object value) {
        ArrayList<Object> group = groups.get(key);
        if (group == null) {
            group = new ArrayList<>();
            groups.put(key, group);
        }
        group.add(value);
    }

    public Object get(Object key) {
        ArrayList<Object> group = groups.get(key);
        return group == null || group.isEmpty() ? null : group.remove(group.size() - 1);
    }

    public Object removeLast() {
        for (Map.Entry<Object, ArrayList<Object>> e : groups.entrySet()) {
            if (!e.getValue().isEmpty()) {
                return e.getValue().remove(e.getValue().size() - 1);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        for (Map.Entry<Object, ArrayList<Object>> e : groups.entrySet()) {
            sb.append('{').append(e.getKey()).append(':').append(e.getValue().size()).append("}, ");
        }
        return sb.append(" )").toString();
    }
}
