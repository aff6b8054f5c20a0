/*
 * Gathers small JVM helpers: unsigned reinterpretation of signed integers, string building,
 * logging through several loggers, hash combining, formatting and view inflation. The class itself
 * also serves as a no-op TransportScheduleCallback and as an identity VisualTransformation. All
 * companion members are @JvmStatic and the companion holds no fields of its own. The StringBuilder
 * helpers mutate the builder they are given, so its content keeps growing across calls.
 */
package unnamed

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.recyclerview.widget.RecyclerView
import com.calldorado.CalldoradoApplication
import com.calldorado.ui.settings.SettingsActivity
import com.google.android.datatransport.TransportScheduleCallback
import com.huawei.hms.audioeditor.sdk.util.SmartLog
import java.util.Arrays
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

class FormatUtils : TransportScheduleCallback, VisualTransformation {

    /**
     * The exception is ignored, so a failed transport schedule leaves no trace here.
     */
    override fun onSchedule(e: Exception?) {
        // Do nothing.
    }

    /**
     * Returns the text unchanged with the identity offset mapping, so cursor and selection offsets
     * map one to one.
     */
    override fun filter(string: AnnotatedString): TransformedText {
        return TransformedText(string, OffsetMapping.Identity)
    }

    companion object {


        /**
         * Reinterprets the bits rather than clamping, e.g. a Byte of -1 reaches the function as
         * 255u; the function's result is passed through.
         */
        @JvmStatic
        fun Byte.invokeUByte(function: (UByte) -> Any?): Any? {
            return function(this.toUByte())
        }


        /**
         * A Short of -1 reaches the function as 65535u.
         */
        @JvmStatic
        fun Short.invokeUShort(function: (UShort) -> Any?): Any? {
            return function(this.toUShort())
        }


        /**
         * An Int of -1 reaches the function as 4294967295u.
         */
        @JvmStatic
        fun Int.invokeUInt(function: (UInt) -> Any?): Any? {
            return function(this.toUInt())
        }


        /**
         * A Long of -1 reaches the function as 18446744073709551615u.
         */
        @JvmStatic
        fun Long.invokeULong(function: (ULong) -> Any?): Any? {
            return function(this.toULong())
        }



        /**
         * StringBuilder appends a null String as the text "null", so "a".concat(null) gives
         * "anull".
         */
        @JvmStatic
        fun String.concat(other: String?): String {
            val sb = StringBuilder(this)
            sb.append(other)
            return sb.toString()
        }


        /**
         * Builds receiver, number and suffix in order, e.g. "x".concatWithInt(5, "y") gives "x5y".
         */
        @JvmStatic
        fun String.concatWithInt(middle: Int, last: String?): String {
            val sb = StringBuilder(this)
            sb.append(middle)
            sb.append(last)
            return sb.toString()
        }


        /**
         * The Uri is appended through its string form; a null Uri is appended as "null".
         */
        @JvmStatic
        fun String.concatUri(other: Uri?): String {
            val sb = StringBuilder(this)
            sb.append(other)
            return sb.toString()
        }


        /**
         * Appends to the receiver itself, so the caller's builder keeps both pieces after the
         * call.
         */
        @JvmStatic
        fun StringBuilder.appendTwoStrings(prefix: String?, suffix: String?): String {
            this.append(prefix)
            this.append(suffix)
            return this.toString()
        }


        @JvmStatic
        fun StringBuilder.appendIntAndString(value: Int, suffix: String?): String {
            this.append(value)
            this.append(suffix)
            return this.toString()
        }


        /**
         * A null exception message is appended as "null"; the builder passed in is changed.
         */
        @JvmStatic
        fun appendMessage(e: Exception, builder: StringBuilder): String {
            builder.append(e.message)
            return builder.toString()
        }


        /**
         * Appends the RecyclerView's own exceptionLabel() text to the given builder and returns
         * the whole content.
         */
        @JvmStatic
        fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
            builder.append(view.exceptionLabel())
            return builder.toString()
        }


        /**
         * Returns the builder itself, not a String, so callers can keep appending to it.
         */
        @JvmStatic
        fun buildIntString(prefix: String, value: Int, suffix: String?): StringBuilder {
            val sb = StringBuilder(prefix)
            sb.append(value)
            sb.append(suffix)
            return sb
        }


        @JvmStatic
        fun buildLongString(prefix: String, value: Long, suffix: String?): StringBuilder {
            val sb = StringBuilder(prefix)
            sb.append(value)
            sb.append(suffix)
            return sb
        }


