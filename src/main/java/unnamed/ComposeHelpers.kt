/*
 * Collects stateless static helpers that each run a short fixed sequence: extending string
 * builders, making small maps, lists and bundles, forwarding to Compose composer calls in a set
 * order, and writing log lines through several SDK loggers. The object has no fields, so any state
 * lives in the builders, maps, composers or preferences passed in. @JvmStatic lets Java callers
 * reach each helper as a static method on ComposeHelpers.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import com.appvestor.adssdk.ads.manager.AdManager
import com.google.android.gms.measurement.internal.zzfr
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.ironsource.sdk.utils.Logger
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.ranges.IntProgression

// Small shared helpers for string building, Compose calls and SDK logging.
object ComposeHelpers {
    @JvmStatic
    fun appendThreeStrings(sb: StringBuilder, prefix: String, mid: String, suffix: String) {
        // The builder is changed in place and nothing is returned, so callers read sb afterward.
        sb.append(prefix).append(mid)
        sb.append(suffix)
    }

    @JvmStatic
    fun logAndCreateSdkLogger(prefix: String, mid: String, suffix: String, tag: String, value: String): com.ironsource.sdk.g.f {
        // The log text is the three parts joined with no separator; value goes only to the
        // returned object, never into the log line.
        Logger.i(tag, "$prefix$mid$suffix")
        return com.ironsource.sdk.g.f(value)
    }

    @JvmStatic
    fun startGroupAndCompose(key: Int, composer: ComposerImpl, obsolete: Int, block: Function2<Composer?, Int?, Unit?>) {
        composer.o(key)
        composer.j(obsolete, block)
    }

    @JvmStatic
    fun readCachedValue(anchor: ComposerImpl, key: Int, composable: Composer.Companion): Any? {
        anchor.u(key)
        val value = anchor.v()
        return value
    }

    @JvmStatic
    fun logIntInfo(label: String, value: Int, tag: String) {
        AppLogger.i(tag, "$label$value")
    }

    @JvmStatic
    fun invokeComposableAndEnd(invocation: Function2<Composer?, Int?, Unit?>, composer: Composer, key: Int?) {
        invocation.invoke(composer, key)
        composer.H()
        composer.p()
        composer.H()
        composer.H()
    }

    @JvmStatic
    fun logWarningMessage(arg: zzfr, message: String?) {
        arg.zzay().zzd().zza(message)
    }

    @JvmStatic
    fun logSecondaryMessage(arg: zzfr, message: String?) {
        arg.zzay().zzk().zza(message)
    }

    @JvmStatic
    fun invokeLambdaAndEnd(key: Int, target: ComposableLambdaImpl, middle: SkippableUpdater<*>, composer: ComposerImpl, parent: Int) {
        target.invoke(middle, composer, key)
        composer.u(parent)
    }

    @JvmStatic
    fun getExtraParameter(sdkContext: com.applovin.impl.sdk.j, key: String): Any? {
        // A key that is absent from the map yields null, the same as a key stored with a null
        // value.
        return sdkContext.i0().extraParameters[key]
    }

    @JvmStatic
    fun appendFloatAndChar(sb: StringBuilder, value: Float, suffix: Char): String {
        // Returns the builder's entire contents, not just the appended part: sb holding "w=" with
        // 1.5f and 'f' gives "w=1.5f".
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun createSingleEntryMap(key: String, value: String): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put(key, value)
        }
    }

    @JvmStatic
    fun appendAndSwapBuilder(source: StringBuilder, firstPart: String, dest: StringBuilder, secondPart: String, thirdPart: String): StringBuilder {
        // source keeps firstPart appended; dest gets a copy of source's full text and then
        // secondPart, and the returned builder is new and starts with thirdPart. Example: source
        // "a", parts "b", "c", "d" and an empty dest leave source "ab" and dest "abc", and return
        // a builder holding "d".
        source.append(firstPart)
        dest.append(source.toString())
        dest.append(secondPart)
        return StringBuilder(thirdPart)
    }

    @JvmStatic
    fun printAdLog(message: String, adUnitId: String, sdk: AdManager) {
        sdk.printLog("$message$adUnitId")
    }

    @JvmStatic
    fun toLowerWithLocale(default: Locale, prefix: String, mid: String, target: Locale, suffix: String): String {
        // lowercase is locale-sensitive: with a Turkish target, "I" becomes dotless "ı", while
        // Locale.ROOT gives "i".
        return mid.lowercase(target)
    }

    @JvmStatic
    fun putNewLinkedList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // Any list already stored under key is replaced; the returned list is the same instance
        // held in the map, so adds through it show up in the map.
        map.put(key, list)
        return list
    }

    @JvmStatic
    fun withProtobufTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor? {
        // The tag is attached as an AtProtobuf annotation property on the descriptor before the
        // builder is built into the result.
        return builder.withProperty(
            AtProtobuf.builder()
                .tag(tag)
                .build()
        ).build()
    }

    @JvmStatic
    fun createStringBundle(key: String?, value: String?): Bundle? {
        val bundle = Bundle()
        // A null value is stored as a null entry under key rather than being skipped.
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun addPlaceableWidth(placeable: Measurable, constraints: Long, result: ArrayList<Any?>, verticalOffset: Int, width: Int): Int {
        // The sum ignores what N produced: verticalOffset 10 and width 40 return 50.
        val measured = placeable.N(constraints)
        result.add(measured)
        return verticalOffset + width
    }

    @JvmStatic
    fun saveBooleanPreference(prefs: SharedPreferences, key: String, value: Boolean) {
        // commit writes to disk synchronously on the calling thread before returning, unlike
        // apply.
        prefs.edit().putBoolean(key, value).commit()
    }

    @JvmStatic
    fun appendBooleanAndSwapBuilder(source: StringBuilder, flag: Boolean, firstPart: StringBuilder, secondPart: String, thirdPart: String): StringBuilder {
        // Same flow as appendAndSwapBuilder but with a Boolean: source "x=" and true put "x=true"
        // followed by secondPart into firstPart, and a fresh builder holding thirdPart comes back.
        source.append(flag)
        firstPart.append(source.toString())
        firstPart.append(secondPart)
        return StringBuilder(thirdPart)
    }

    @JvmStatic
    fun endFourBooleans(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.U(first)
        composer.U(second)
        composer.U(third)
        composer.U(fourth)
    }

    @JvmStatic
    fun invokeWithBooleans(key: Int, block: Function2<ComposerImpl?, Int?, Unit?>, composer: ComposerImpl, flag1: Boolean, flag2: Boolean) {
        block.invoke(composer, key)
        composer.U(flag1)
        composer.U(flag2)
    }

    @JvmStatic
    fun appendLongAndChar(sb: StringBuilder, value: Long, suffix: Char): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun provideColor(value: Long, composedType: DynamicProvidableCompositionLocal<Color>): ProvidedValue<*> {
        // value is taken as the packed bits of a Compose Color, not as an ARGB int.
        return composedType.b(Color(value.toULong()))
    }

    @JvmStatic
    fun appendBooleanAndChar(sb: StringBuilder, flag: Boolean, suffix: Char): String {
        sb.append(flag)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map.put(key, list)
        return list
    }

    @JvmStatic
    fun createIntRangeIterator(start: Int, end: Int, step: Int): IntIterator? {
        // end is inclusive and step may be negative: (0, 10, 3) yields 0, 3, 6, 9, and (10, 0, -5)
        // yields 10, 5, 0. A step of zero throws IllegalArgumentException.
        return IntProgression.fromClosedRange(start, end, step).iterator()
    }

    @JvmStatic
    fun appendIntAndChar(sb: StringBuilder, value: Int, suffix: Char): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringAndChars(sb: StringBuilder, value: String, separator: Char, suffix: Char): String {
        sb.append(value)
        sb.append(separator)
        sb.append(suffix)
        return sb.toString()
    }
}
