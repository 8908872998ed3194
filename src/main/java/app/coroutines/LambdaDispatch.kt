package app.coroutines

import androidx.datastore.core.Final
import androidx.datastore.core.SingleProcessDataStore

import com.canhub.cropper.CropImageActivity
import com.google.android.gms.tasks.CancellationTokenSource

import kotlin.coroutines.resume
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.AbstractJsonTreeEncoder

import locks.PermitPool

import okhttp3.internal.EMPTY_BYTE_ARRAY
import okhttp3.internal.cache.DiskLruCache

import util.ImageUtils

/**
 * Lambdas de um argumento reunidas numa só classe; [kind] escolhe o corpo
 * e [receiver] é o valor capturado por ele.
 */
class LambdaDispatch(private val receiver: Any?, private val kind: Int) :
  Lambda<Any?>(1), (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? = when (kind) {
    // Kinds 0, 6, 8 and 9 are completion callbacks that return Unit.
    0, 6, 8, 9 -> { handleError(p1 as Throwable?); Unit }
    // botão voltar: cancela o recorte e fecha a tela
    1     -> { (receiver as CropImageActivity).let { value -> value.setResult(0); value.finish() }; Unit }
    // texto de um elemento em toString(); evita recursão na própria coleção
    2     -> if (p1 === receiver as AbstractCollection<*>) "(this Collection)" else p1.toString()
    // texto de uma projeção de tipo, com a variância
    3     -> {
      val projection = p1 as KTypeProjection
      val variance = projection.variance
      // A null variance is the star projection.
      if (variance == null) {
        "*"
      } else {
        val type = projection.type
        // A TypeReference renders through asString. Any other type falls back to toString.
        val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
        when (variance) {
          KVariance.INVARIANT -> typeString
          KVariance.IN -> "in $typeString"
          KVariance.OUT -> "out $typeString"
        }
      }
    }
    // prefixa a linha com o recuo capturado
    4     -> ImageUtils.concat(StringBuilder(), receiver as String, p1 as String)
    5     -> {
      val receiver = receiver as CharSequence
      receiver.substring(p1 as IntRange)
    }
    // cópia de exceção: só vale se a mensagem for preservada
    7     -> {
      val e = p1 as Throwable
      @Suppress("UNCHECKED_CAST")
      val create = receiver as (Throwable) -> Throwable
      runCatching {
        val copy = create(e)
        // The copy is kept when its message matches the original's message or the original's
        // toString(). Otherwise the result is null. An exception from create also yields null.
        if (e.message != copy.message && copy.message != e.toString()) null else copy
      }.getOrNull()
    }
    10, 12, 14 -> {
      buildDescriptor(p1 as ClassSerialDescriptorBuilder)
      Unit
    }
    // The index must be below the descriptor's element count.
    11, 13 -> describeElement((p1 as Number).toInt())
    15, 16 -> {
      visitNode(p1 as JsonElement)
      Unit
    }
    17    -> receiver as KSerializer<*>
    // falha ao escrever o diário: marca o cache com erro
    else  -> {
      val cache = receiver as DiskLruCache
      val emptyBytes = EMPTY_BYTE_ARRAY
      cache.hasJournalErrors = true
      Unit
    }
  }

  /** Texto "nome: tipo" do elemento [index] do descritor capturado. */
  fun describeElement(index: Int): String = when (kind) {
    11 -> {
      val descriptor = receiver as SerialDescriptorImpl
      descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
    }
    else -> {
      val descriptor = receiver as PluginGeneratedSerialDescriptor
      descriptor.names[index] + ": " + descriptor.getElementDescriptor(index).serialName
    }
  }

  /** Recebe um nó JSON produzido pelo encoder. */
  fun visitNode(node: JsonElement) {
    when (kind) {
      // grava o nó sob a tag atual do encoder
      15 -> (receiver as AbstractJsonTreeEncoder).putElement(receiver.tagStack.last() as String, node)
      else -> {
        @Suppress("UNCHECKED_CAST")
        (receiver as Ref.ObjectRef<JsonElement>).element = node
      }
    }
  }

  /** Preenche os elementos e anotações do descritor em construção. */
  @OptIn(InternalSerializationApi::class)
  fun buildDescriptor(builder: ClassSerialDescriptorBuilder) {
    val receiver = receiver
    when (kind) {
      10 -> {
        val receiver = receiver as PolymorphicSerializer<*>
        val nm = receiver.baseClass
        // The polymorphic shape is a "type" string plus a contextual "value". The value's serial
        // name embeds the base class simple name, for example Polymorphic<Shape>.
        builder.element("type", String.serializer().descriptor)
        builder.element(
          "value",
          buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<${(nm as ClassReference).simpleName}>",
            SerialKind.CONTEXTUAL
          )
        )
        val lpt1_ = receiver._annotations
        builder.annotations = lpt1_
      }
      12 -> {
        val lpt1_ = (receiver as ObjectSerializer<*>)._annotations
        builder.annotations = lpt1_
      }
      else -> {
        val receiver = receiver as TripleSerializer<*, *, *>
        builder.element("first", receiver.aSerializer.descriptor)
        builder.element("second", receiver.bSerializer.descriptor)
        builder.element("third", receiver.cSerializer.descriptor)
      }
    }
  }

  /** Reage ao término (com ou sem erro) do trabalho observado. */
  fun handleError(info: Throwable?) {
    when (kind) {
      0 -> {
        // Only a failure is published as Final. The file path is unregistered in both cases.
        if (info != null) {
          @Suppress("UNCHECKED_CAST")
          (receiver as SingleProcessDataStore<Any?>).downstreamFlow.value = Final(info)
        }
        val lock = SingleProcessDataStore.activeFilesLock
        val store = receiver as SingleProcessDataStore<*>
        // The path is removed under the shared lock so activeFiles stays consistent with other
        // stores touching it.
        synchronized(lock) {
          SingleProcessDataStore.activeFiles.remove(store.file.absolutePath)
        }
      }
      6 -> {
        @Suppress("UNCHECKED_CAST")
        (receiver as CancellableContinuation<Unit>).resume(Unit)
      }
      8 -> (receiver as PermitPool).release()
      else -> (receiver as CancellationTokenSource).cancel()
    }
  }
}
