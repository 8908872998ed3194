package app.coroutines

import androidx.datastore.core.SimpleActor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Consome as mensagens da fila do ator até que o contador de
 * mensagens pendentes volte a zero.
 */
class SuspendLoop(
  private val scope: SimpleActor<Any?>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(p1: CoroutineScope) {
    // The loop starts only while a message is pending. It stops when the decrement reaches zero,
    // so messages that arrive later need a new loop.
    check(scope.remainingMessages.get() > 0)
    do {
      scope.scope.ensureActive()
      scope.consumeMessage(scope.messageQueue.receive())
    } while (scope.remainingMessages.decrementAndGet() != 0)
  }
}
