/*
 * Lazy mapped view of another sequence: nothing is transformed until its iterators are read.
 */
package app.sequence;

import app.coroutines.LambdaDispatch;

import b4.com8_2;

import java.util.Iterator;

public final class TransformingSequence implements Sequence {
    public final com8_2 transformer;
    public final Sequence source;

    public TransformingSequence(j4.nul_2 sequence, LambdaDispatch transform) {
        this.source = sequence;
        this.transformer = transform;
    }

    @Override
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
