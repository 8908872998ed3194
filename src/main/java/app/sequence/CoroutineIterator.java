/*
 * Iterator that pulls values from a suspended coroutine, resuming it only when a value is asked
 * for. hasNext drives the state machine: it drains a nested iterator if one is active, otherwise
 * resumes the stored continuation, which either hands over a new nested iterator through
 * yieldAllFrom or completes through resumeWith. next only consumes what hasNext made ready.
 */
package app.sequence;

import Lpt7.lpt7_2;

import iteration.ItemSource;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.collect.lpt8_2;

import s3.d_2;

import v3.com3_2;
import v3.com8_2;
import v3.com9_2;

/**
 * States: 0 = not ready, 1 = iterating a nested iterator, 2 = next element ready from the nested iterator,
 * 3 = single value ready, 4 = done, 5 = failed.
 */
public final class CoroutineIterator implements Iterator, com3_2, c4.aux_2 {
    public com3_2 continuation;
    public Iterator currentIterator;
    public Object nextValue;
    public int state;

    /**
     * Maps the terminal states to their exceptions: done gives NoSuchElementException, failed and
     * any other state give IllegalStateException.
     */
    public final RuntimeException unexpectedStateError() {
        int i = this.state;
        if (i == 4) {
            return new NoSuchElementException();
        }
        if (i == 5) {
            return new IllegalStateException("Iterator has failed.");
        }
        return new IllegalStateException("Unexpected state of the iterator: " + this.state);
    }

    @Override
    public final Object next() {
        int i = this.state;
        // Nothing ready yet: hasNext moves the state to 2 or 3, so the recursive call takes one of
        // the branches below; exhaustion throws instead.
        if (i == 0 || i == 1) {
            if (hasNext()) {
                return next();
            }
            throw new NoSuchElementException();
        } else if (i == 2) {
            // Goes back to state 1 so the next hasNext asks the nested iterator again before
            // resuming the coroutine.
            this.state = 1;
            Iterator it = this.currentIterator;
            lpt8_2.super_(it);
            return it.next();
        } else if (i == 3) {
            this.state = 0;
            Object obj = this.nextValue;
            // Clears the slot after taking the value so the iterator stops referencing it.
            this.nextValue = null;
            return obj;
        } else {
            throw unexpectedStateError();
        }
    }

    @Override
    public final boolean hasNext() {
        // Loops because resuming the coroutine can leave state 0 or 1 again, for example after
        // yieldAllFrom hands over an iterator that is then checked here.
        while (true) {
            int i = this.state;
            if (i != 0) {
                if (i == 1) {
                    Iterator it = this.currentIterator;
                    lpt8_2.super_(it);
                    if (it.hasNext()) {
                        this.state = 2;
                        return true;
                    }
                    // An exhausted nested iterator is dropped, and control falls through to resume
                    // the coroutine for more.
                    this.currentIterator = null;
                } else if (i == 2 || i == 3) {
                    return true;
                } else {
                    if (i != 4) {
                        throw unexpectedStateError();
                    }
                    return false;
                }
            }
            // State is set to failed before resuming, so if the continuation does not reach
            // resumeWith or another yield the iterator stays failed.
            this.state = 5;
            com3_2 continuation = this.continuation;
            lpt8_2.super_(continuation);
            this.continuation = null;
            continuation.resumeWith(d_2.do_);
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void resumeWith(Object obj) {
        // Runs when the coroutine body ends; the state becomes done only once this call returns.
        lpt7_2.throws_(obj);
        this.state = 4;
    }

    @Override
    public final com8_2 getContext() {
        return com9_2.goto_;
    }

    /**
     * Hands a whole source to the iterator: an empty source returns at once without suspending;
     * otherwise state 2 is set directly, since hasNext already proved an element, and the
     * coroutine suspends until that iterator is drained.
     */
    public final Object yieldAllFrom(ItemSource source, com3_2 requestContext) {
        Iterator it = source.iterator();
        if (!it.hasNext()) {
            return d_2.do_;
        }
        this.currentIterator = it;
        this.state = 2;
        this.continuation = requestContext;
        lpt8_2.import_(requestContext, "frame");
        return w3.aux_2.COROUTINE_SUSPENDED;
    }
}
