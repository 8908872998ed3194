/*
 * An abstract base class that turns barcode contents into a scaled, padded BitGrid and leaves UI,
 * future-state, reflection and drawing hooks to subclasses. encode takes its bars from the
 * subclass's encodeContents and its fallback quiet zone from defaultMargin. The companion object
 * holds standalone helpers that share no state apart from the mutable uiModeManager field.
 * canonicalizeHost relies on parseIpv6 for any input containing a colon, and emitAll drains a
 * channel into a flow sink, cancelling it afterwards when asked. The remaining helpers copy
 * streams, build request maps, wrap JSON literals, look up subtype serializers and adjust integer
 * ranges.
 */
package app.ui.compat

import android.app.UiModeManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import app.barcode.BarcodeWriter
import app.barcode.EncodeHint
import app.callback.SessionCallback
import app.channels.ChannelMarkers
import app.channels.ChannelWrapper
import app.reflect.model.Annotated
import app.compat.SubtypeSerializer
import app.reflect.model.Tagged
import app.flow.FlowSink
import app.futures.ListenerNode
import app.futures.Rule
import app.futures.WaitNode
import app.grid.BitGrid
import app.json.Element
import app.json.LiteralMember
import app.reflect.model.Member
import app.json.NullMember
import app.netutil.NetUtil
import app.reflect.model.Flagged
import app.render.RenderTarget
import app.runtime.Checks
import app.session.Session
import com.bumptech.glide.com9_2
import com.bumptech.glide.nul_2
import util.SocketUtil
import util.IndexedIterator
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException

abstract class ActionBarHelper : BarcodeWriter {

    open fun onAttach() {}

    open fun onDetach() {}

    open fun handleKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    open fun startSession(callback: SessionCallback?): Session? {
        return null
    }

    open fun isReady(): Boolean {
        return false
    }

    open fun isSelected(): Boolean {
        return false
    }

    open fun isEnabled(): Boolean {
        return false
    }

    open fun onReset() {}

    /** Quiet zone width used when no margin hint is given. */
    open fun defaultMargin(): Int {
        return 10
    }

    open fun initialize(context: Context?, builder: nul_2?, registry: com9_2?) {}

    open fun isPinned(): Boolean {
        return false
    }

