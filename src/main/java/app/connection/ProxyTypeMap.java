/*
 * A lookup table from Proxy.Type ordinal to a case number: DIRECT is 1, HTTP is 2, and any other
 * type stays 0.
 */
package app.connection;

import java.net.Proxy;

public abstract class ProxyTypeMap
{
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] map = new int[Proxy.Type.values().length];
        map[Proxy.Type.DIRECT.ordinal()] = 1;
        map[Proxy.Type.HTTP.ordinal()] = 2;
        $SwitchMap$java$net$Proxy$Type = map;
    }
}
