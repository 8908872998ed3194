/*
 * Suspending extension that returns whatever the wrapper's delegate yields from j.
 */
package app.fetch

suspend fun ApiWrapper.ResultCoroutine(): Any = delegate.j()
