/*
 * Collects unrelated top-level helpers that compile into one multifile JVM class: ASCII case
 * conversion, analytics event builders on MyZoneAnalytics, Kotlin reflection helpers for
 * inline-class unboxing and name rendering, a coroutine resume routine, reflective allocation and
 * DTO-to-model mappers. Each analytics function starts from buildAnalyticsMap, fills keys and
 * hands the map to trackAction or trackPage, and does nothing when analytics is null. The
 * reflection helpers chain together: getUnderlyingType finds a receiver type, getJavaClass
 * resolves its class, and getUnboxMethod fetches the method that unboxInlineValue invokes. Only
 * NoOpCallbacks.names holds shared mutable state.
 */
@file:JvmName("ConversionUtilsKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmMultifileClass

package app.analytics

import android.content.Context
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundStatic
import kotlin.reflect.jvm.internal.calls.Caller
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller
import com.cyratra.android.utils.d
import comparison.EqualityComparator
import app.share.KeyValueStore
import consumers.QualifiedNameConsumer
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.biwenger.remote.dto.OnLiveLocalOrVisitorTeamDTO
import es.braratra.biwenger.remote.dto.basket.BasketChronicleOnlivePLayerDTO
import es.braratra.biwenger.remote.dto.resultDTO.StageDTO
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import es.braratra.sdosproject.constants.NewsViewTypeEnum
import handlers.QualifiedNameHandler
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated
import listeners.QualifiedNameListener
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.FqName
import app.newsdetail.model.NewsVO
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.toJavaClass
import sport.BasketChroniclePlayer
import app.sport.model.OnLiveLocalOrVisitorTeamBO as OnLiveTeam
import app.sport.model.ScoreBO
import app.sport.model.Stage
import states.CompletionState
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import app.util.AppUtils
import java.lang.reflect.Method
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import java.io.ObjectStreamClass
import kotlin.coroutines.Continuation

/**
 * A first pass looks for any lowercase ASCII letter, so a string with none is returned as the same
 * instance with no copy made.
 */
fun String.toUpperAscii(): String {
    var foundLowerCase = false

    for (i in this.indices) {
        if (this[i] in 'a'..'z') {
            foundLowerCase = true
            break
        }
    }
    if (!foundLowerCase) return this
    val chars: CharArray = this.toCharArray()
    for (i in chars.indices) {
        // only ASCII letters are flipped, other characters stay as they are
        if (chars[i] in 'a'..'z') {
            // ASCII upper and lower case differ only in bit 0x20, so clearing it turns 'a' (97)
            // into 'A' (65).
            chars[i] = (chars[i].code xor 0x20).toChar()
        }
    }
    return String(chars)
}
fun MyZoneAnalytics.sendAlertEvent(actionKey: String, alertType: String, alertDate: String?) {
    // Each non-empty value is prefixed with analyticsKey and a colon, so a key of k and an
    // alertType of goles give k:goles; an empty or null input stays empty. Both strings are built
    // before the null check on analytics.
    val alertDateFormatted = if (alertDate.isNullOrEmpty()) "" else "${this.analyticsKey}:$alertDate"
    val alertTypeFormatted = if (alertType.isEmpty()) "" else "${this.analyticsKey}:$alertType"
    val analytics = this.analytics ?: return
    val data = buildAnalyticsMap()

    data["a.action"] = actionKey
    data["nordetor.tipoalerta"] = alertTypeFormatted
    data["nordetor.alertapartidos"] = alertDateFormatted
    // The interest key is sent empty for every action except the two notification toggles, which
    // leave it out of the map.
    if (actionKey != "nordetor.notificacionON" && actionKey != "nordetor.notificacionOFF") {
        data["nordetor.interes"] = ""
    }

    // The map from buildAnalyticsMap must be a HashMap at runtime, or this cast throws
    // ClassCastException.
    analytics.trackAction(actionKey, data as HashMap<String, String>)
}
/**
 * The extension below compiles to the same JVM signature as this function, so a separate JVM name
 * is needed to avoid a clash.
 */
@JvmName("sendSettingsButtonEventOf")
fun sendSettingsButtonEvent(analytics: MyZoneAnalytics, buttonText: String) = analytics.sendSettingsButtonEvent(buttonText)

fun MyZoneAnalytics.sendSettingsButtonEvent(buttonText: String) {
    val analytics = this.analytics ?: return

    val data = buildAnalyticsMap().apply {
        this["nordetor.nombredelapagina"] = "ajustes:portada"
        this["nordetor.pagetitle"] = "ajustes"
        this["a.action"] = "nordetor.clickboton"
        this["nordetor.subseccion"] = "ajustes>home"
        this["nordetor.nombreboton"] = buttonText
        // the follow limit is always empty here, so it is never sent
        if ("".isNotEmpty()) {
            this["nordetor.limiteseguidos"] = "mizona:"
        }
    }

    // The action key is read back from the map, where it was just set, so the non-null assertion
    // holds.
    analytics.trackAction(data["a.action"]!!, data as HashMap<String, String>)

}
fun MyZoneAnalytics.sendInterestEvent(actionKey: String) {
    val analytics = this.analytics ?: return
    val data = buildAnalyticsMap().apply {
        this["a.action"] = actionKey
        if (actionKey != "nordetor.notificacionON" && actionKey != "nordetor.notificacionOFF") {
            // Unlike sendAlertEvent, the interest key here carries analyticsKey itself, with no
            // prefix and no value after it.
            this["nordetor.interes"] = this@sendInterestEvent.analyticsKey
        }
        this["nordetor.nombreaviso"] = ""
        this["nordetor.nombreboton"] = ""
        // the follow limit is always empty here, so it is never sent
        if ("".isNotEmpty()) {
            this["nordetor.limiteseguidos"] = ""
        }
    }
    analytics.trackAction(actionKey, data as HashMap<String, String>)

}
fun MyZoneAnalytics.sendPageView(context: Context) {
    // The page view carries only the keys from buildAnalyticsMap; when analytics is null nothing
    // is sent.
    this.analytics?.trackPage(this.buildAnalyticsMap() as HashMap<String, String>, false, context)
}
/**
 * Returns true when upper is lower plus a nullable marker. For lower Int, both Int? and (Int)?
 * match: the first through removing every question mark, the second through the bracketed form.
 */
fun isNullableVariantOf(lower: String, upper: String): Boolean = lower == upper.replace("?", "") || (upper.endsWith("?") && "$lower?" == upper) || "($lower)?" == upper


 /**
  * Interface is checked first because interfaces also carry the abstract modifier, so this order
  * decides which message is thrown.
  */
 fun ensureInstantiable(c: Class<*>) {
    val modifiers = c.modifiers
    if (java.lang.reflect.Modifier.isInterface(modifiers)) {
        throw UnsupportedOperationException("Interface can't be instantiated! Interface name: " + c.name)
    }
    if (java.lang.reflect.Modifier.isAbstract(modifiers)) {
        throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + c.name)
    }
}

