/*
 * Function object that renders a map entry as an indented "key = value" line, using the CacheKey's
 * key field.
 */
package app.format

internal object EntryFormatter : (Map.Entry<CacheKey, *>) -> CharSequence {

    override fun invoke(entry: Map.Entry<CacheKey, *>) = "  ${entry.key.key} = ${entry.value}"
}
