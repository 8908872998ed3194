/*
 * Exposes DelayedDestroyer's destroy delay as a property that is re-read on every access.
 */
package json.config

internal class ConfigHolder {
    val DESTROY_DELAY_MS get() = DelayedDestroyer.DESTROY_DELAY_MS
}
