/*
 * A marker interface with no methods, which ServiceRegistry implements.
 */
package app.vungle.service;

public interface TaskCallback
{
}