/**
 * Throws on the first null found, naming its index; an empty array passes.
 */
public inline fun Array<out Any?>.requireNonNullElements() { for ((index, element) in this.withIndex()) { if (element == null) { throw NullPointerException("at index " + index) } } }

fun Any?.unboxInlineValue(descriptor: CallableDescriptor): Any? {
    var value = this
    // The underlying property of an inline class is skipped, because its value is already unboxed.
    if (!(descriptor is PropertyDescriptor && InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass(descriptor))) {
        descriptor.getUnderlyingType()?.let { underlyingType ->
            val javaClass = underlyingType.getJavaClass()
            if (javaClass != null) {
                // Invokes the inline class's unbox method with the value as receiver and yields
                // the wrapped underlying value; if no Java class resolves, the value passes
                // through unchanged.
                value = javaClass.getUnboxMethod(descriptor).invoke(value)
            }
        }
    }
    return value
}

/**
 * The value is wrapped unless the descriptor is not the underlying getter and no parameter, return
 * type or receiver type is an inline class. A BoundStatic is returned as is in that case.
 */
internal inline fun <M : java.lang.reflect.Member?> Caller<M>.wrapValueParameterCheck(descriptor: FunctionDescriptor, direct: Boolean): Caller<M> {
    // Wrapping is skipped only when every check fails in turn: not the underlying getter, no
    // inline-class parameter, no inline-class return type and no inline-class receiver type.
    if (!InlineClassesUtilsKt.isGetterOfUnderlyingPropertyOfValueClass(descriptor)
            && descriptor.valueParameters.none { InlineClassesUtilsKt.isInlineClassType(it.type) }) {
        val returnType = descriptor.returnType
        if (returnType == null || !InlineClassesUtilsKt.isInlineClassType(returnType)) {
            if (this is BoundStatic) return this
            val underlyingType = descriptor.getUnderlyingType()
            if (underlyingType == null || !InlineClassesUtilsKt.isInlineClassType(underlyingType)) return this
        }
    }
    return ValueClassAwareCaller(descriptor, this, direct)
}

