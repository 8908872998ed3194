/*
 * Firebase ComponentFactory that picks one of nine static creator methods by kind and passes the
 * container to it. Kinds 0 to 7 each map to a fixed registrar method, with ExecutorsRegistrar
 * backing kinds 1 to 4 through different methods.
 */
package app.firebase.registry;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    public final int kind;

    public RegistrarFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(final ComponentContainer container) {
        // For example, kind 3 returns ExecutorsRegistrar.case_(container). Any other value, such
        // as 9 or -1, falls to DefaultUserAgentPublisher.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.do_(container);
            case 1:
                return ExecutorsRegistrar.goto_(container);
            case 2:
                return ExecutorsRegistrar.do_(container);
            case 3:
                return ExecutorsRegistrar.case_(container);
            case 4:
                return ExecutorsRegistrar.try_(container);
            case 5:
                return TransportRegistrar.do_(container);
            case 6:
                return FirebaseInstallationsRegistrar.do_(container);
            case 7:
                return FirebaseMessagingRegistrar.do_(container);
            default:
                return DefaultUserAgentPublisher.do_(container);
        }
    }
}
