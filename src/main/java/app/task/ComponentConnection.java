/*
 * Builds a connection from a service host and its top activity's component by passing both to
 * ComponentBase.
 */
package app.task;

import android.content.ComponentName;

import service.ServiceHost;

public final class ComponentConnection extends ComponentBase
{
    public ComponentConnection( ServiceHost host, ComponentName topActivity )
    {
        super( host, topActivity );
    }
}