@Throws(Exception::class)
public inline fun Double.roundToTwoDecimals(): Double {
    try {
        // Locale.US ensures a dot as the decimal separator and no grouping, so parseDouble can
        // read the output: 1234.5 formats as 1234.50 rather than 1,234.50. With half-up rounding,
        // 3.14159 becomes 3.14.
        val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.US)
        numberFormat.maximumFractionDigits = 2
        numberFormat.minimumFractionDigits = 2
        numberFormat.isGroupingUsed = false
        numberFormat.roundingMode = RoundingMode.HALF_UP
        return java.lang.Double.parseDouble(numberFormat.format(this))
    } catch (e: Throwable) {
        d.g("g", "Unable to round double number")
        throw Exception("Unable to round double number")
    }
}

fun CallableDescriptor.getUnderlyingType(): KotlinType? {
    // An extension receiver wins over a dispatch receiver. With no dispatch receiver the result is
    // null, a constructor uses its dispatch receiver's type, and any other member uses its
    // containing class's default type, or null when the container is not a class.
    val extensionReceiver = extensionReceiverParameter
    val dispatchReceiver = dispatchReceiverParameter
    return when {
        extensionReceiver != null -> extensionReceiver.type
        dispatchReceiver == null -> null
        this is ConstructorDescriptor -> dispatchReceiver.type
        else -> (containingDeclaration as? ClassDescriptor)?.defaultType
    }
}

/**
 * Inline classes expose unboxing through a declared method named unbox-impl; its absence is
 * reported as an internal reflection error naming the class and descriptor.
 */
inline fun Class<*>.getUnboxMethod(descriptor: CallableDescriptor): Method = try { getDeclaredMethod("unbox-impl") } catch (e: NoSuchMethodException) { throw KotlinReflectionInternalError("No unbox method found in inline class: $this (calling $descriptor)") }

public fun Int.isOneOrTwo(): Boolean = this == 1 || this == 2

fun isListNullOrEmpty(list: List<*>?): Boolean = list == null || list.isEmpty()

public inline val PropertyDescriptor.hasNoGetter: Boolean
    get() = getter == null

fun EqualityComparator.completeAndGetState(): CompletionState {
    // Always reports DONE once complete returns; an exception from complete propagates and no
    // state is returned.
    complete()
    return CompletionState.DONE
}

@Throws(Exception::class)
public fun <T : Any> Class<T>.allocateWithoutConstructor(): T {
    var allocatedResult: Any? = null
    try {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val f = unsafeClass.getDeclaredField("theUnsafe")
        f.setAccessible(true)
        val unsafe = f.get(null)
        val allocateInstance = unsafeClass.getMethod("allocateInstance", Class::class.java)
        ensureInstantiable(this)
        allocatedResult = allocateInstance.invoke(unsafe, this)
    }
    catch (e: Exception) {
        d.f("g", "Failed to allocate by using allocateInstance")

    }
    if (allocatedResult == null) {
        try {
            val method = ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
            method.setAccessible(true)
            // The id requested is that of Object's constructor, which is then passed with the
            // target class to newInstance.
            val constructorId = method.invoke(null, Any::class.java) as Int
            val newInstance = ObjectStreamClass::class.java.getDeclaredMethod("newInstance", Class::class.java, Int::class.javaPrimitiveType)
            newInstance.setAccessible(true)
            ensureInstantiable(this)
            allocatedResult = newInstance.invoke(null, this, constructorId)
        }
        catch (e: Exception) {
            d.f("g", "Failed to allocate by using newInstance of ObjectStreamClass")
        }

    }
    // The cast to T is unchecked.
    return if (allocatedResult == null) throw Exception("Cannot allocate ${this}") else allocatedResult as T
}
fun createTextItem(text: String): NewsVO {
    // Builds a news item of the INFO_PREVIOUS_HATBAND view type that only sets the front title to
    // the given text.
    return NewsVO(NewsViewTypeEnum.INFO_PREVIOUS_HATBAND).apply {
        titleFront = text
    }
}

/**
 * Wraps the name in backticks when it is a keyword or has any character that is not a letter,
 * digit or underscore, so a b becomes `a b`.
 */
fun Name.renderIdentifier(): String =
       if (asString() in KeywordStringsGenerated.KEYWORDS || asString().any { !Character.isLetterOrDigit(it) && it != '_' }) "`${asString()}`" else asString()

/**
 * Joins rendered names with dots; an empty list gives an empty string.
 */
fun List<Name>.joinNames(): String =
    fold(StringBuilder()) { acc, name ->
        if (acc.isNotEmpty()) acc.append(".")
        acc.append(name.renderIdentifier())
    }
.toString()

/**
 * Strips each prefix and compares the remainders. With lower a.b.Foo, upper a.b.Foo? and both
 * prefixes a.b., the remainders Foo and Foo? form a nullable pair, so a folded prefix x. gives
 * x.Foo!. Equal remainders give x.Foo with no mark, and a missing prefix or unrelated remainders
 * give null.
 */
