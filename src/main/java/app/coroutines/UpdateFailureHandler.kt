/*
 * Fails a leftover update message with the given error, or with a cancellation error when none is
 * given, so the caller waiting on its ack is released; other message kinds are ignored.
 */
package app.coroutines

import androidx.datastore.core.SingleProcessDataStore.Message

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

/**
 * Falha as atualizações que não chegaram a ser processadas.
 */
class UpdateFailureHandler(n: Int) :
    Lambda<Unit>(n), (Message<Any?>, Throwable?) -> Unit {

    override fun invoke(p1: Message<Any?>, p2: Throwable?) {
        if (p1 is Message.Update<*>) {
            // A null cause still needs an exception to complete the ack exceptionally.
            val cause = p2 ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            p1.ack.completeExceptionally(cause)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = UpdateFailureHandler(2)
    }
}
