/*
 * Builds a read-only Collection from a subclass's count() and iterator: size and isEmpty both call
 * count(), containsAll checks each element with contains, and toString joins the elements using
 * LambdaDispatch as the transform.
 */
package app.collect

import app.coroutines.LambdaDispatch

internal abstract class ReadOnlyCollection
    <out out_type : Any> : Collection<out_type> {

    override fun contains(element: @UnsafeVariance out_type): Boolean {
        if (isEmpty()) return false
        for (item in this) if (item == element) return true
        return false
    }

    final override fun containsAll(elements: Collection<@UnsafeVariance out_type>): Boolean {
        // An empty argument gives true, even when this collection is empty.
        if (elements.isEmpty()) return true
        for (item in elements) if (!contains(item)) return false
        return true
    }

    abstract fun count(): Int

    final override val size: Int get() = count()

    final override fun isEmpty(): Boolean = count() == 0

    final override fun toString(): String = joinToString(", ", "[", "]", transform = LambdaDispatch(this, 2))
}
