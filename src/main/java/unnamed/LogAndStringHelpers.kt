/*
 * Gathers small static helpers that build strings, fold values into hash codes, size protobuf
 * varints and push assembled text to logger objects. Many helpers append to a caller-supplied
 * StringBuilder, so that builder keeps the added text after the call returns. The class also
 * implements two Firebase callback interfaces with minimal behavior: registrar processing passes
 * components through, and deferred handling does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "EXPOSED_PARAMETER_TYPE")
package unnamed

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.fragment.app.Fragment
import com.applovin.impl.sdk.p
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.protobuf.CodedOutputStream
import com.ironsource.mediationsdk.logger.IronLog
import kotlin.jvm.internal.FunctionImpl
import kotlinx.coroutines.internal.ContextScope

/**
 * Shared string-building, hashing and logging helpers.
 */
class LogAndStringHelpers : Deferred.DeferredHandler<Any>, ComponentRegistrarProcessor {
    /**
     * Returns the registrar's component list as is, with no filtering or wrapping.
     */
    override fun processRegistrar(registrar: ComponentRegistrar) = registrar.components

    /**
     * Ignores the provider; deferred availability triggers no work here.
     */
    override fun handle(provider: Provider<Any>?) {
    }

    companion object {

        @JvmStatic
        fun unsupportedOperation(function: FunctionImpl, value: Int): UnsupportedOperationException {
            function.checkArity(value)
            return UnsupportedOperationException()
        }

        @JvmStatic
        fun appendIntMessageVerbose(sb: StringBuilder, value: Int, message: String) {
            sb.append(value)
            AppLogger.i(message, sb.toString())
        }

        @JvmStatic
        fun appendColorAndMessageVerbose(color: Color, sb: StringBuilder, message: String) {
            sb.append(color)
            sb.append(message)
        }

        @JvmStatic
        fun appendThrowableMessageVerbose(e: Exception, sb: StringBuilder, message: String) {
            sb.append(e.message)
            AppLogger.i(message, sb.toString())
        }

        @JvmStatic
        fun appendListenerAndState(sb: StringBuilder, listener: MaxAdListener, logger: p, message: String) {
            sb.append(listener)
            logger.a(message, sb.toString())
        }

        @JvmStatic
        fun floatHashStep(value: Float, add: Int, multiplier: Int): Int {
            return (value.hashCode() + add) * multiplier
        }

        @JvmStatic
        fun intHashStep(value: Int, add: Int, multiplier: Int): Int {
            return (value.hashCode() + add) * multiplier
        }

        @JvmStatic
        fun appendUInt32Size(a: Int, b: Int, c: Int, d: Int): Int {
            return CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d
        }

        @JvmStatic
        fun addIntAndSumIndex(value: Int, list: ArrayList<Int>, increment: Int, current: Int): Int {
            list.add(value)
            return increment + current
        }

        @JvmStatic
        fun appendWithSeparator(sb: StringBuilder, first: String, separator: Char, second: String) {
            sb.append(first)
            sb.append(separator)
            sb.append(second)
        }

        @JvmStatic
        fun createScopeCanceller(scope: ContextScope, composer: ComposerImpl): CompositionScopedCoroutineScopeCanceller {
            val canceller = CompositionScopedCoroutineScopeCanceller(scope)
            composer.o(canceller)
            return canceller
        }

        @JvmStatic
        fun concatInsertBeforeAndAppend(prefix: String, first: Int, middle: String, second: Int): String {
            return StringBuilder(prefix)
                .append(first)
                .append(middle)
                .append(second).toString()
        }

        @JvmStatic
        fun insertBeforeAppendEnd(prefix: String, first: Int, middle: String, second: Int, last: String): String {
            return StringBuilder(prefix)
                .append(first)
                .append(middle)
                .append(second)
                .append(last).toString()
        }

        @JvmStatic
        fun getLong(prefix: String, value: Long): String {
            return StringBuilder(prefix)
                .append(value).toString()
        }

        @JvmStatic
        fun combineFloatAndSum(prefix: String, fragment: Fragment, suffix: String): String {
            return StringBuilder(prefix)
                .append(fragment)
                .append(suffix).toString()
        }

        @JvmStatic
        fun insertAfter(first: String, second: String): String {
            return first + second
        }

        @JvmStatic
        fun insertAfterTwoStrings(first: String, second: String, third: String): String {
            return StringBuilder(first)
                .append(second)
                .append(third).toString()
        }

        @JvmStatic
        fun insertAfterThreeStrings(first: String, second: String, third: String, fourth: String): String {
            return StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth).toString()
        }

        @JvmStatic
        fun appendLongAndReturn(sb: StringBuilder, value: Long, suffix: String): String {
            sb.append(value)
            sb.append(suffix)
            return sb.toString()
        }

        @JvmStatic
        fun appendWithStringStringAndReturn(sb: StringBuilder, value: Any?, suffix: String): String {
            sb.append(value)
            sb.append(suffix)
            return sb.toString()
        }

        @JvmStatic
        fun appendCharAndReturn(sb: StringBuilder, value: String, suffix: Char): String {
            sb.append(value)
            sb.append(suffix)
            return sb.toString()
        }

        @JvmStatic
        fun appendStringAndReturn(sb: StringBuilder, url: String, paramType: String, paramType2: String): String {
            sb.append(url)
            sb.append(paramType)
            sb.append(paramType2)
            return sb.toString()
        }

        @JvmStatic
        fun appendFourStringsAndReturn(sb: StringBuilder, first: String, second: String, third: String, fourth: String): String {
            sb.append(first)
            sb.append(second)
            sb.append(third)
            sb.append(fourth)
            return sb.toString()
        }

        @JvmStatic
        fun builderOf(first: String) = StringBuilder(first)

        @JvmStatic
        fun concat(first: String, second: String) = first + second

        @JvmStatic
        fun append(sb: StringBuilder, first: String, separator: Char, second: String) =
            appendWithSeparator(sb, first, separator, second)

        @JvmStatic
        fun newBuilder(first: String): StringBuilder {
            return StringBuilder().append(first)
        }

        @JvmStatic
        fun newBuilderOfTwo(first: String, second: String): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun createKeys(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            Key(first)
            Key(second)
            Key(third)
            Key(fourth)
            Key(fifth)
        }

        @JvmStatic
        fun appendAdManagerAdapter(args: StringBuilder, message: String, adapter: GoogleAdManagerMediationAdapter) {
            args.append(message)
            adapter.log(args.toString())
        }

        @JvmStatic
        fun appendGoogleAdapter(args: StringBuilder, message: String, adapter: GoogleMediationAdapter) {
            args.append(message)
            adapter.log(args.toString())
        }

        @JvmStatic
        fun appendTwoIronLogVerbose(args: StringBuilder, message: String, formatter: String, ironLog: IronLog) {
            args.append(message)
            args.append(formatter)
            ironLog.verbose(args.toString())
        }


    }
}
