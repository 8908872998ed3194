package app.coroutines

import androidx.datastore.core.SimpleActor

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * Callbacks de conclusão (recebem um Throwable?) reunidos numa só classe;
 * [kind] escolhe o corpo executado.
 */
class CallbackLambda(
  private val handler: Any?,
  private val owner: Any?,
  private val action: Any?,
  private val kind: Int,
) : Lambda<Unit>(1), (Throwable?) -> Unit {

  override fun invoke(t: Throwable?) {
    onCompletion(t)
  }

  fun onCompletion(cause: Throwable?) {
    when (kind) {
      // fecha a fila do ator e entrega as mensagens que ficaram pendentes
      0 -> {
        // The handler runs first, so it sees the cause before the queue is closed.
        @Suppress("UNCHECKED_CAST")
        (handler as (Throwable?) -> Unit).invoke(cause)

        @Suppress("UNCHECKED_CAST")
        val co = owner as SimpleActor<Any?>
        // Closing before draining stops new messages from arriving after the loop. Each message
        // still queued then goes to action with the same cause.
        co.messageQueue.close(cause)
        while (true) {
          val part = co.messageQueue.tryReceive().getOrNull() ?: break
          @Suppress("UNCHECKED_CAST")
          (action as (Any?, Throwable?) -> Unit)
            .invoke(part, cause)
        }
      }

      // elemento não entregue de um canal: vai ao tratador configurado no canal
      1 -> {
        if (handler !== CHANNEL_CLOSED) {
          @Suppress("UNCHECKED_CAST")
          val chan = (owner as BufferedChannel<Any?>).onUndeliveredElement!!
          chan.callUndeliveredElement(handler, action as CoroutineContext)
        }
      }

      // elemento não entregue: repassa a exceção ao contexto da corrotina
      else -> {
        @Suppress("UNCHECKED_CAST")
        val h = handler as (Any?) -> Unit
        val u = action as CoroutineContext
        // This holds the exception the handler threw, or null if it finished normally. Only a
        // non-null one is reported to the context.
        val greet = h.callUndeliveredElementCatchingException(owner, null)

        if (greet != null) {
          handleCoroutineException(u, greet)
        }
      }
    }
  }
}