        /**
         * Uses the receiver's context for the inflater but inflates into the separate parent
         * argument; when attachToParent is true and parent is not null, LayoutInflater returns
         * parent rather than the new layout root.
         */
        @JvmStatic
        fun ViewGroup.inflateView(layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): View {
            return LayoutInflater.from(this.context).inflate(layoutId, parent, attachToParent)
        }


        @JvmStatic
        fun setTextColorFromSettings(activity: SettingsActivity, view: TextView) {
            view.setTextColor(CalldoradoApplication.r(activity).q().i())
        }


        /**
         * Position counts from the end starting at 1: for a list of 3, position 1 reads index 2;
         * position 0 or anything above size throws.
         */
        @JvmStatic
        fun List<*>.listFromEnd(position: Int): Any? {
            return this[this.size - position]
        }


        /**
         * Builds a mutable property reference from the owner class, property name, JVM signature
         * and flags.
         */
        @JvmStatic
        fun createMutablePropertyReference(
            owner: Class<*>,
            name: String,
            signature: String,
            flags: Int,
            reflectionFactory: ReflectionFactory
        ): MutablePropertyReference1Impl {
            val mutablePropertyReference1Impl = MutablePropertyReference1Impl(owner, name, signature, flags)

            return mutablePropertyReference1Impl
        }


        /**
         * Joins tag and message into one string and passes it to logger.a as the second argument,
         * with format as the first.
         */
        @JvmStatic
        fun logPairWith(
            tag: String,
            message: String?,
            logger: com.applovin.impl.sdk.p,
            format: String?,
        ) {
            logger.a(format, StringBuilder(tag).append(message).toString())
        }


        /**
         * The message argument becomes the Log.e tag, and the builder plus the exception message
         * becomes the logged text.
         */
        @JvmStatic
        fun logError(exception: Exception, builder: StringBuilder, message: String?) {
            builder.append(exception.message)
            val logMessage = builder.toString()
            Log.e(message, logMessage)
        }


        /**
         * Same joining as logPairWith, but the pair is handed to the static pc.d instead of a
         * logger instance.
         */
        @JvmStatic
        fun logPair(
            tag: String,
            message: String?,
            format: String?,
        ) {
            com.applovin.impl.pc.d(format, StringBuilder(tag).append(message).toString())
        }


        /**
         * Arrays.copyOf keeps the first length arguments and pads with nulls if length exceeds the
         * array, e.g. args [1, 2, 3] with length 2 and "%d-%d" gives "1-2"; a null locale means no
         * localization.
         */
        @JvmStatic
        fun formatLocalized(
            args: Array<Any?>,
            length: Int,
            locale: Locale?,
            s: String,
            text: String?,
        ): String {
            return String.format(locale, s, *Arrays.copyOf(args, length))
        }


        /**
         * One step of a hash chain that overflows silently: for "a" (hash 97), suffix 0 and
         * multiplier 31 the result is 3007.
         */
        @JvmStatic
        fun combineStringHash(prefix: String, suffix: Int, multiplier: Int): Int {
            return (prefix.hashCode() + suffix) * multiplier
        }


        /**
         * A Long hashes as its high and low 32 bits XORed, so 5L gives 5 and (5 + 1) * 31 gives
         * 186.
         */
        @JvmStatic
        fun combineLongHash(prefix: Long, suffix: Int, multiplier: Int): Int {
            return (prefix.hashCode() + suffix) * multiplier
        }


        /**
         * Computes exactly what combineStringHash computes.
         */
        @JvmStatic
        fun mixStringHash(prefix: String, suffix: Int, multiplier: Int): Int {
            return (prefix.hashCode() + suffix) * multiplier
        }


        /**
         * Booleans hash to 1231 for true and 1237 for false, so true with suffix 0 and multiplier
         * 31 gives 38161.
         */
        @JvmStatic
        fun combineBooleanHash(prefix: Boolean, suffix: Int, multiplier: Int): Int {
            return (prefix.hashCode() + suffix) * multiplier
        }


        /**
         * Milliseconds since the epoch, read from a freshly created Date.
         */
        @JvmStatic
        fun currentTime(): Long {
            return Date().time
        }



        /**
         * The message argument goes first and the builder text with the exception message second
         * to a_2.c.
         */
        @JvmStatic
        fun logSecureError(e: Exception, builder: StringBuilder, message: String?) {
            builder.append(e.message)
            com.huawei.secure.android.common.activity.a_2.c(message, builder.toString())
        }


        /**
         * SmartLog.e receives the message argument as its tag and the builder plus exception
         * message as the text.
         */
        @JvmStatic
        fun logSmartError(e: Exception, builder: StringBuilder, message: String?) {
            builder.append(e.message)
            SmartLog.e(message, builder.toString())
        }
    }
}
