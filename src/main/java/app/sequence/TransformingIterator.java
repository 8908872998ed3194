/*
 * Iterator that maps each element of the parent's source through the parent's transformer as it is
 * requested.
 */
package app.sequence;

import b4.com8_2;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, c4.aux_2 {
    public final Iterator iterator;
    public final TransformingSequence parent;

    public TransformingIterator(TransformingSequence transformingSequence) {
        this.parent = transformingSequence;
        // The source iterator is taken once here, so each TransformingIterator walks its own pass
        // over the source.
        this.iterator = transformingSequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        // Mapping never drops elements, so the source's hasNext answers directly.
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        com8_2 transformer = this.parent.transformer;
        // The transformer runs once per next call, when that element is read, and never ahead of
        // time.
        return transformer.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
