/*
 * Gathers several unrelated helpers in one class: parsing settings JSON into SettingsData, mapping
 * Kotlin types to JVM types with their substitution and projection helpers, choosing an encodation
 * mode by scoring upcoming characters, converting remote DTOs into match, competition and score
 * models, formatting dates and times, hex and SHA-256 conversion, and opening links in a Custom
 * Tab. Apart from the two interface methods, everything sits in the companion object and keeps no
 * state of its own; the exception is getAnalyticsInstance, which creates the shared
 * PlayerAnalytics once under its lock. mapType is the centre of the type code: it rewrites suspend
 * function types, intersections, inline classes, type parameters and aliases, then calls itself on
 * the result, and calls the TypeWriter for each built-in or class result. computeBreakPosition
 * depends on computeMinCeil to fill arrays that the caller owns and zeroes.
 */
package settings

import analytics.PlayerAnalytics
import analytics.PlayerAnalyticsCompanion
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.arch.core.util.Function
import androidx.browser.customtabs.CustomTabsIntent
import annotations.Annotations
import binding.ViewBinder
import browser.CustomTabsPackages
import builtins.FakeContinuation
import builtins.FunctionTypes
import builtins.KotlinBuiltIns
import builtins.SpecialClassNames
import builtins.StandardNames
import calendar.CalendarMatch
import calendar.CalendarMatchTeam
import callbacks.TypeWriter
import com.google.gson.internal.h_2
import competition.Competition
import descriptorimpl.AbstractTypeParameterDescriptor
import descriptorimpl.TypeParameterDescriptorImpl
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ClassifierDescriptor
import descriptors.ClassifierDescriptorWithTypeParameters
import descriptors.DeclarationDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import enums.VarianceOrdinals
import errortypes.ErrorUtils
import es.braratra.biwenger.remote.dto.CompetitionDTO
import es.braratra.biwenger.remote.dto.squad.ScoresLocalOrVisitor
import es.braratra.comments.R
import es.braratra.intermediate_team_pages.data.models.CalendarMatchDTO
import es.braratra.intermediate_team_pages.data.models.MatchDto
import inlineclasses.InlineClassMapping
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import types.javaattributes.JavaTypeAttributes
import json.JsonValue
import jvmannotations.JvmAnnotationNames
import jvmnames.JvmClassName
import jvmnames.JvmPrimitiveType
import kotlin.NoWhenBranchMatchedException
import localization.LocaleDefaults
import logging.ErrorLogger
import names.SpecialNames
import org.json.JSONException
import org.json.JSONObject
import platform.JavaClassMap
import app.model5.Priorities
import app.results.PrioritiesVo
import javax.inject.Provider
import resolve.DescriptorChecks
import resolve.InlineClasses
import resolveutil.DescriptorUtils
import scores.ScoresLocalOrVisitorAttributes
import scores.ScoresLocalOrVisitorModel
import settingsmodel.AppSettings
import settingsmodel.FeatureSettings
import settingsmodel.SessionSettings
import settingsmodel.SettingsData
import time.TimeProvider
import app.tracking2.AnalyticsTracker
import typechecker.ClassicTypeSystem
import typechecker.TypeChecker
import typemapping.DefaultTypeMappingConfiguration
import typemapping.JvmType
import typemapping.JvmTypeFactory
import typemapping.TypeMappingConfiguration
import typemapping.TypeMappingMode
import types.FlexibleType
import types.FlexibleTypeWithEnhancement
import types.IntersectionTypeConstructor
import types.KotlinType
import types.KotlinTypeFactory
import types.MapTypeSubstitution
import types.SimpleType
import types.SimpleTypeWithEnhancement
import types.StarProjectionImpl
import types.TypeAttributes
import types.TypeConstructor
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeReplacement
import types.TypeSubstitution
import types.TypeSubstitutor
import types.TypeUsage
import types.TypeUtils
import types.TypeWithEnhancement
import types.UnwrappedType
import types.WrappedTypeSubstitution
import writers.TypeWriters

/**
 * Implements four interfaces at once: apply turns a list into a JsonValue, and buildFromJson turns
 * a settings JSON object into SettingsData; the companion object holds the static helpers that the
 * rest of the code calls.
 */
class AppUtils : SettingsJsonTransform, Provider, ViewBinder, Function<Any?, Any?> {

    /**
     * The cast accepts null and passes it on to fromList; any non-null input that is not a List
     * throws ClassCastException before fromList runs.
     */
    override fun apply(input: Any?): Any? =
        JsonValue.fromList(input as List<*>?)