public fun renderCommonPrefixDiff(
    lowerRendered: String,
    lowerPrefix: String,
    upperRendered: String,
    upperPrefix: String,
    foldedPrefix: String
): String? {
    if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
        val lowerDiff = lowerRendered.substring(lowerPrefix.length)
        val upperDiff = upperRendered.substring(upperPrefix.length)
        val folded = "$foldedPrefix$lowerDiff"
        return when {
            lowerDiff == upperDiff -> folded
            isNullableVariantOf(lowerDiff, upperDiff) -> "$folded!"
            else -> null
        }
    }
    return null
}
internal fun <T> DispatchedTask<T>.dispatchResume(delegate: Continuation<T>, useMode: Boolean) {
    // The state is taken once and then turned into a success or failure Result, so both branches
    // resume with the same outcome.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result: Result<T> = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult(state))
    if (useMode) {
        // In this mode the delegate must be a DispatchedContinuation, or the cast throws.
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        val context = continuation.context
        // resume with the dispatched continuation's thread context installed
        val oldValue = updateThreadContext(context, dispatched.countOrElement)
        // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched completion is
        // registered.
        val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            continuation.resumeWith(result)
        } finally {
            // The old context is restored here unless an undispatched completion exists and its
            // clearThreadContext returns false.
            if (undispatched == null || undispatched.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}


fun StageDTO.toStageVo(): Stage{
    // Copies order, day, name and slug into a Stage in the same positions.
    return Stage(
            this.order ,
            this.day ,
            this.name ,
            this.slug)
}
fun Map<String, BasketChronicleOnlivePLayerDTO>.toPlayerMap(): LinkedHashMap<String, BasketChroniclePlayer> {
    // A linked map keeps the receiver's key iteration order in the result. getValue cannot fail
    // here, because each key comes from keys.
    val _players = linkedMapOf<String, BasketChroniclePlayer>()
    keys.forEach {
        val player = this.getValue(it)
        _players[it] = BasketChroniclePlayer(
                player.name,
                player.time,
                player.points,
                player.value
        )
    }
    return _players
}
fun OnLiveLocalOrVisitorTeamDTO.toTeamScore(): OnLiveTeam{
    // A null score stays null, so the team is built without a ScoreBO.
    val score = this.score?.let { ScoreBO(it.goals,it.penalties) }
    return OnLiveTeam(
            this.id,
            this.name,
            this.emblem,
            score
    )
}
fun KotlinType.getJavaClass(): Class<*>? {
    val classifier = constructor.declarationDescriptor
    val jClass = classifier.toJavaClass() ?: return null
    // A non-nullable type keeps its class. A nullable one keeps it only when its unsubstituted
    // underlying type exists and is neither nullable nor primitive; otherwise the result is null.
    if (!TypeUtils.isNullableType(this)) return jClass
    val baseClassType = InlineClassesUtilsKt.unsubstitutedUnderlyingType(this) ?: return null
    return if (TypeUtils.isNullableType(baseClassType) || KotlinBuiltIns.isPrimitiveType(baseClassType)) null else jClass
}
/**
 * A null receiver, a non-class descriptor or a class that is not inline gives null.
 */
fun DeclarationDescriptor?.toJavaClass(): Class<*>? =
    when (this) {
        is ClassDescriptor -> when {
            InlineClassesUtilsKt.isInlineClass(this) -> toJavaClass() ?: throw KotlinReflectionInternalError(
                    "Class object for the class ${this.name} cannot be found (classId=${DescriptorUtilsKt.getClassId(this)})"
            )
            else -> null
        }
        else -> null
    }
public fun String.toLowerAscii(): String {
    var foundUpperCase = false
    // As in toUpperAscii, a string without uppercase ASCII letters is returned unchanged and
    // uncopied; otherwise A (65) becomes a (97) by flipping bit 0x20.
    for (i in 0 until length) {
        if (this[i] in 'A'..'Z') {
            foundUpperCase = true
            break
        }
    }
    if (!foundUpperCase) return this
    val chars = toCharArray()
    for (i in chars.indices) {
        // only ASCII letters are flipped, other characters stay as they are
        if (chars[i] in 'A'..'Z') {
            chars[i] = (chars[i].code xor 0x20).toChar()
        }
    }
    return String(chars)
}

/**
 * Implements all three callback interfaces with an accept that does nothing. The secondary
 * constructor ignores its id.
 */
class NoOpCallbacks() : QualifiedNameConsumer, QualifiedNameHandler, QualifiedNameListener {
    constructor(id: Int) : this()

    override fun accept(name: FqName) {}

    companion object {
        /**
         * JvmField exposes this as a static mutable field on the class, shared by every instance
         * and starting as null.
         */
        @JvmField
        var names: Array<String>? = null
    }
}
