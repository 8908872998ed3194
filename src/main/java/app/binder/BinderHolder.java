/*
 * Holds one shared BinderProxy, created when this class first loads.
 */
package app.binder;

public abstract class BinderHolder {
    public static final BinderProxy instance = new BinderProxy();
}