    /** Renders the encoded bars into a grid, scaled to the requested width and padded on both sides. */
    override fun encode(contents: String, format: Int, width: Int, height: Int, hints: Map<Any?, Any?>?): BitGrid {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Negative size is not allowed. Input: ${width}x$height")
        }
        var margin = defaultMargin()
        if (hints != null) {
            val key = EncodeHint.MARGIN
            if (hints.containsKey(key)) {
                // The hint value is read through toString, so it may be an Int or a numeric
                // String; any other text makes parseInt throw NumberFormatException.
                margin = Integer.parseInt(hints[key]!!.toString())
            }
        }
        val code = encodeContents(contents)
        val inputWidth = code.size
        // The margin only sets the minimum output width; the space actually left on each side
        // comes from centering the scaled bars below.
        val fullWidth = margin + inputWidth
        val outputWidth = Math.max(width, fullWidth)
        val outputHeight = Math.max(1, height)
        // Integer division gives the whole number of pixels per module, which is at least 1
        // because outputWidth is never below fullWidth. For example, 10 modules, margin 10 and
        // width 50 give fullWidth 20, multiple 2 and leftPadding (50 - 20) / 2 = 15.
        val multiple = outputWidth / fullWidth
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        val output = BitGrid(outputWidth, outputHeight)
        var inputX = 0
        while (inputX < inputWidth) {
            // Each true module fills a column multiple pixels wide over the full height, and every
            // module, set or not, advances leftPadding so the gaps keep their width.
            if (code[inputX]) {
                output.setRegion(leftPadding, 0, multiple, outputHeight)
            }
            inputX++
            leftPadding += multiple
        }
        return output
    }

    abstract fun setBackgroundColorDrawable(colorDrawable: ColorDrawable)

    abstract fun setVisible(flag: Boolean)

    abstract fun compareAndSetListeners(future: Rule, expect: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun isActive(): Boolean

    abstract fun setExpanded(flag: Boolean)

    abstract fun setDrawable(drawable: Drawable)

    abstract fun compareAndSetValue(future: Rule, expect: Any?, update: Any?): Boolean

    abstract fun getComponentNames(type: Class<*>): Array<String>

    abstract fun setHighlighted(flag: Boolean)

    abstract fun setLocked(flag: Boolean)

    abstract val appContext: Context

    abstract fun setCollapsible(flag: Boolean)

    abstract fun compareAndSetWaiters(future: Rule, expect: WaitNode?, update: WaitNode?): Boolean

    abstract fun show()

    abstract fun setTitle(title: String)

    abstract fun putThread(waiter: WaitNode, thread: Thread?)

    abstract fun setText(text: CharSequence)

    abstract fun hide()

    abstract fun invalidate()

    abstract fun getAccessor(type: Class<*>, field: Field): Method

    abstract fun isRecordType(type: Class<*>): Boolean

    abstract fun getCanonicalConstructor(type: Class<*>): Constructor<*>

    abstract fun drawAt(x: Float, y: Float, target: RenderTarget)

    abstract fun encodeContents(contents: String): BooleanArray

    abstract fun getCount(): Int

    abstract fun putNext(waiter: WaitNode, next: WaitNode?)

    abstract fun handleKey(keyCode: Int, event: KeyEvent): Boolean

    companion object {
        @JvmField
        var uiModeManager: UiModeManager? = null

        @JvmStatic
        fun wrapArray(array: Array<out Any?>): IndexedIterator {
            return IndexedIterator(array)
        }

        @JvmStatic
        fun clampLong(value: Long): Long {
            // Bounds the value to the symmetric range of plus or minus 4611686018427387903;
            // anything above or below is replaced by that bound, and values inside pass unchanged.
            return when {
                value < -4611686018427387903L -> -4611686018427387903L
                value > 4611686018427387903L -> 4611686018427387903L
                else -> value
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(src: FileInputStream, dst: FileOutputStream) {
            // Copies in chunks of up to 8192 bytes until read returns -1 at end of file; neither
            // stream is closed here.
            val buffer = ByteArray(8192)
            var read = src.read(buffer)
            while (read >= 0) {
                dst.write(buffer, 0, read)
                read = src.read(buffer)
            }
        }

        /** Parses an IPv6 literal in str[start, end), including "::" compression and a trailing IPv4 part. */
        @JvmStatic
        fun parseIpv6(str: String, start: Int, end: Int): InetAddress? {
            // The parser tracks tokenIndex as the next byte to write, compactIndex as the byte
            // position just after "::", and tailIndex as where the current group's text began,
            // which the IPv4 branch needs to reread it.
            val address = ByteArray(16)
            var tokenIndex = 0
            var idx = start
            var compactIndex = -1
            var tailIndex = -1
            while (idx < end) {
                // Sixteen bytes already written means a ninth group follows, so the input is
                // rejected.
                if (tokenIndex == 16) return null
                if (idx + 2 <= end && str.startsWith("::", idx)) {
                    // Only one "::" is allowed.
                    if (compactIndex != -1) return null
                    idx += 2
                    // Advancing by 2 before recording compactIndex makes "::" count for at least
                    // one zero group. For "1::2", group 1 fills bytes 0 to 1, "::" moves
                    // tokenIndex to 4 with compactIndex 4, and "2" fills bytes 4 to 5.
                    tokenIndex += 2
                    compactIndex = tokenIndex
                    if (idx == end) break
                } else if (tokenIndex != 0) {
                    // After the first group, a single ":" must separate groups; at the very start
                    // a lone ":" falls through to group parsing, finds no hex digits and is
                    // rejected.
                    if (str.startsWith(":", idx)) {
                        idx++
                    } else if (str.startsWith(".", idx)) {
                        // The last group read is the first octet of an IPv4 address; parse it again as decimal.
                        var octetIndex = tokenIndex - 2
                        val ipv4Start = octetIndex
                        var dotIdx = tailIndex
                        while (dotIdx < end) {
                            if (octetIndex == 16) return null
                            if (octetIndex != ipv4Start) {
                                if (str[dotIdx] != '.') return null
                                dotIdx++
                            }
                            var octet = 0
                            val octetStart = dotIdx
                            while (dotIdx < end) {
                                val d = str[dotIdx]
                                if (d < '0' || d > '9') break
                                // A digit after a leading zero is rejected, so "01" fails while
                                // "0" alone is accepted.
                                if (octet == 0 && octetStart != dotIdx) return null
                                octet = octet * 10 + (d - '0')
                                if (octet > 255) return null
                                dotIdx++
                            }
                            if (dotIdx - octetStart == 0) return null
                            address[octetIndex++] = octet.toByte()
                        }
                        if (octetIndex != ipv4Start + 4) return null
                        tokenIndex += 2
                        break
                    } else {
                        return null
                    }
                }
                tailIndex = idx
                var groupVal = 0
                while (idx < end) {
                    val hv = NetUtil.parseHexDigit(str[idx])
                    if (hv == -1) break
                    groupVal = (groupVal shl 4) + hv
                    idx++
                }
                val seqLen = idx - tailIndex
                // A group must have one to four hex digits; empty groups and groups such as
                // "12345" are rejected.
                if (seqLen == 0 || seqLen > 4) return null
                address[tokenIndex++] = (groupVal ushr 8 and 255).toByte()
                address[tokenIndex++] = (groupVal and 255).toByte()
            }
            if (tokenIndex != 16) {
                if (compactIndex == -1) return null
                // Groups written after "::" are moved to the end of the array and the gap is
                // zero-filled. In the "1::2" case, bytes 4 to 5 move to 14 to 15 and bytes 4 to 13
                // become zero.
                System.arraycopy(address, compactIndex, address, 16 - (tokenIndex - compactIndex), tokenIndex - compactIndex)
                Arrays.fill(address, compactIndex, compactIndex + (16 - tokenIndex), 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        fun buildRequestParams(context: Context?, methodName: String?): HashMap<String, String> {
            val result = HashMap<String, String>()
            // A null context or an empty name gives an empty map rather than an exception.
            if (context == null || TextUtils.isEmpty(methodName)) return result
            // The name is split on literal dots, and trailing empty pieces are dropped, so "a."
            // yields one part and an empty map. From "a.b.c" only "a" and "b" are used.
            val parts = methodName!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size < 2) return result
            val service = parts[0]
            val api = parts[1]
            result["service"] = service
            result["apiName"] = api
            result["package"] = context.packageName
            result["baseVersion"] = "6.6.0.300"
            // callTime is the current epoch milliseconds as a decimal string, so repeated calls
            // give different maps.
            result["callTime"] = System.currentTimeMillis().toString()
            return result
        }

        @JvmStatic
        fun numberToJsonElement(number: Number?): Member {
            // Null becomes the shared NullMember instance; this and stringToJsonElement differ
            // only in the flag passed to LiteralMember.
            if (number == null) return NullMember.INSTANCE
            val value = LiteralMember(number, false)
            return value
        }

        /** Writes runs of alternating values into isSet starting at fill; returns the total run length. */
        @JvmStatic
        fun fillAlternating(isSet: BooleanArray, fill: Int, counts: IntArray, state: Boolean): Int {
            // For example, fill 3, counts [2, 1] and state true set indices 3 and 4 to true and 5
            // to false, then return 3. The array must have room for every run, or an index
            // exception is thrown.
            var pos = fill
            var tracker = state
            var processed = 0
            for (capacity in counts) {
                for (j in 0 until capacity) isSet[pos++] = tracker
                processed += capacity
                tracker = !tracker
            }
            return processed
        }

        @JvmStatic
        fun stringToJsonElement(str: String?): Member {
            if (str == null) return NullMember.INSTANCE
            val value = LiteralMember(str, true)
            return value
        }

        /** Looks up the serializer registered for the runtime class of value, falling back to the default provider. */
        @JvmStatic
        fun findSerializer(serializer: Flagged, encoder: Tagged, value: Any): Annotated {
            val registry = encoder.serializerRegistry()
            // The serializer must be a SubtypeSerializer, or the cast throws ClassCastException.
            val baseClass = (serializer as SubtypeSerializer).baseClass

            var result: Annotated? = null
            // javaObjectType is used so that primitive base classes are checked against their
            // boxed type. A value outside the base class skips both lookups.
            if (baseClass.javaObjectType.isInstance(value)) {
                val map = registry.subclassSerializers[baseClass]
                // A serializer registered for the exact runtime class wins; superclasses of the
                // value are not searched.
                if (map != null) result = map[value::class] as? Annotated

                if (result == null) {
                    val factory = registry.defaultSerializerProviders[baseClass]
                    // The fallback provider is called with the value itself only when it is a
                    // one-argument function; otherwise the result stays null.
                    result = (factory as? (Any) -> Any?)?.invoke(value) as Annotated?
                }
            }

            if (result == null) {
                val type = value::class
                // The simple name is absent for anonymous classes, so the full class description
                // is used instead.
                Checks.throwSubtypeNotRegistered(type.simpleName ?: type.toString(), baseClass)
            }
            return result
        }

        @JvmStatic
        fun unwrapValue(item: Any?): Result<Any?> {
            // A SocketUtil item becomes a failed Result carrying its cause; anything else, null
            // included, succeeds unchanged.
            return if (item is SocketUtil) Result.failure(item.cause) else Result.success(item)
        }

        @JvmStatic
        fun withStep(range: IntRange, step: Int): IntProgression {
            if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
            // The direction of the original range is kept, so 10 downTo 1 with step 3 gives 10, 7,
            // 4, 1. fromClosedRange may lower last to the final value actually reached.
            val value = if (range.step <= 0) -step else step
            return IntProgression.fromClosedRange(range.first, range.last, value)
        }

        /** Returns the canonical form of a host name or IP literal, or null if it is invalid. */
        @JvmStatic
        fun canonicalizeHost(input: String): String? {
            if (input.contains(":")) {
                // Brackets around a literal are stripped by passing the inner bounds to parseIpv6.
                val inetAddress: InetAddress? = if (input.startsWith("[") && input.endsWith("]")) {
                    parseIpv6(input, 1, input.length - 1)
                } else {
                    parseIpv6(input, 0, input.length)
                }
                if (inetAddress == null) return null
                val address = inetAddress.address
                if (address.size == 16) {
                    // Find the longest run of zero groups (at least two) to compress as "::".
                    var newCompress = -1
                    var longestLen = 0
                    var currentStart = 0
                    while (currentStart < address.size) {
                        var zeroEnd = currentStart
                        // zeroEnd moves in two-byte groups and stays even, so zeroEnd + 1 never
                        // passes index 15.
                        while (zeroEnd < 16 && address[zeroEnd].toInt() == 0 && address[zeroEnd + 1].toInt() == 0) zeroEnd += 2
                        val zeroLen = zeroEnd - currentStart
                        // Only runs of two or more zero groups are compressed, and the strict
                        // comparison keeps the first of equally long runs. For example,
                        // 2001:db8:0:0:1:0:0:0 compresses bytes 10 to 15 and prints
                        // "2001:db8:0:0:1::".
                        if (zeroLen > longestLen && zeroLen >= 4) { newCompress = currentStart; longestLen = zeroLen }
                        currentStart = zeroEnd + 2
                    }
                    val out = StringBuilder()
                    var p = 0
                    while (p < address.size) {
                        if (p == newCompress) {
                            out.append(':')
                            p += longestLen
                            // Because the group after the compressed run adds its own leading ":",
                            // a run reaching the end needs a second ":" appended here, while a run
                            // at the start prints "::1".
                            if (p == 16) out.append(':')
                        } else {
                            if (p > 0) out.append(':')
                            val seg = address[p].toInt() and 255 shl 8 or (address[p + 1].toInt() and 255)
                            // Groups are printed in lowercase hex without leading zeros.
                            out.append(seg.toString(16))
                            p += 2
                        }
                    }
                    return out.toString()
                }
                if (address.size == 4) return inetAddress.hostAddress
                throw AssertionError("Invalid IPv6 address: '$input'")
            }
            return try {
                // IDN.toASCII converts Unicode labels to punycode and throws
                // IllegalArgumentException for invalid labels, which is caught below. Locale.US
                // keeps lowercasing independent of the device locale.
                val ascii = IDN.toASCII(input).lowercase(Locale.US)
                if (ascii.isEmpty()) null
                else {
                    // Control characters, non-ASCII characters and any of the listed delimiters
                    // make the host invalid.
                    for (c in ascii) if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) return null
                    ascii
                }
            } catch (e: IllegalArgumentException) { null }
        }

        @JvmStatic
        fun rangeUntil(start: Int, end: Int): IntRange {
            // An end of Int.MIN_VALUE would make end - 1 wrap around to Int.MAX_VALUE, so an empty
            // range is returned instead; rangeUntil(0, 3) is 0..2.
            return if (end <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(start, end - 1)
        }

        @JvmStatic
        fun toBooleanOrNull(element: Member): Boolean? {
            val content = element.content()
            return when {
                // Matching ignores case, so "TRUE" is true, while text such as "1" or "yes" gives
                // null.
                content.equals("true", ignoreCase = true) -> true
                content.equals("false", ignoreCase = true) -> false
                else -> null
            }
        }

        /** Emits every element received from the channel; when consume is set, the channel is cancelled afterwards. */
        @JvmStatic
        suspend fun emitAll(collector: FlowSink, channel: ChannelWrapper, consume: Boolean) {
            var failure: Throwable? = null
            try {
                val iterator = channel.channel.iterator()
                while (iterator.hasNext()) {
                    // hasNext stores the received element in iterator.result, so it is read
                    // directly and then reset to NO_RESULT so that a stale element is never
                    // emitted twice.
                    val element = iterator.result
                    if (element === ChannelMarkers.NO_RESULT) {
                        throw IllegalStateException("`hasNext()` has not been invoked")
                    }
                    iterator.result = ChannelMarkers.NO_RESULT
                    if (element === ChannelMarkers.CLOSED) {
                        // The CLOSED marker ends the loop by throwing the channel's receive
                        // exception rather than finishing normally.
                        throw iterator.channel.receiveException()
                    }
                    collector.emit(element)
                }
            } catch (e: Throwable) {
                failure = e
                // The failure is recorded only so that the finally block can pass it on to the
                // cancellation; it is still rethrown to the caller.
                throw e
            } finally {
                if (consume) {
                    // A normal finish cancels with null. A CancellationException is passed through
                    // as is, and any other failure is wrapped with that failure as its cause.
                    channel.cancel(failure?.let {
                        it as? CancellationException
                            ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
                    })
                }
            }
        }

        @JvmStatic
        fun throwNotOfType(name: String, element: Element): Unit {
            // This always throws; the message names the element's runtime class and the expected
            // kind.
            throw IllegalArgumentException("Element ${element::class} is not a $name")
        }
    }
}
