/*
 * Joins Invocable with Request, adding no members.
 */
package app.reflect.model;

import callbacks.Request;

public interface ParameterHolder extends Invocable, Request {
}
