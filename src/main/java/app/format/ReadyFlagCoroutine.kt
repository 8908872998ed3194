/*
 * Runs the suspending block on this resolver, then sets the ready flag on the resolver it returns,
 * which must be a ReadyState or the cast throws.
 */
package app.format

suspend fun KeyResolver.ReadyFlagCoroutine(block: suspend KeyResolver.() -> KeyResolver): KeyResolver {

    val clone = block.invoke(this)

    (clone as ReadyState).ready.set(true)

    return clone
}