    /**
     * The "app", "session" and "features" objects and the four app strings are required, so
     * getJSONObject or getString throws JSONException when any of them is missing. Every other key
     * falls back to a default: cache_duration 3600, max_custom_exception_events 8, collect_reports
     * true, update_required false.
     */
    @Throws(JSONException::class)
    override fun buildFromJson(timeProvider: TimeProvider, json: JSONObject): SettingsData {
        json.optInt("settings_version", 0)
        // cache_duration is read in seconds; it is only turned into milliseconds when expires_at
        // is absent.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val app = json.getJSONObject("app")
        // status, url, reports_url and ndk_reports_url are read with getString, so a missing or
        // null value throws and no partial AppSettings is built.
        val appSettings = AppSettings(
            0,
            0,
            app.getString("status"),
            app.getString("url"),
            app.getString("reports_url"),
            app.getString("ndk_reports_url"),
            null,
            app.optBoolean("update_required", false)
        )
        val sessionSettings = SessionSettings(
            json.getJSONObject("session").optInt(
                "max_custom_exception_events",
                8
            )
        )
        val featureSettings = FeatureSettings(
            json.getJSONObject("features")
                .optBoolean("collect_reports", true)
        )
        // An explicit expires_at is used exactly as given. Without it, expiry is now plus the
        // cache duration in milliseconds; the multiplication runs in Long, so large durations do
        // not overflow Int. With the default of 3600 the result is currentTimeMillis + 3,600,000.
        val optLong = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            (cacheDuration.toLong() * 1000L) + System.currentTimeMillis()
        }
        return SettingsData(optLong, appSettings, sessionSettings, featureSettings)
    }

    companion object {
        /**
         * Returns true when at least one upper bound of the parameter mentions the parameter's own
         * type constructor. When a constructor is passed, that bound's own constructor must also
         * equal it. For T : Comparable<T> with constructor null, the bound Comparable<T> contains
         * T, so the result is true.
         */
        fun hasSelfReferencingUpperBound(
            typeParameter: TypeParameterDescriptor,
            constructor: TypeConstructor?,
            visitedTypeParameters: Set<TypeParameterDescriptor>?
        ) =
            typeParameter.upperBounds.any {
                // visitedTypeParameters is passed through so that containsTypeConstructor skips
                // arguments bound to parameters that are already being examined.
                containsTypeConstructor(it, typeParameter.defaultType().typeConstructor(), visitedTypeParameters) &&
                    (constructor == null || it.typeConstructor() == constructor)
            }

        /**
         * Null gives an empty string. Otherwise the time is formatted as a zero-padded 24-hour
         * clock, such as 09:05, in the locale from h_2.a, or in LocaleDefaults' default when that
         * is null.
         */
        fun formatHourMinute(date: Date?): String {
            if (date == null) return ""
            val locale = h_2.a ?: LocaleDefaults.defaultLocale()
            return SimpleDateFormat("HH:mm", locale).format(date)
        }

        /**
         * The hex code is left-padded with zeros to four digits. For example, code 7 gives "7",
         * which is padded to "0007". A Char never has more than four hex digits, so the substring
         * length is never negative.
         */
        fun throwIllegalChar(c: Char): Nothing {
            val s = c.code.toString(16)
            throw IllegalArgumentException("Illegal character: " + c + " (0x" + ("0000".substring(0, 4 - s.length) + s) + ")")
        }

        /**
         * When origin is a TypeWithEnhancement, its enhancement becomes the new origin; otherwise
         * null is passed, and withReplacedOrigin then only strips any enhancement wrapper from
         * type.
         */
        fun withSubstitutedOrigin(type: UnwrappedType, origin: KotlinType): UnwrappedType {
            return withReplacedOrigin(type, unwrapFlexible(origin))
        }

        /**
         * ASCII digits only; other Unicode digits return false.
         */
        fun isAsciiDigit(c: Char): Boolean {
            return c in '0'..'9'
        }

        /**
         * Covers U+0080 through U+00FF. In computeBreakPosition these characters carry the highest
         * per-mode cost.
         */
        fun isLatin1High(c: Char): Boolean {
            return c in '\u0080'..'\u00ff'
        }

        /**
         * Only companion objects can match. A companion matches when the class id of its outer
         * class is in SpecialClassNames.names; a null class id makes the lookup check for null in
         * that set.
         */
        fun isExcludedClass(e: ClassDescriptor): Boolean {
            if (!DescriptorChecks.isCompanionObject(e)) return false
            val excludedNames: Set<Any?> = SpecialClassNames.names
            return excludedNames.contains(DescriptorUtils.classId(e)?.outerClassId())
        }

        /**
         * Used as the cheap character set for mode 1 in computeBreakPosition: space, ASCII digits
         * and uppercase ASCII letters.
         */
        fun isUpperAlnumOrSpace(c: Char): Boolean = when (c) {
            ' ' -> true
            else -> (c in '0'..'9' || c in 'A'..'Z')
        }

        /**
         * Accepts space through caret (0x20 to 0x5E). Lowercase letters and the characters after
         * the caret fall outside this range and cost more in mode 4.
         */
        fun isPrintableAscii(c: Char): Boolean {
            return c in ' '..'^'
        }

        /**
         * The lowercase counterpart of isUpperAlnumOrSpace, used for the cheap characters of mode
         * 2.
         */
        fun isLowerAlnumOrSpace(c: Char): Boolean = when (c) {
            ' ' -> true
            else -> (c in '0'..'9' || c in 'a'..'z')
        }

        /**
         * The cheap set for mode 3: carriage return, '*', '>', space, digits and uppercase
         * letters. The post-check in computeBreakPosition also uses it to leave mode 3 when a
         * character falls outside the set.
         */
        fun isSpecialOrAlnum(c: Char): Boolean = when (c) {
            '\r', '*', '>', ' ' -> true
            else -> (c in '0'..'9' || c in 'A'..'Z')
        }

        /**
         * Walks the class and each superclass in turn, comparing canonical names as strings, so
         * subclasses also match and the exception class does not need to be loadable. Local and
         * anonymous classes have a null canonical name, so they never match and the walk moves on
         * to their superclass.
         */
        fun isProcessCanceled(e2: Throwable): Boolean {
            var cls: Class<*>? = e2.javaClass
            while (cls != null) {
                if (cls.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                    return true
                }
                cls = cls.superclass
            }
            return false
        }

        /**
         * Delegates to the default type checker; no type substitution is applied first.
         */
        fun isSubtypeOf(type: KotlinType, superType: KotlinType) = TypeChecker.DEFAULT.isSubtypeOf(type, superType)

        // Weighs the characters after the offset and returns the index of the cheapest encodation mode.
        fun computeBreakPosition(str: String, offset: Int, prevBreakPos: Int): Int {
            // The six entries of oArr are running costs for modes 0 to 5, and the return value is
            // the chosen mode index. If offset is already at the end, the loop is skipped and
            // prevBreakPos is returned, subject to the checks at the bottom. Example: for "1234"
            // from offset 0 with prevBreakPos 0, after four digits the ceilings are 2, 4, 4, 4, 4
            // and 6, so mode 0 is strictly cheapest and 0 is returned.
            var i = prevBreakPos
            if (offset < str.length) {
                val oArr: FloatArray
                // Starting costs: from mode 0, mode 0 is free, modes 1 to 4 cost 1 and mode 5
                // costs 1.25. From any other mode, that current mode is free, mode 0 costs 1, the
                // other modes cost 2 and mode 5 costs 2.25 unless it is the current mode.
                if (prevBreakPos == 0) {
                    oArr = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
                } else {
                    oArr = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
                    oArr[prevBreakPos] = 0.0f
                }
                val bArr = ByteArray(6)
                val iArr = IntArray(6)
                var i3 = 0
                loop1@ while (true) {
                    val i4 = offset + i3
                    // i is reset to 1 on each pass, so any break that does not assign a mode
                    // returns mode 1.
                    i = 1
                    // End of input: mode 0 wins whenever its ceiling ties for the minimum.
                    // Otherwise, when exactly one mode holds the minimum, modes 5, 4, 2 and 3 are
                    // checked in that order. A tie among several non-zero modes leaves the result
                    // at 1.
                    if (i4 == str.length) {
                        // computeMinCeil increments bArr rather than assigning it, so both arrays
                        // must be cleared before each call.
                        Arrays.fill(bArr, 0.toByte())
                        Arrays.fill(iArr, 0)
                        val computeMinCeil = computeMinCeil(oArr, iArr, bArr)
                        var i5 = 0
                        for (i6 in 0..5) {
                            i5 += bArr[i6]
                        }
                        if (iArr[0] == computeMinCeil) {
                            i = 0
                            break
                        }
                        if (i5 == 1) {
                            if (bArr[5] > 0) {
                                i = 5
                                break
                            }
                            if (bArr[4] > 0) {
                                i = 4
                                break
                            }
                            if (bArr[2] > 0) {
                                i = 2
                                break
                            }
                            if (bArr[3] > 0) {
                                i = 3
                            }
                        }
                        break
                    }
                    val charAt = str[i4]
                    i3++
                    if (isAsciiDigit(charAt)) {
                        oArr[0] = oArr[0] + 0.5f
                    } else if (isLatin1High(charAt)) {
                        oArr[0] = Math.ceil(oArr[0].toDouble()).toFloat() + 2.0f
                    } else {
                        oArr[0] = Math.ceil(oArr[0].toDouble()).toFloat() + 1.0f
                    }
                    // Modes 1 and 2 charge two thirds of a unit for characters in their own set,
                    // eight thirds for Latin-1 high characters and four thirds for anything else.
                    oArr[1] = oArr[1] + if (isUpperAlnumOrSpace(charAt)) {
                        0.6666667f
                    } else {
                        if (isLatin1High(charAt)) {
                            2.6666667f
                        } else {
                            1.3333334f
                        }
                    }
                    oArr[2] = oArr[2] + if (isLowerAlnumOrSpace(charAt)) {
                        0.6666667f
                    } else {
                        if (isLatin1High(charAt)) {
                            2.6666667f
                        } else {
                            1.3333334f
                        }
                    }
                    // Mode 3 charges two thirds for its own set, 13/3 for Latin-1 high characters
                    // and 10/3 otherwise. Mode 4 charges three quarters for printable ASCII, 17/4
                    // for Latin-1 high and 13/4 otherwise. Mode 5 always charges exactly 1.
                    if (isSpecialOrAlnum(charAt)) {
                        oArr[3] = oArr[3] + 0.6666667f
                    } else if (isLatin1High(charAt)) {
                        oArr[3] = oArr[3] + 4.3333335f
                    } else {
                        oArr[3] = oArr[3] + 3.3333333f
                    }
                    if (isPrintableAscii(charAt)) {
                        oArr[4] = oArr[4] + 0.75f
                    } else if (isLatin1High(charAt)) {
                        oArr[4] = oArr[4] + 4.25f
                    } else {
                        oArr[4] = oArr[4] + 3.25f
                    }
                    oArr[5] = oArr[5] + 1.0f
                    // A decision is only attempted after at least four characters have been read;
                    // before that, the loop keeps consuming input.
                    if (i3 >= 4) {
                        Arrays.fill(bArr, 0.toByte())
                        Arrays.fill(iArr, 0)
                        computeMinCeil(oArr, iArr, bArr)
                        // Mode 0 is chosen only when its ceiling is strictly below the minimum of
                        // the five other modes.
                        if (iArr[0] < Math.min(
                                Math.min(iArr[5], Math.min(iArr[1], Math.min(iArr[2], iArr[3]))),
                                iArr[4]
                            )
                        ) {
                            i = 0
                            break
                        }
                        // Mode 5 is chosen when its ceiling is below mode 0's, or when its ceiling
                        // plus one is still below the minimum of modes 1 to 4. Otherwise modes 4,
                        // 2 and 3 are tried in that order, each requiring its ceiling plus one to
                        // be strictly below every other mode's.
                        var i11 = iArr[5]
                        if (i11 >= iArr[0]) {
                            i11++
                            if (i11 >= Math.min(iArr[1], Math.min(iArr[2], Math.min(iArr[3], iArr[4])))) {
                                if (iArr[4] + 1 < Math.min(
                                        Math.min(iArr[5], Math.min(iArr[1], Math.min(iArr[2], iArr[3]))),
                                        iArr[0]
                                    )
                                ) {
                                    i = 4
                                    break
                                }
                                if (iArr[2] + 1 < Math.min(
                                        Math.min(iArr[5], Math.min(iArr[1], Math.min(iArr[4], iArr[3]))),
                                        iArr[0]
                                    )
                                ) {
                                    i = 2
                                    break
                                }
                                if (iArr[3] + 1 >= Math.min(
                                        Math.min(iArr[5], Math.min(iArr[1], Math.min(iArr[4], iArr[2]))),
                                        iArr[0]
                                    )
                                ) {
                                    // Mode 1 needs its ceiling plus one below modes 0, 5, 4 and 2.
                                    // If it fails this test, or its cost exceeds mode 3's, the
                                    // loop continues reading characters instead of deciding.
                                    if (iArr[1] + 1 < Math.min(
                                            iArr[0],
                                            Math.min(iArr[5], Math.min(iArr[4], iArr[2]))
                                        )
                                    ) {
                                        if (iArr[1] >= iArr[3]) {
                                            if (iArr[1] != iArr[3]) {
                                                continue@loop1
                                            }
                                            // When modes 1 and 3 tie, the scan starts one
                                            // character beyond the next unread one. It picks mode
                                            // 3 if a '\r', '*' or '>' appears before any character
                                            // outside isSpecialOrAlnum; otherwise it picks mode 1.
                                            var i11b = offset + i3 + 1
                                            while (i11b < str.length) {
                                                val charAt2 = str[i11b]
                                                if (charAt2 == '\r' || charAt2 == '*' || charAt2 == '>') {
                                                    i = 3
                                                    break@loop1
                                                }
                                                if (!isSpecialOrAlnum(charAt2)) {
                                                    break
                                                }
                                                i11b++
                                            }
                                        }
                                        i = 1
                                        break
                                    }
                                    continue
                                }
                                i = 3
                                break
                            }
                        }
                        i = 5
                        break
                    }
                }
            }
            // Staying in mode 3 or mode 4 is refused, and 0 returned, when any of the next three
            // characters (mode 3) or next four characters (mode 4) falls outside that mode's cheap
            // set. The range is clipped at the string end.
            if (prevBreakPos == 3 && i == 3) {
                for (i14 in offset until Math.min(offset + 3, str.length)) {
                    if (!isSpecialOrAlnum(str[i14])) {
                        return 0
                    }
                }
            } else if (prevBreakPos == 4 && i == 4) {
                for (i15 in offset until Math.min(offset + 4, str.length)) {
                    if (!isPrintableAscii(str[i15])) {
                        return 0
                    }
                }
            }
            return i
        }

        /**
         * The second argument true asks for a nullable result; the type is otherwise passed
         * through unchanged.
         */
        fun makeNullable(type: KotlinType): UnwrappedType = TypeUtils.makeNullableAsSpecified(type, true)

        // Maps a Kotlin type to its JVM type, reporting generic signatures through writeGenericType.
        fun mapType(
            kotlinType: KotlinType,
            simpleTypeArgumentsFactory: TypeMappingMode,
            writeGenericType: TypeWriter,
        ): Any {
            // These two singletons build and configure every result. Each recursive call below
            // passes the same mode and writer, except for the type-parameter case, which switches
            // to a different writer.
            val typeSystem = JvmTypeFactory.INSTANCE
            val typeMappingConfig = DefaultTypeMappingConfiguration.INSTANCE
            // A suspend function type is rewritten as an ordinary function type with an extra last
            // parameter, Continuation of the original return type, and a nullable Any return type,
            // keeping the original nullability; the rewritten type is then mapped again. For
            // example, suspend (Int) -> String becomes (Int, Continuation<String>) -> Any?.
            if (FunctionTypes.isSuspendFunctionType(kotlinType)) {
                FunctionTypes.isSuspendFunctionType(kotlinType)
                val builtIns = getBuiltIns(kotlinType)
                val annotations = kotlinType.annotations
                val receiverType = FunctionTypes.receiverType(kotlinType)
                val contextReceiverTypes = FunctionTypes.contextReceiverTypes(kotlinType)
                val parameterTypes = FunctionTypes.valueParameterProjections(kotlinType).map {
                    it.type
                }
                val continuationConstructor = FakeContinuation.descriptor.typeConstructor()
                FunctionTypes.isBuiltinExtensionFunctionType(kotlinType)
                // The last type argument of a function type is its return type, and it becomes the
                // single argument of the continuation type built below.
                val returnType = kotlinType.typeArguments().last().type
                val parameters = parameterTypes + KotlinTypeFactory.simpleType(
                    TypeAttributes.DEFAULT,
                    continuationConstructor,
                    com.google.gson.internal.b_2.m(toProjection(returnType)),
                    false,
                    null
                )
                val nullableAnyType = getBuiltIns(kotlinType).nullableAnyType()
                return mapType(
                    FunctionTypes.createFunctionType(
                        builtIns,
                        annotations,
                        receiverType,
                        contextReceiverTypes,
                        parameters,
                        nullableAnyType,
                        false
                    ).makeNullableAsSpecified(kotlinType.isMarkedNullable()),
                    simpleTypeArgumentsFactory,
                    writeGenericType
                )
            }
            // The type is reduced to a simple type. For a flexible type that is its lower bound;
            // if no simple type can be obtained, the !! throws NullPointerException.
            val s = ClassicTypeSystem.INSTANCE
            val simpleGetTypeSystemMagicConstructor = s.asSimpleType(kotlinType) ?: run {
                val flexibleType = s.asFlexibleType(kotlinType)
                if (flexibleType != null) {
                    s.lowerBound(flexibleType) ?: s.asSimpleType(kotlinType)!!
                } else {
                    s.asSimpleType(kotlinType)!!
                }
            }
            val d = s.typeConstructor(simpleGetTypeSystemMagicConstructor)
            var mapBuiltInType: JvmType? = null
            // Built-in mapping applies only to class type constructors and covers three cases:
            // primitives, primitive arrays, and kotlin-package classes that have a Java
            // counterpart. Any other case leaves mapBuiltInType null and falls through to the
            // general path.
            if (s.isClassTypeConstructor(d)) {
                val classFqNameUnsafe = s.primitiveType(d)
                if (classFqNameUnsafe != null) {
                    val mapBuiltInType2 = typeSystem.createPrimitiveType(classFqNameUnsafe)
                    mapBuiltInType = mapBuiltInType2
                    // A primitive marked nullable, or annotated with enhanced nullability, becomes
                    // its wrapper class. For example, Int? maps to java/lang/Integer instead of
                    // the primitive int.
                    if (s.isMarkedNullable(kotlinType) ||
                        s.hasAnnotation(kotlinType, JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
                    ) {
                        val wrapper = mapBuiltInType2.jvmPrimitiveType
                        if (wrapper != null) {
                            val d2 = JvmClassName.byFqNameWithoutInnerClasses(wrapper.wrapperFqName())
                            mapBuiltInType = JvmType.Object(d2.internalName())
                        }
                    }
                } else {
                    val simpleType = s.primitiveArrayType(d)
                    if (simpleType != null) {
                        // A primitive array maps to "[" followed by the element's primitive
                        // descriptor; for example, IntArray gives "[I". A missing table entry is
                        // reported and then throws NullPointerException.
                        val pojoInfo = JvmPrimitiveType.byPrimitiveType[simpleType] ?: run {
                            JvmPrimitiveType.reportNull(4)
                            throw NullPointerException()
                        }
                        mapBuiltInType = JvmTypeFactory.createFromString(StringBuilder("[").append(
                            pojoInfo.desc()).toString())
                    } else if (s.isUnderKotlinPackage(d)) {
                        val preprocessed = s.fqNameUnsafe(d)
                        val publicName = JavaClassMap.mapKotlinToJava(preprocessed)
                        if (publicName != null) {
                            // When the mode does not map Kotlin collections and the Java class is
                            // the target of a mutability mapping, the built-in result is dropped.
                            // The type then takes the general class path below instead.
                            if (!simpleTypeArgumentsFactory.mapKotlinCollections &&
                                JavaClassMap.mutabilityMappings.any { it.javaClassId == publicName }
                            ) {
                                mapBuiltInType = null
                            } else {
                                val objectType = JvmClassName.byClassId(publicName).internalName()
                                mapBuiltInType = typeSystem.createObjectType(objectType)
                            }
                        }
                    }
                }
            }
            if (mapBuiltInType != null) {
                // With boxPrimitives set, even a non-null primitive is replaced by its wrapper
                // object type. The writer sees the final, possibly boxed, type.
                if (simpleTypeArgumentsFactory.boxPrimitives && mapBuiltInType is JvmType.Primitive) {
                    val type = mapBuiltInType.jvmPrimitiveType
                    if (type != null) {
                        val d2 = JvmClassName.byFqNameWithoutInnerClasses(type.wrapperFqName())
                        mapBuiltInType = JvmType.Object(d2.internalName())
                    }
                }
                writeGenericType.invoke(kotlinType, mapBuiltInType, simpleTypeArgumentsFactory)
                return mapBuiltInType
            }

            val unwrappedType = kotlinType.typeConstructor()
            // Intersection types are mapped through their alternative type, with its arguments
            // replaced by star projections. A missing alternative falls back to the common supertype.
            if (unwrappedType is IntersectionTypeConstructor) {
                val base = unwrappedType.alternativeType
                    ?: typeMappingConfig.commonSupertype(unwrappedType.supertypes)
                return mapType(expandType(base), simpleTypeArgumentsFactory, writeGenericType)
            }
            // A type constructor without a declaration descriptor cannot be mapped and throws
            // UnsupportedOperationException.
            val descriptor = unwrappedType.declarationDescriptor()
                ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
            // Error types map to the fixed internal name error/NonExistentClass, and the writer is
            // not called for them.
            if (ErrorUtils.isError(descriptor)) {
                val errorType = typeSystem.createObjectType("error/NonExistentClass")
                descriptor as ClassDescriptor
                return errorType
            }
            val isClass = descriptor is ClassDescriptor
            // isForAnnotation acts as raw mode. It keeps the caller's mode for array elements and
            // maps KClass to java.lang.Class.
            val is_raw = simpleTypeArgumentsFactory.isForAnnotation

            // An array must have exactly one type argument. A projection kind of 2 maps the
            // element to java/lang/Object. Otherwise the element mode follows the variance
            // ordinal: 0 uses invariantArgumentMode and 1 uses contravariantArgumentMode, anything
            // else uses argumentMode, and each falls back to the current mode when null. For
            // example, Array<String> gives "[Ljava/lang/String;".
            if (isClass && KotlinBuiltIns.isArray(kotlinType)) {
                if (kotlinType.typeArguments().size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val memberProjection = kotlinType.typeArguments()[0]
                val memberType = memberProjection.type
                val elementType: Any
                if (memberProjection.projectionKind() == 2) {
                    elementType = typeSystem.createObjectType("java/lang/Object")
                } else {
                    val projectionKind = memberProjection.projectionKind()
                    val argumentMode: TypeMappingMode = if (is_raw) {
                        simpleTypeArgumentsFactory
                    } else {
                        when (VarianceOrdinals.ordinalOf(projectionKind)) {
                            0 -> simpleTypeArgumentsFactory.invariantArgumentMode ?: simpleTypeArgumentsFactory
                            1 -> simpleTypeArgumentsFactory.contravariantArgumentMode ?: simpleTypeArgumentsFactory
                            else -> simpleTypeArgumentsFactory.argumentMode ?: simpleTypeArgumentsFactory
                        }
                    }
                    elementType = mapType(memberType, argumentMode, writeGenericType)
                }
                return JvmTypeFactory.createFromString("[" + JvmTypeFactory.toDescriptor(elementType as JvmType))
            }

            if (isClass) {
                // An inline class is mapped as its expanded underlying type, using a new mode
                // built from the current flags and argument modes, but only while the mode is not
                // already inline-expanded. If the expansion yields null, mapping continues as an
                // ordinary class.
                if (InlineClasses.isInlineClass(descriptor) && !simpleTypeArgumentsFactory.isInlineClassExpanded) {
                    val defaultSubstitutedType =
                        InlineClassMapping.computeExpandedType(kotlinType, HashSet<Any>()) as KotlinType?
                    if (defaultSubstitutedType != null) {
                        return mapType(
                            defaultSubstitutedType,
                            TypeMappingMode(
                                simpleTypeArgumentsFactory.boxPrimitives,
                                true,
                                simpleTypeArgumentsFactory.isForAnnotation,
                                simpleTypeArgumentsFactory.skipDeclarationSiteWildcards,
                                simpleTypeArgumentsFactory.skipDeclarationSiteWildcardsIfPossible,
                                simpleTypeArgumentsFactory.argumentMode,
                                simpleTypeArgumentsFactory.mapKotlinCollections,
                                simpleTypeArgumentsFactory.contravariantArgumentMode,
                                simpleTypeArgumentsFactory.invariantArgumentMode,
                                false,
                                512
                            ),
                            writeGenericType
                        )
                    }
                }
                val mapPojoToDefaultJavaPojo: JvmType
                // In raw mode, a type constructed from KClass maps to java.lang.Class instead of
                // to its own class name.
                if (is_raw && KotlinBuiltIns.isConstructedFromGivenClass(
                        descriptor as ClassDescriptor,
                        StandardNames.FqNames.KCLASS
                    )
                ) {
                    mapPojoToDefaultJavaPojo = typeSystem.javaLangClassType()
                } else {
                    var defaultJavaPojoDescriptor = descriptor as ClassDescriptor
                    defaultJavaPojoDescriptor.original()
                    // An enum entry with its own class body maps to the enum class that contains
                    // it, so every entry shares one JVM type.
                    if (defaultJavaPojoDescriptor.kind() == ClassKind.ENUM_ENTRY) {
                        defaultJavaPojoDescriptor = defaultJavaPojoDescriptor.containingDeclaration() as ClassDescriptor
                    }
                    // getInternalName builds the slash-separated path with $-joined nesting for
                    // the class's original descriptor.
                    val conversionResult = getInternalName(
                        defaultJavaPojoDescriptor.original(),
                        typeMappingConfig
                    )
                    mapPojoToDefaultJavaPojo = typeSystem.createObjectType(conversionResult)
                }
                writeGenericType.invoke(kotlinType, mapPojoToDefaultJavaPojo, simpleTypeArgumentsFactory)
                return mapPojoToDefaultJavaPojo
            }

            // A type parameter maps to the upper bound chosen by pickClassUpperBound, keeping the
            // parameter's nullability. The recursive call reports through
            // TypeWriters.upperBoundWriter rather than the caller's writer.
            if (descriptor is TypeParameterDescriptor) {
                val collectionParameterDescriptor = pickClassUpperBound(descriptor)
                return mapType(
                    if (kotlinType.isMarkedNullable()) {
                        TypeUtils.makeNullableAsSpecified(collectionParameterDescriptor, true)
                    } else {
                        collectionParameterDescriptor
                    },
                    simpleTypeArgumentsFactory, TypeWriters.upperBoundWriter
                )
            }
            // A type alias is expanded and mapped only when the mode allows mapping type aliases.
            // Every other descriptor kind reaching this point throws.
            if (descriptor !is TypeAliasDescriptor || !simpleTypeArgumentsFactory.mapTypeAliases) {
                throw UnsupportedOperationException("Unknown type $kotlinType")
            }
            return mapType(descriptor.expandedType(), simpleTypeArgumentsFactory, writeGenericType)
        }

        /**
         * a must be as long as b or exactly one character longer, and the characters alternate
         * starting with a. For example, "abc" and "xy" give "axbyc". Two empty strings give an
         * empty result; any other length difference throws IllegalArgumentException.
         */
        fun interleave(a: String, b: String): String {
            val diff = a.length - b.length
            require(diff in 0..1) { "Invalid input received" }
            val builder = StringBuilder(a.length + b.length)

            for (i in a.indices) {
                builder.append(a[i])
                if (b.length > i) {
                    builder.append(b[i])
                }
            }
            return builder.toString()
        }

        /**
         * Creation happens inside the lock on PlayerAnalytics.lock, so concurrent callers share
         * one instance. The tracker is used only by the first call that finds no instance; every
         * later call returns the existing instance and ignores its tracker.
         */
        fun getAnalyticsInstance(companion: PlayerAnalyticsCompanion, tracker: AnalyticsTracker): PlayerAnalytics {
            var analyticInstance: PlayerAnalytics?
            synchronized(PlayerAnalytics.lock) {
                analyticInstance = PlayerAnalytics.instance
                if (analyticInstance == null) {
                    PlayerAnalytics.instance = PlayerAnalytics(tracker)
                    analyticInstance = PlayerAnalytics.instance as PlayerAnalytics
                }
            }
            return analyticInstance as PlayerAnalytics
        }

        /**
         * The scaled value is truncated toward zero, not rounded. For example, 10 dp at density
         * 2.625 gives 26.25, which becomes 26 px.
         */
        fun dpToPx(dp: Int, context: Context): Int {
            val scale = context.resources.displayMetrics.density
            val pixels = (dp * scale).toInt()
            return pixels
        }

        /**
         * When both annotation sets are empty, the same type instance is returned. Otherwise the
         * type is unwrapped and its attributes are replaced by the current attributes combined
         * with the new annotations.
         */
        fun withAnnotations(type: KotlinType, annotations: Annotations): KotlinType =
            if (type.annotations.isEmpty() && annotations.isEmpty()) type
            else type.unwrap().replaceAttributes(kotlin.jvm.internal.j_2.b(type.typeAttributes(), annotations))

        // Replaces the arguments of the type with star projections of its parameters.
        fun expandType(type: KotlinType): UnwrappedType {
            // Each bound of a flexible type is rewritten separately. A constructor is only
            // rewritten when it has parameters and a declaration descriptor; for example,
            // List<String> becomes List<*>, and String is left as is. Any unwrapped type that is
            // neither flexible nor simple throws NoWhenBranchMatchedException. The result carries
            // the original type's enhancement through withSubstitutedOrigin.
            val t = type.unwrap()
            val result: UnwrappedType
            if (t is FlexibleType) {
                var c = t.lowerBound
                if (!c.typeConstructor().parameters.isEmpty() && c.typeConstructor().declarationDescriptor() != null) {
                    val newArguments = ArrayList<TypeProjection>()
                    for (parameter in c.typeConstructor().parameters) {
                        newArguments.add(StarProjectionImpl(parameter))
                    }
                    c = TypeReplacement.replaceArguments(c, newArguments, null, 2)
                }
                var expandLocked = t.upperBound
                if (!expandLocked.typeConstructor().parameters.isEmpty() &&
                    expandLocked.typeConstructor().declarationDescriptor() != null
                ) {
                    val newArguments2 = ArrayList<TypeProjection>()
                    for (parameter2 in expandLocked.typeConstructor().parameters) {
                        newArguments2.add(StarProjectionImpl(parameter2))
                    }
                    expandLocked = TypeReplacement.replaceArguments(expandLocked, newArguments2, null, 2)
                }
                result = KotlinTypeFactory.flexibleType(c, expandLocked)
            } else if (t is SimpleType) {
                var b: UnwrappedType = t
                if (!b.typeConstructor().parameters.isEmpty() && b.typeConstructor().declarationDescriptor() != null) {
                    val newArguments3 = ArrayList<TypeProjection>()
                    for (parameter3 in b.typeConstructor().parameters) {
                        newArguments3.add(StarProjectionImpl(parameter3))
                    }
                    b = TypeReplacement.replaceArguments(t, newArguments3, null, 2)
                }
                result = b
            } else throw NoWhenBranchMatchedException()
            return withSubstitutedOrigin(result, t)
        }

        /**
         * A 13-character string is taken to be milliseconds and returned as is. Any other length
         * gets "000" appended, so a seconds value such as "1234567890" becomes "1234567890000".
         */
        fun padTimestamp(timestamp: String): String {
            return if (timestamp.length == 13) {
                timestamp
            } else {
                return timestamp + "000"
            }
        }

        /**
         * Null arguments are reported with codes 1 to 3. A null substitutor from
         * substituteTypeParameters becomes an AssertionError, so callers of this method never
         * receive null.
         */
        fun substituteOrThrow(
            typeParameters: List<TypeParameterDescriptor>?,
            originalSubstitution: TypeSubstitution?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: MutableList<AbstractTypeParameterDescriptor>?
        ): TypeSubstitutor {
            if (originalSubstitution == null) {
                throwSubstitutorError(1)
            }
            if (newContainingDeclaration == null) {
                throwSubstitutorError(2)
            }
            if (result == null) {
                throwSubstitutorError(3)
            }

            val q1Var: TypeSubstitutor =
                substituteTypeParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                    ?: throw AssertionError("Substitution failed")

            return q1Var
        }

        /**
         * Works in two passes. The first pass creates a fresh descriptor for each parameter in the
         * new container, keeping annotations, reification, variance, name and source, with index
         * i. It maps the old type constructor to the new default type and appends the descriptor
         * to result, so result follows the input order. The second pass substitutes each upper
         * bound and marks each descriptor initialized.
         */
        fun substituteTypeParameters(
            typeParameters: List<TypeParameterDescriptor>?,
            originalSubstitution: TypeSubstitution?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: MutableList<AbstractTypeParameterDescriptor>?,
            zArr: BooleanArray?
        ): TypeSubstitutor? {
            // Null arguments are reported with codes 6 to 8. A null typeParameters list throws
            // NullPointerException at the !! in the loop.
            if (originalSubstitution == null) {
                throwSubstitutorError(6)
            }
            if (newContainingDeclaration == null) {
                throwSubstitutorError(7)
            }
            if (result == null) {
                throwSubstitutorError(8)
            }
            val hashMap = HashMap<TypeConstructor, TypeProjection>()
            val hashMap2 = HashMap<TypeParameterDescriptor, AbstractTypeParameterDescriptor>()
            var i = 0
            for (typeParameter in typeParameters!!) {
                val substituted = TypeParameterDescriptorImpl.createForFurtherModification(
                    newContainingDeclaration,
                    typeParameter.annotations,
                    typeParameter.isReified(),
                    typeParameter.variance(),
                    typeParameter.name,
                    i,
                    typeParameter.source()
                )
                hashMap[typeParameter.typeConstructor()] = TypeProjectionImpl(substituted.defaultType())
                hashMap2[typeParameter] = substituted
                result.add(substituted)
                i++
            }
            val substitution = MapTypeSubstitution(hashMap, false)
            // The returned substitutor applies the original substitution chained with the new
            // parameter mapping. The second substitutor wraps the original substitution and is
            // used for ordinary bounds.
            val q1Var = TypeSubstitutor.createChained(originalSubstitution, substitution)
            val wrappedSubstitutor =
                TypeSubstitutor.createChained(WrappedTypeSubstitution(originalSubstitution), substitution)
            for (typeParameter in typeParameters) {
                val descriptor = hashMap2[typeParameter] as TypeParameterDescriptorImpl
                for (upperBound in typeParameter.upperBounds) {
                    val classifier = upperBound.typeConstructor().declarationDescriptor()
                    // Bounds that refer back to their own parameter use the original substitution directly.
                    val boundSubstitutor =
                        if (classifier is TypeParameterDescriptor &&
                            hasSelfReferencingUpperBound(classifier, null, null)
                        ) {
                            q1Var
                        } else {
                            wrappedSubstitutor
                        }
                    // If any bound cannot be substituted, the whole method returns null at once.
                    // By then result already holds every new descriptor, and the earlier
                    // descriptors are already initialized.
                    val substitute = boundSubstitutor.substitute(upperBound, 3) ?: return null
                    // The identity check records in zArr[0] whether any bound changed; the flag is
                    // only ever set to true here, never cleared.
                    if (substitute !== upperBound && zArr != null) {
                        zArr[0] = true
                    }
                    // A descriptor must not be initialized while bounds are still being added. The
                    // second check, after the loop, also covers parameters with no bounds before
                    // initialized is set.
                    if (descriptor.initialized) {
                        throw IllegalStateException(
                            "Type parameter descriptor is already initialized: " + descriptor.describe()
                        )
                    }
                    // A substituted bound is kept only when i_2.x returns false for it.
                    if (!com.cyratra.android.utils.i_2.x(substitute)) {
                        descriptor.pendingUpperBounds.add(substitute)
                    }
                }
                if (descriptor.initialized) {
                    throw IllegalStateException(
                        "Type parameter descriptor is already initialized: " + descriptor.describe()
                    )
                }
                descriptor.initialized = true
            }
            return q1Var
        }

        /**
         * args is a bit mask of defaults: bit 1 forces the typeConstructor flag to false, bit 2
         * forces the originalType flag to false, and bit 4 drops options. For example, args = 5
         * keeps originalType but makes the first flag false and leaves no descriptor. With no
         * descriptor, the fourth constructor argument is null.
         */
        fun createWithDefaults(
            typeSystemContext: TypeUsage,
            typeConstructor: Boolean,
            originalType: Boolean,
            options: AbstractTypeParameterDescriptor?,
            args: Int
        ): JavaTypeAttributes {
            val isErrorTypeEqualsToAnything = if (args and 1 != 0) false else typeConstructor
            val allowedTypeVariable = if (args and 2 != 0) false else originalType
            val stubOriginalTypeForTypeVariable = if (args and 4 != 0) null else options

            val stubTypesEqualToAnything =
                stubOriginalTypeForTypeVariable?.let { com.cyratra.android.utils.a_2.C(stubOriginalTypeForTypeVariable) }

            return JavaTypeAttributes(
                typeSystemContext,
                allowedTypeVariable,
                isErrorTypeEqualsToAnything,
                stubTypesEqualToAnything,
                34
            )
        }

        /**
         * A null id or name becomes an empty string, so the model never holds null for either.
         */
        fun toCompetitionModel(dto: CompetitionDTO): Competition {
            return Competition(
                dto.id.orEmpty(),
                dto.name.orEmpty()
            )
        }

        /**
         * Always throws. The code picks both the parameter name and the method name for the
         * message. For example, 3 gives parameter "a" of assertEqualTypeConstructors, 4 gives "b"
         * of the same method, and 8 gives "type" of capture. Codes without an entry keep "a" and
         * assertEqualTypes.
         */
        fun throwIllegalArgument(i: Int): Nothing {
            val format = "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            val objArr = arrayOfNulls<Any>(3)
            var str1 = "a"
            when (i) {
                1, 4 -> {
                    str1 = "b"
                }
                2, 7 -> {
                    str1 = "typeCheckingProcedure"
                }
                5, 10 -> {
                    str1 = "subtype"
                }
                6, 11 -> {
                    str1 = "supertype"
                }
                8 -> {
                    str1 = "type"
                }
                9 -> {
                    str1 = "typeProjection"
                }
            }
            objArr[0] = str1
            objArr[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            var str2 = "assertEqualTypes"
            when (i) {
                3, 4 -> {
                    str2 = "assertEqualTypeConstructors"
                }
                5, 6, 7 -> {
                    str2 = "assertSubtype"
                }
                8, 9 -> {
                    str2 = "capture"
                }
                10, 11 -> {
                    str2 = "noCorrespondingSupertype"
                }
            }
            objArr[2] = str2
            throw IllegalArgumentException(String.format(format, *objArr))
        }

        /**
         * Null attributes produce null attributes in the model; otherwise the five fields are
         * copied one to one. onLiveValues is converted only when present.
         */
        fun toLiveValues(dto: ScoresLocalOrVisitor): ScoresLocalOrVisitorModel {
            return ScoresLocalOrVisitorModel(
                dto.attributes?.let {
                    ScoresLocalOrVisitorAttributes(
                        it.score,
                        it.points,
                        it.status,
                        it.minute,
                        it.period
                    )
                },
                dto.onLiveValues?.let { com.cyratra.android.utils.a_2.O(it) }
            )
        }

        /**
         * Image paths that do not already start with the media host prefix get the prefix added;
         * the check is case-sensitive. dto.date is multiplied by 1000, so seconds become
         * milliseconds. A missing competition gives an empty name.
         */
        fun toCalendarMatch(dto: CalendarMatchDTO): CalendarMatch {
            val localTeam = dto.localTeam
            val localUrl = if (!localTeam.imageUrl.startsWith("https://media.example", false)) {
                "https://media.example" + localTeam.imageUrl
            } else {
                localTeam.imageUrl
            }
            val visitorTeam = dto.visitorTeam
            val visitorUrl = if (!visitorTeam.imageUrl.startsWith("https://media.example", false)) {
                "https://media.example" + visitorTeam.imageUrl
            } else {
                visitorTeam.imageUrl
            }
            return CalendarMatch(
                dto.id,
                dto.date * 1000,
                dto.competition?.name.orEmpty(),
                CalendarMatchTeam(
                    localTeam.name.orEmpty(),
                    localTeam.shortName,
                    localUrl,
                    dto.result.local.orEmpty(),
                    dto.penalties?.local?.takeIf { it != "0" && it.isNotEmpty() }.orEmpty()
                ),
                CalendarMatchTeam(
                    visitorTeam.name.orEmpty(),
                    visitorTeam.shortName,
                    visitorUrl,
                    dto.result.visitor.orEmpty(),
                    dto.penalties?.visitor?.takeIf { it != "0" && it.isNotEmpty() }.orEmpty()
                ),
                dto.televisions.map { it.name }
            )
        }

        /**
         * Always throws. Code 4 builds a two-argument message about a null return and throws
         * IllegalStateException. Every other code throws IllegalArgumentException naming a
         * parameter: 1 or 6 name originalSubstitution, 2 or 7 newContainingDeclaration, 3 or 8
         * result, and any other code typeParameters.
         */
        fun throwSubstitutorError(i: Int): Nothing {
            val format = if (i != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null" else "@NotNull method %s.%s must not return null"
            val objArr = arrayOfNulls<Any>(if (i != 4) 3 else 2)
            when (i) {
                1, 6 -> {
                    objArr[0] = "originalSubstitution"
                }
                2, 7 -> {
                    objArr[0] = "newContainingDeclaration"
                }
                3, 8 -> {
                    objArr[0] = "result"
                }
                4 -> {
                    objArr[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                }
                else -> {
                    objArr[0] = "typeParameters"
                }
            }
            if (i != 4) {
                objArr[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            } else {
                objArr[1] = "substituteTypeParameters"
            }
            if (i != 4) {
                objArr[2] = "substituteTypeParameters"
            }
            val format2 = String.format(format, *objArr)
            val illegalArgumentException = if (i != 4) IllegalArgumentException(format2) else IllegalStateException(format2)
            throw illegalArgumentException
        }

        /**
         * Same conversion as toCalendarMatch, but the competition and penalties objects are not
         * nullable here. The individual penalty strings may still be null, and null, empty or "0"
         * all become an empty string.
         */
        fun toMatch(dto: MatchDto): CalendarMatch {
            val localTeam = dto.localTeam
            val localUrl = if (!localTeam.imageUrl.startsWith("https://media.example", false)) {
                "https://media.example" + localTeam.imageUrl
            } else {
                localTeam.imageUrl
            }
            val visitorTeam = dto.visitorTeam
            val visitorUrl = if (!visitorTeam.imageUrl.startsWith("https://media.example", false)) {
                "https://media.example" + visitorTeam.imageUrl
            } else {
                visitorTeam.imageUrl
            }
            return CalendarMatch(
                dto.id,
                dto.date * 1000,
                dto.competition.name,
                CalendarMatchTeam(
                    localTeam.name.orEmpty(),
                    localTeam.shortName,
                    localUrl,
                    dto.result.local.orEmpty(),
                    dto.penalties.local.takeIf { it != "0" && !it.isNullOrEmpty() }.orEmpty()
                ),
                CalendarMatchTeam(
                    visitorTeam.name.orEmpty(),
                    visitorTeam.shortName,
                    visitorUrl,
                    dto.result.visitor.orEmpty(),
                    dto.penalties.visitor.takeIf { it != "0" && !it.isNullOrEmpty() }.orEmpty()
                ),
                dto.televisions.map { it.name }
            )
        }

        fun toProjection(type: KotlinType): TypeProjectionImpl = TypeProjectionImpl(type)

        fun toRequestModel(n: Priorities): PrioritiesVo = PrioritiesVo(n.primary, n.secondary)

        /**
         * A null on either side throws through throwIllegalArgument with code 3 or 4. Otherwise
         * the result is plain equality of the two constructors.
         */
        fun isSameConstructor(p1: TypeConstructor?, p2: TypeConstructor?): Boolean {
            if (p1 == null) {
                throwIllegalArgument(3)
            }
            if (p2 == null) {
                throwIllegalArgument(4)
            }
            return p1 == p2
        }

        /**
         * Enhancement wrappers are peeled off recursively down to their origin. The bare type is
         * then wrapped again only when origin is non-null and differs from it; a null or equal
         * origin returns the bare type. Unwrapped kinds other than simple and flexible throw.
         */
        fun withReplacedOrigin(c: UnwrappedType, origin: KotlinType?): UnwrappedType =
            if (c is TypeWithEnhancement) withReplacedOrigin(c.origin(), origin)
            else if (origin != null && origin != c) {
                when (c) {
                    is SimpleType -> SimpleTypeWithEnhancement(c, origin)
                    is FlexibleType -> FlexibleTypeWithEnhancement(c, origin)
                    else -> throw NoWhenBranchMatchedException()
                }
            } else c

        /**
         * Throws with the class's canonical name when the value is null; non-null values pass
         * silently.
         */
        fun requireSet(nullCatcherClass: Class<*>, nullCatcher: Any?) {
            if (nullCatcher == null) {
                throw IllegalStateException(nullCatcherClass.canonicalName + " must be set")
            }
        }

        /**
         * Guards values returned from a non-nullable component method, throwing
         * NullPointerException on null.
         */
        fun requireNonNullReturn(provided: Any?) {
            if (provided == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable component method")
            }
        }

        fun requireNonNullProvides(provided: Any?) {
            if (provided == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * A special or missing name is replaced by a safe placeholder identifier. A top-level
         * class is prefixed with its package path, dots turned into slashes, or has no prefix in
         * the root package. A nested class recurses into its container and joins with "$". For
         * example, class C inside B in package a.b gives "a/b/B$C". Any other container throws
         * IllegalArgumentException.
         */
        fun getInternalName(klass: ClassDescriptor, typeMappingConfiguration: TypeMappingConfiguration): String {
            typeMappingConfiguration.predefinedTypeFor(klass)
            val containingDeclaration = klass.containingDeclaration()
            var name = klass.name
            if (name != null) {
                if (name.special) {
                    name = SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME
                }
            } else {
                name = SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME
            }
            val classOrPackageName = name.identifier()

            if (containingDeclaration is PackageFragmentDescriptor) {
                val fqName = containingDeclaration.fqName()
                return if (fqName.isRoot()) {
                    classOrPackageName
                } else {
                    fqName.asString().replace('.', '/') + "/" + classOrPackageName
                }
            }
            val containingClass = containingDeclaration as? ClassDescriptor
                ?: throw IllegalArgumentException("Unexpected container: $containingDeclaration for $klass")
            typeMappingConfiguration.predefinedInternalNameFor(containingClass)
            return getInternalName(containingClass, typeMappingConfiguration) + "\$" + classOrPackageName
        }

        fun containsTypeConstructor(
            type: KotlinType,
            constructor: TypeConstructor,
            visitedTypeParameters: Set<TypeParameterDescriptor>?
        ): Boolean {
            // Depth-first search: true as soon as the type itself, or any type argument reached
            // through recursion, has the target constructor.
            if (type.typeConstructor() == constructor) {
                return true
            }
            val descriptor = type.typeConstructor().declarationDescriptor()
            val typeParameters = (descriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters()
            for ((index, projection) in type.typeArguments().withIndex()) {
                val typeParameter = typeParameters?.getOrNull(index)
                // By Kotlin precedence this reads (known parameter in the visited set) or star
                // projection. A star projection is therefore always skipped, even when there is no
                // visited set.
                if (typeParameter != null && visitedTypeParameters != null &&
                    visitedTypeParameters.contains(typeParameter) || projection.isStarProjection()
                ) {
                    continue
                }
                if (containsTypeConstructor(projection.type, constructor, visitedTypeParameters)) {
                    return true
                }
            }
            return false
        }

        /**
         * When the parameter's variance equals projectionKind, the projection is created with kind
         * 1 instead. A null parameter counts as variance 0, so projectionKind 0 also becomes 1.
         */
        fun createProjection(type: KotlinType, projectionKind: Int, typeParameter: TypeParameterDescriptor?): TypeProjectionImpl =
            TypeProjectionImpl(type, if ((typeParameter?.variance() ?: 0) == projectionKind) 1 else projectionKind)

        /**
         * Null gives an empty string. The pattern begins with a two-digit day and a space, so
         * index 3 is the first letter of the month name, and only that letter is uppercased. A
         * month name that the locale writes in lowercase therefore appears capitalized.
         */
        fun formatDateHeader(date: Date?): String {
            if (date == null) return ""
            val locale = h_2.a ?: LocaleDefaults.defaultLocale()
            val dateFormat = SimpleDateFormat("dd MMMM yyyy", locale)
            val sDate = dateFormat.format(date)
            return "${sDate.substring(0, 3)}${
                sDate.substring(3, 4).uppercase(h_2.a ?: LocaleDefaults.defaultLocale())
            }${sDate.substring(4)}"
        }

        /**
         * The input is seconds and is multiplied by 1000 before formatting. Text that is not a
         * number throws NumberFormatException; null or empty input gives an empty string. The
         * month letter is capitalized in the same way as in formatDateHeader.
         */
        fun formatTimestampDate(str: String?): String {
            val sTimeStamp = str
            if (sTimeStamp.isNullOrEmpty()) return ""
            val extStamp = Timestamp(sTimeStamp.toLong() * 1000L)
            val date = Date(extStamp.time)

            val locale = h_2.a ?: LocaleDefaults.defaultLocale()
            val fmt = SimpleDateFormat("dd MMMM yyyy", locale)
            return fmt.format(date).let { formatted ->
                "${formatted.substring(0, 3)}${
                    formatted.substring(
                        3,
                        4
                    ).uppercase(h_2.a ?: LocaleDefaults.defaultLocale())
                }${
                    formatted.substring(4)
                }"
            }
        }

        /**
         * The input is milliseconds, and the device's default locale is always used. Weekday and
         * month are full names, and the day is not zero-padded. No capitalization step is applied.
         */
        fun formatWeekdayDate(timestamp: Long): String {
            val date = Date(timestamp)
            val formatter = SimpleDateFormat("EEEE d MMMM", Locale.getDefault())
            return formatter.format(date)
        }

        /**
         * Each pair of characters becomes one byte, high digit first, and Character.digit accepts
         * both letter cases. For example, "0aFF" gives bytes 10 and -1. Odd length or any non-hex
         * character throws IllegalArgumentException.
         */
        fun hexToBytes(s: String): ByteArray {
            require(s.length % 2 == 0) { "Expected a string of even length" }
            val i = s.length / 2
            val byteArray = ByteArray(i)
            for (i2 in 0 until i) {
                val i3 = i2 * 2
                val digit = Character.digit(s[i3], 16)
                val digit2 = Character.digit(s[i3 + 1], 16)
                if (digit == -1 || digit2 == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                byteArray[i2] = ((digit * 16) + digit2).toByte()
            }
            return byteArray
        }

        fun bytesToHex(bytes: ByteArray): String {
            val sb = StringBuilder(bytes.size * 2)
            for (b2 in bytes) {
                // Masking with 255 turns negative bytes into 128 to 255 before the digit lookups.
                // For example, -1 becomes 255, which gives "ff"; the output is always lowercase,
                // two characters per byte.
                val b: Int = b2.toInt() and 255
                sb.append("0123456789abcdef"[b / 16])
                sb.append("0123456789abcdef"[b % 16])
            }
            return sb.toString()
        }

        /**
         * Collects into linkedHashSet, in the order met, every type parameter reachable from type
         * other than baseType's own parameter. Class descriptors are never added. For baseType's
         * own parameter, the search goes into its upper bounds instead.
         */
        fun collectReachableTypes(
            type: KotlinType,
            baseType: SimpleType,
            linkedHashSet: LinkedHashSet<ClassifierDescriptor>,
            set: Set<TypeParameterDescriptor>?
        ) {
            val descriptor = type.typeConstructor().declarationDescriptor()
            if (descriptor is TypeParameterDescriptor) {
                if (type.typeConstructor() != baseType.typeConstructor()) {
                    linkedHashSet.add(descriptor)
                } else {
                    for (upperBound in descriptor.upperBounds) {
                        collectReachableTypes(upperBound, baseType, linkedHashSet, set)
                    }
                }
            } else {
                val typeParameters =
                    (type.typeConstructor().declarationDescriptor() as? ClassifierDescriptorWithTypeParameters)
                        ?.declaredTypeParameters()
                val collected: Set<ClassifierDescriptor?> = linkedHashSet
                var i = 0
                for (argument in type.typeArguments()) {
                    val next = i + 1
                    val typeParameter = typeParameters?.getOrNull(i)
                    // An argument is skipped when it is a star projection, when its classifier is
                    // already collected, when it is baseType itself, or when its declared
                    // parameter is in set. Skipping baseType stops a bound like Comparable<T> from
                    // recursing forever.
                    if ((typeParameter == null || set == null || !set.contains(typeParameter)) &&
                        !argument.isStarProjection() &&
                        !collected.contains(argument.type.typeConstructor().declarationDescriptor()) &&
                        argument.type.typeConstructor() != baseType.typeConstructor()
                    ) {
                        collectReachableTypes(argument.type, baseType, linkedHashSet, set)
                    }
                    i = next
                }
            }
        }

        /**
         * Writes the ceiling of each of the six costs into iArr and returns the smallest. bArr
         * marks, with 1, each index that ties for the minimum; it is cleared whenever a new lower
         * minimum appears. For example, costs 2.0, 3.7, 3.7, 3.7, 4.0 and 5.25 give ceilings 2, 4,
         * 4, 4, 4 and 6, return 2, and mark only index 0.
         */
        fun computeMinCeil(floatArray: FloatArray, iArr: IntArray, bArr: ByteArray): Int {
            var pair = Int.MAX_VALUE
            for (i in 0..5) {
                iArr[i] = Math.ceil(floatArray[i].toDouble()).toInt()
                if (pair > iArr[i]) {
                    pair = iArr[i]
                    Arrays.fill(bArr, 0.toByte())
                }
                if (pair == iArr[i]) {
                    bArr[i] = (bArr[i] + 1.toByte()).toByte()
                }
            }
            return pair
        }

        /**
         * Maps the listed codes: 0 to 2, 2000 to 1, 2002 and 2006 to 0, and any other code to 3.
         */
        fun mapStatusCode(statusCode: Int): Int {
            when (statusCode) {
                0 -> return 2
                2000 -> return 1
                2002, 2006 -> return 0
                else -> return 3
            }
        }

        fun getBuiltIns(type: KotlinType): KotlinBuiltIns = type.typeConstructor().builtIns()
        /**
         * Returns the enhancement of an enhancement-carrying type, and null for every other type.
         */
        fun unwrapFlexible(type: KotlinType): KotlinType? = if (type is TypeWithEnhancement) type.enhancement() else null

        /**
         * The string goes through padTimestamp, so values in seconds and 13-digit milliseconds are
         * both accepted. The time is shown in the formatter's default time zone. Null or empty
         * input gives an empty string, and non-numeric text throws NumberFormatException.
         */
        fun formatTimeFromMillis(str: String?): String {
            val timestampMillis = str
            if (timestampMillis == null || timestampMillis.isEmpty()) return ""

            val mills = padTimestamp(timestampMillis)

            val time = Timestamp(mills.toLong()).time
            val date = Date(time)

            val locale = h_2.a ?: LocaleDefaults.defaultLocale()
            val fmt = SimpleDateFormat("HH:mm", locale)
            return fmt.format(date)
        }

        /**
         * Same parsing as formatTimeFromMillis, but the clock is always shown in GMT, whatever the
         * device time zone.
         */
        fun formatTimeGmt(str: String?): String {
            if (str == null || str.isEmpty()) return ""

            val time = Timestamp(padTimestamp(str).toLong()).time
            val date = Date(time)

            val locale = h_2.a ?: LocaleDefaults.defaultLocale()
            val fmt: DateFormat = SimpleDateFormat("HH:mm", locale)
            fmt.timeZone = TimeZone.getTimeZone("GMT")
            return fmt.format(date)
        }

        /**
         * Prefers the first bound whose classifier is a class that is neither an interface nor an
         * annotation class. Otherwise it falls back to the first bound, and throws
         * NoSuchElementException when there are no bounds at all.
         */
        fun pickClassUpperBound(w: TypeParameterDescriptor): KotlinType {
            w.upperBounds.isEmpty()
            return w.upperBounds.find {
                val classDescriptor = it.typeConstructor().declarationDescriptor() as? ClassDescriptor
                classDescriptor != null &&
                    classDescriptor.kind() != ClassKind.INTERFACE &&
                    classDescriptor.kind() != ClassKind.ANNOTATION_CLASS
            } ?: w.upperBounds.first()
        }

        /**
         * Null input throws NullPointerException at the !!. The string is encoded with the
         * platform default charset, so the digest of non-ASCII text depends on that charset. Each
         * digest byte becomes two lowercase hex characters, 64 in all. If SHA-256 is unavailable,
         * the exception is logged and an empty string is returned.
         */
        fun sha256Hex(str: String?): String {
            try {
                val instance = MessageDigest.getInstance("SHA-256")
                instance.update(str!!.toByteArray(Charset.defaultCharset()))
                val digest = instance.digest()
                val stringBuilder = StringBuilder()
                for (hex: Byte in digest) {
                    val hexString = Integer.toHexString(hex.toInt() and 255)
                    // toHexString drops leading zeros, so values below 16 need the extra "0" to
                    // keep two characters per byte; for example, 10 becomes "0a".
                    if (hexString.length < 2) {
                        stringBuilder.append("0").append(hexString)
                    } else {
                        stringBuilder.append(hexString)
                    }
                }
                return stringBuilder.toString()
            } catch (e: NoSuchAlgorithmException) {
                com.cyratra.android.utils.d.h(
                    "SecurityUtils",
                    "NoSuchAlgorithmException: ",
                    e
                )
                return ""
            }
        }

        /**
         * Enter and exit animations are set before building the intent. A browser package is
         * pinned only when CustomTabsPackages returns one; otherwise the system chooses. Any
         * exception while launching, such as no handler for the URL, shows a short error toast and
         * is logged instead of being thrown.
         */
        fun openCustomTab(context: Context, url: String) {
            val builder = CustomTabsIntent.Builder()
            builder.setStartAnimations(
                context,
                R.anim.slide_from_right_enter,
                R.anim.slide_from_left_exit
            )
            builder.setExitAnimations(
                context,
                R.anim.slide_from_left_enter,
                R.anim.slide_from_right_exit
            )
            val customTabsIntent = builder.build()
            try {
                val defaultBrowserName =
                    CustomTabsPackages.packageNameToUse(context)
                if (defaultBrowserName != null) {
                    customTabsIntent.intent.setPackage(defaultBrowserName)
                }
                customTabsIntent.launchUrl(context, Uri.parse(url))
            } catch (e: Exception) {
                Toast.makeText(context, R.string.open_link_error, Toast.LENGTH_SHORT).show()
                ErrorLogger.log(e)
            }
        }
    }
}
