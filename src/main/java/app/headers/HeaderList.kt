/*
 * Holds one untyped list that is used in different shapes: alternating header names and values,
 * single name=encoded-value strings from do_, or TranscoderEntry and FactoryEntry records. Each
 * method casts the elements to the shape it expects, so a list that mixes shapes fails with a cast
 * error. Lookups on name/value pairs ignore the case of the name. Registry lookups take the first
 * assignable entry in list order.
 */
package app.headers

import app.factory.Factory
import app.http.HeaderSet
import app.registry.FactoryEntry
import app.transcode.IdentityTranscoder
import app.transcode.Transcoder
import app.transcode.TranscoderEntry
import app.validate.HeaderChecks
import com.facebook.g
import java.net.URLEncoder
import java.util.Locale

class HeaderList : g {

    // Header names and values in turn, or registry entries.
    @JvmField
    val entries: ArrayList<Any?>

    // Every kind starts with an empty list.
    constructor(kind: Int) {
        entries = when (kind) {
            1 -> ArrayList()
            2 -> ArrayList()
            3 -> ArrayList()
            else -> ArrayList()
        }
    }

    constructor() {
        // A capacity of 20 leaves room for ten name/value pairs before the list grows.
        entries = ArrayList(20)
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes through either reference are
     * shared.
     */
    constructor(entries: ArrayList<Any?>) {
        this.entries = entries
    }

    /**
     * Adds a single element rather than a pair. For example, ("q", "a b") stores "q=a+b".
     */
    override fun do_(name: String, value: String) {
        entries.add(String.format(Locale.US, "%s=%s", name, URLEncoder.encode(value, "UTF-8")))
    }

    fun removeHeader(name: String) {
        var index = 0
        while (index < entries.size) {
            if (name.equals(entries[index] as String?, ignoreCase = true)) {
                entries.removeAt(index)
                entries.removeAt(index)
                // Stepping back two cancels the step below, so the pair that shifted into this
                // index is checked too. For example, removing "a" from [A,1,a,2] empties the list.
                index -= 2
            }
            index += 2
        }
    }

    /**
     * Identity wins when resourceClass already covers dataClass. Otherwise the first matching
     * entry is used, and if none matches the method throws.
     */
    @Synchronized fun findTranscoder(dataClass: Class<*>, resourceClass: Class<*>): Transcoder {
        if (resourceClass.isAssignableFrom(dataClass)) {
            return IdentityTranscoder.INSTANCE
        }
        for (item in entries) {
            val entry = item as TranscoderEntry
            if (entry.fromClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder
            }
        }
        throw IllegalArgumentException(
            "No transcoder registered to transcode from $dataClass to $resourceClass"
        )
    }

    /**
     * Collects each distinct target class of the matching entries in registration order, or only
     * resourceClass in the identity case.
     */
    @Synchronized fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = arrayListOf<Class<*>>()
        if (resourceClass.isAssignableFrom(dataClass)) {
            result.add(resourceClass)
        } else {
            for (item in entries) {
                val entry = item as TranscoderEntry
                if (entry.fromClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(entry.toClass)
                    && !result.contains(entry.toClass)
                ) {
                    result.add(entry.toClass)
                }
            }
        }
        return result
    }

    @Synchronized fun findFactory(dataClass: Class<*>): Factory? {
        val size = entries.size
        for (index in 0 until size) {
            val entry = entries[index] as FactoryEntry
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.factory
            }
        }
        return null
    }

    fun addValidated(name: String, value: String) {
        // Both checks run before addPair, so the name and value are checked before anything is
        // stored.
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        addPair(name, value)
    }

    fun getValue(name: String): String? {
        // Walks the pairs from the end, so a repeated name yields its latest value. For example,
        // [A,1,a,2] gives "2" for "A". An empty list gives an empty range and null.
        for (index in entries.size - 2 downTo 0 step 2) {
            if (name.equals(entries[index] as String?, ignoreCase = true)) {
                return entries[index + 1] as String?
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun toHeaders(): HeaderSet = HeaderSet((entries as ArrayList<String>).toTypedArray())

    fun addPair(name: String, value: String) {
        // Only the value is trimmed. The name is stored exactly as given.
        entries.run { add(name); add(value.trim()) }
    }

    fun addHeaderLine(line: String) {
        // The search starts at index 1, so a leading colon stays in the name: ":path: /" gives
        // name ":path" and value "/". An empty line throws at line[0].
        line.indexOf(':', 1).also { colon ->
            if (colon != -1) {
                val name = line.substring(0, colon)
                val value = line.substring(colon + 1)
                addPair(name, value)
            } else if (line[0] == ':') {
                val value = line.substring(1)
                addPair("", value)
            } else {
                // With no colon anywhere, the whole line becomes the value under an empty name.
                addPair("", line)
            }
        }
    }
}
