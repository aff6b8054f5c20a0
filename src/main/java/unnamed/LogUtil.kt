/*
 * Collects small stateless helpers for string building, logging, arithmetic and Compose calls,
 * plus two single-method callback implementations. The callbacks only delegate: the feature result
 * goes to FacebookSdk.e and stream creation goes to FileUtility.a. Most helpers take a
 * StringBuilder or build a new one; several ignore some parameters, and builder-taking helpers
 * mutate the caller's builder.
 */
package unnamed

import android.util.Log

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.vungle.ads.internal.util.FileUtility

import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.HashMap

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

class LogUtil : FileUtility.ObjectInputStreamProvider, FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        FacebookSdk.e(enabled)
    }

    @Throws(IOException::class)
    override fun provideObjectInputStream(inputStream: InputStream): ObjectInputStream {
        return FileUtility.a(inputStream)
    }

    companion object {
        @JvmStatic
        fun AppendLogAndStrings(builder: StringBuilder, str1: String, str2: String, str3: String, str4: String) {
            builder.append(str1)
            builder.append(str2)
            builder.append(str3)
            builder.append(str4)
        }

        @JvmStatic
        fun LogAppendBoolStr(builder: StringBuilder, bool: Boolean, tag: String) {
            builder.append(bool)
            DebugLog.i(tag, builder.toString())
        }

        @JvmStatic
        fun EncodeCheckLastBool(encoder: CompositeEncoder, encoderName: String, descriptor: SerialDescriptor, descriptorName: String, elementDescriptor: SerialDescriptor): Boolean {
            return encoder.shouldEncodeElementDefault(elementDescriptor, 0)
        }

        @JvmStatic
        fun scaleCoordinates(value: Float, x: Float, y: Float, z: Float): Float {
            return ((value - x) * y + z)
        }

        @JvmStatic
        fun ScaleCoordinatesInt(value: Int, x: Int, y: Int, z: Int): Int {
            return value * x / y + z
        }

        @JvmStatic
        fun <T> GetFromEndIndex(list: ArrayList<T>, int: Int): T? {
            return list[list.size - int]
        }

        @JvmStatic
        fun ConcatStr1(length: Int, str: String): String {
            return StringBuilder(length).append(str).toString()
        }

        @JvmStatic
        fun ConcatNumberStr1(length: String, str: Int): String {
            return StringBuilder(length).append(str).toString()
        }

        @JvmStatic
        fun ConcatStringAndStringBuilder(length: String, str1: Long, str2: String): String {
            return StringBuilder(length).append(str1).append(str2).toString()
        }

        @JvmStatic
        fun <T> ConcatBillingAndString(length: String, str: T): String {
            return StringBuilder(length).append(str).toString()
        }

        @JvmStatic
        fun ConcatStr(length: String, str1: String, str2: Char): String {
            return StringBuilder(length).append(str1).append(str2).toString()
        }

        @JvmStatic
        fun StringConcat3(str1: String, str2: String, str3: String): String {
            return str1 + str2 + str3
        }

        @JvmStatic
        fun MakeStringConcat(str1: String, str2: String, str3: String, str4: String, str5: String): String {
            return StringBuilder(str1).append(str2).append(str3).append(str4).append(str5).toString()
        }

        @JvmStatic
        fun AppendLogAndStringAfter(builder: StringBuilder, index: Int, str1: String, tag: String, str2: String): String {
            builder.append(index).append(str1).append(tag).append(str2)
            return builder.toString()
        }

        @JvmStatic
        fun StringToFormat(format: Array<Any?>, length: Int, start: String, end: String): String {
            return String.format(start, *format.copyOf(length))
        }

        @JvmStatic
        fun NewLogBuilderAndAppend(length: String, str1: Int, str2: String, number: Int, str3: String): StringBuilder {
            return StringBuilder(length).append(str1).append(str2).append(number).append(str3)
        }

        @JvmStatic
        fun NewLogBuilder(length: String, str1: String): StringBuilder {
            return StringBuilder()
        }

        @JvmStatic
        fun NewLogPrefix(length: String, str1: String, str2: String): StringBuilder {
            return StringBuilder(length).append(str1).append(str2)
        }

        @JvmStatic
        fun MakeStrings(length: String, str1: String, str2: String, str3: String, str4: String): StringBuilder {
            return StringBuilder(length).append(str1).append(str2).append(str3).append(str4)
        }

        @JvmStatic
        fun <T> iteratorWrapper(iterable: Iterable<T>, iterableName: String, transform: Function1<T, *>, transformName: String): Iterator<T> {
            // The names and the transform are ignored; this is just the iterable's own iterator.
            return iterable.iterator()
        }

        @JvmStatic
        fun NewLogBuilderAndCopy(builder: StringBuilder, index: Int, target: StringBuilder, str1: String, str2: String): StringBuilder {
            builder.append(index)
            target.append(builder.toString())
            target.append(str1)
            return StringBuilder(str2)
        }

        @JvmStatic
        fun ComposeWithCurrentPoint(key: Int, composer: Composer, index: Int, composable: Function2<Composer, Int, Unit>) {
            // Calls o with the key before calling j with the index and composable.
            composer.o(key)
            composer.j(index, composable)
        }

        @JvmStatic
        fun arg3Composabler2(changed: Int, content: ComposableLambdaImpl, updater: SkippableUpdater<*>, composer: Composer, key: Int) {
            // Invokes content with changed before calling composer.u with the key.
            content.invoke(updater, composer, changed)
            composer.u(key)
        }

        @JvmStatic
        fun composeFunSet(key1: Int, map: HashMap<Int, String>, value1: String, key2: Int, value2: String) {
            // If key1 equals key2, value2 overwrites value1.
            map[key1] = value1
            map[key2] = value2
        }

        @JvmStatic
        fun ErrorLog(e: Exception, builder: StringBuilder, tag: String) {
            // Logs at error level through android.util.Log, unlike the other helpers, which use
            // DebugLog.i.
            builder.append(e.toString())
            Log.e(tag, builder.toString())
        }

        @JvmStatic
        fun LogConcatStr(str1: String, str2: String, tag: String) {
            DebugLog.i(tag, StringBuilder(str1).append(str2).toString())
        }

        @JvmStatic
        fun ConcatLogInfoStr(builder: StringBuilder, str1: String, tag: String) {
            // The caller's builder keeps str1 after logging.
            DebugLog.i(tag, builder.append(str1).toString())
        }

        @JvmStatic
        fun ConcatLogInfoBool(length: String, str2: Boolean, tag: String) {
            DebugLog.i(tag, StringBuilder(length).append(str2).toString())
        }

        @JvmStatic
        fun ConcatStringListOf(builder: StringBuilder, index: Int, str1: String, str2: String, str3: String) {
            builder.append(index)
            builder.append(str1)
            builder.append(str2)
            builder.append(str3)
        }
    }
}
