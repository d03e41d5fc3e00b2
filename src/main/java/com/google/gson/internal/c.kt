/*
 * Gathers unrelated static helpers behind one class that also maps lists and hands out empty
 * insertion-ordered sets. The companion covers trace sections, a reflective campaign-id hand-off,
 * descriptor override resolution, Result wrapping, Gson setup, a two-value enum toggle,
 * player-to-view mapping and configuration lookup. The helpers share no state. beginTrace and
 * endTrace must be paired on the same thread. Both override wrappers funnel into resolveOverrides.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.google.gson.internal

import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import androidx.arch.core.util.Function
import binding.ViewBinder
import callbacks.CollectingCallback
import com.google.gson.d as GsonBuilder
import com.google.gson.ToNumberPolicy
import com.galrerel.compass.core.model.PingDataVarsSerializer
import com.galrerel.compass.core.model.UserTypeSerializer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import items.ItemSource as ItemCollection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.AbstractCollection
import java.util.Calendar
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import mapping.ModelMapper
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import app.model7.Player
import providers.Provider
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import app.util2.Result
import app.sports.model.LiveScoreboardBo
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import app.analytics4.UserType
import app.player.PlayerViewEntity

class c : t_2, Provider, ViewBinder, Function<List<Any>, Any?> {

	/**
	 * Passes the whole list to ModelMapper.map and returns its result unchanged.
	 */
	override fun apply(list: List<Any>): Any? {
		return ModelMapper.map(list)
	}

	/**
	 * Builds a new empty LinkedHashSet on every call, so callers never share one and iteration
	 * follows insertion order.
	 */
	override fun d(): Any? = LinkedHashSet<Any?>()

	companion object {

		@JvmStatic
		fun NotNullLazyValue<*>.invokeWithLambda(p: KProperty<*>): Any? {
			// The property argument is ignored, so any property may be passed; the result comes
			// only from invoking the lazy value.
			return invoke()
		}

		@JvmStatic
		fun toErrorResult(error: Throwable): Result.Failure<Throwable> = Result.Failure(error)

		@JvmStatic
		fun beginTrace(sectionName: String) {
			// Trace sections exist only from API 18. Below that, begin and end both return early,
			// so pairing stays balanced on every version.
			if (android.os.Build.VERSION.SDK_INT < 18) return
			Trace.beginSection(sectionName)
		}

		@JvmStatic
		fun endTrace() {
			if (android.os.Build.VERSION.SDK_INT < 18) return
			// Trace.endSection closes the most recently begun section on the calling thread, so
			// each call must follow a matching beginTrace there.
			Trace.endSection()
		}

		@JvmStatic
		fun initCampaignIdLoader(bundle: Bundle?, packageName: String, target: Any?) {
			var className: String
			// Returns at once unless the package name contains a fixed marker, so other packages
			// never reach the reflective lookup.
			if (!packageName.contains("ogury")) return

			if (bundle == null || !bundle.containsKey("campaign_id")) return

			val campaignId = bundle.getString("campaign_id")
			// A missing key, a null string or an empty string all stop here, before any class is
			// loaded.
			if (TextUtils.isEmpty(campaignId)) return

			try {
				className = "$packageName.utils.CampaignIdLoader"
				// The loader is optional; it is looked up and called reflectively when present.
				val targetClass = Class.forName(className)
				val loadMethod = targetClass.getDeclaredMethod(
					"loadCampaignId",
					Object::class.java,
					String::class.java
				)
				loadMethod.isAccessible = true
				// Passing the Class object as receiver calls loadCampaignId as a static method,
				// with target and campaignId filling its Object and String parameters.
				loadMethod.invoke(targetClass, target, campaignId)
			} catch (e: Exception) {
				// A missing loader class or method, or any Exception thrown inside it, is logged
				// and swallowed.
				Log.e("error", "error", e)
			}
		}

		@JvmStatic
		fun getAnnotationParameterByName(
			name: Name,
			annotationClass: ClassDescriptor
		): ValueParameterDescriptor? {
			val declarations = annotationClass.getConstructors()
			// With zero or several constructors, a parameter name would be ambiguous, so only a
			// single-constructor class is searched.
			if (declarations.size != 1) return null

			val declaration = declarations.iterator().next()

			val property = declaration.getValueParameters()
			var param = property
			// Returns the first value parameter whose Name equals the requested one, or null when
			// none matches.
			for (p in param) {
				if (p.getName() == name) return p
			}

			return null
		}

		@JvmStatic
		fun <T> getValueOrNull(source: Result<*, T>): T? = when (source) {
			is Result.Success -> source.value
			is Result.Failure -> null
		}

		@JvmStatic
		fun countItems(source: ItemCollection): Int = source.getItems().size

		@JvmStatic
		fun registerCustomSerializers(builder: GsonBuilder) {
			// LONG_OR_DOUBLE turns integral JSON numbers into Long and others into Double, e.g. 3
			// becomes 3L and 3.5 stays 3.5.
			builder.l = ToNumberPolicy.LONG_OR_DOUBLE
			builder.b(UserTypeSerializer(), UserType::class.java)
			builder.b(PingDataVarsSerializer(), Map::class.java)
		}

		@JvmStatic
		fun resolveOverridesForNonStaticMembers(
			name: Name,
			membersFromSupertypes: AbstractCollection<*>,
			membersFromCurrent: Collection<*>,
			classDescriptor: ClassDescriptor,
			errorReporter: ErrorReporter,
			overridingUtil: OverridingUtil
		): LinkedHashSet<Any?> {

			// Differs from the static wrapper only in passing isStatic false.
			val merged = resolveOverrides(
				name,
				membersFromSupertypes,
				membersFromCurrent,
				classDescriptor,
				errorReporter,
				overridingUtil,
				false
			)
			return merged
		}

		@JvmStatic
		fun resolveOverridesForStaticMembers(
			name: Name,
			membersFromSupertypes: Collection<*>,
			membersFromCurrent: AbstractCollection<*>,
			classDescriptor: JavaClassDescriptor,
			errorReporter: ErrorReporter,
			overridingUtil: OverridingUtil
		): LinkedHashSet<Any?> {

			val merged = resolveOverrides(
				name,
				membersFromSupertypes,
				membersFromCurrent,
				classDescriptor,
				errorReporter,
				overridingUtil,
				true
			)
			return merged
		}

		@JvmStatic
		fun resolveOverrides(
			name: Name,
			membersFromSupertypes: Collection<*>,
			membersFromCurrent: Collection<*>,
			classDescriptor: ClassDescriptor,
			errorReporter: ErrorReporter,
			overridingUtil: OverridingUtil,
			isStatic: Boolean
		): LinkedHashSet<Any?> {

			val merged = LinkedHashSet<Any?>()

			// The casts are unchecked: a wrong element fails only when the generator reads it.
			// merged goes to the callback and is returned afterwards, so whatever the callback
			// adds is the result.
			overridingUtil.generateOverridesInFunctionGroup(
				name,
				membersFromSupertypes as Collection<CallableMemberDescriptor>,
				membersFromCurrent as Collection<CallableMemberDescriptor>,
				classDescriptor,
				CollectingCallback(errorReporter, merged, isStatic)
			)
			return merged
		}

		@JvmStatic
		fun toSuccessResult(liveScoreboardBo: LiveScoreboardBo): Result.Success<LiveScoreboardBo> = Result.Success(liveScoreboardBo)

		@JvmStatic
		fun resolveEnumValue(
			enumClass: Set<Enum<*>>,
			firstEnum: Enum<*>,
			secondEnum: Enum<*>,
			currentValue: Any?,
			turnOnAndOff: Boolean
		): Any? {
			var result = currentValue

			if (turnOnAndOff) {

				// The toggle target is firstEnum if the set holds it, else secondEnum, else null.
				val enumToToggle: Enum<*>? = when {
					enumClass.contains(firstEnum) -> firstEnum
					enumClass.contains(secondEnum) -> secondEnum
					else -> null
				}

				// For set {A}, with first A and second B: current B gives null, current null gives
				// A, and any other current value is kept.
				if (enumToToggle == firstEnum && result == secondEnum) {

					result = null

				} else if (result == null) {

					result = enumToToggle
				}

			} else {

				// The current value joins the set, and a value survives only if exactly one
				// distinct value remains. For set {A}: current A gives A, current B gives null.
				result = (if (result != null) (enumClass + result).toSet() else enumClass).singleOrNull()
			}
			return result
		}

		@JvmStatic
		fun toPlayerViewModel(playerBo: Player): PlayerViewEntity {

			val birthDateBo = playerBo.birthDate
			var formattedBirthDateText: String? = null
			val formattedBirthDate = Calendar.getInstance()
			val parsedDate = try {
				// A ParseException leaves the date null, so the birth date text becomes empty.
				SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthDateBo)
			} catch (e: ParseException) {
				null
			}

			if (parsedDate != null) {
				formattedBirthDate.time = parsedDate
				// Reformats day-first, so 1990-05-17 becomes 17/05/1990.
				formattedBirthDateText = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(formattedBirthDate.time)
			}

			return PlayerViewEntity(
				playerBo.id,
				playerBo.publicId,
				playerBo.name,
				playerBo.completeName,
				playerBo.emblemUrl,
				playerBo.emblemColor,
				playerBo.playerImageUrl,
				playerBo.localTeamEmblem,
				playerBo.localTeamName,
				playerBo.shirtNumber.toString(),
				playerBo.nationalTeamEmblem,
				playerBo.nationalTeamName,
				playerBo.tag,
				formattedBirthDateText.orEmpty(),
				playerBo.age.toString(),
				androidx.compose.runtime.d.e(
					// Position codes: 1 goalkeeper, 2 defender, 3 midfielder, 4 forward, 5 any other role
					when (playerBo.rol) {
						"GOALKEEPER" -> 1
						"DEFENDER" -> 2
						"MIDFIELDER" -> 3
						"FORWARD" -> 4
						else -> 5
					}
				),
				if (playerBo.nationalGamesPlayed > 0) playerBo.nationalGamesPlayed.toString() else "",
				playerBo.height.toString(),
				playerBo.weight.toString()
			)
		}

		@JvmStatic
		fun findConfigurationType(configurationString: String): MyZoneConfigurationTypeBo {

			for (type in MyZoneConfigurationTypeBo.values()) {

				// Types are tried in declaration order, matching name or code anywhere in the
				// string and ignoring case. The first hit wins.
				if (configurationString.contains(type.name, true) ||
					configurationString.contains(type.code, true)
				) {
					return type
				}
			}

			// A string with no match falls back to UNKNOWN instead of throwing.
			return MyZoneConfigurationTypeBo.UNKNOWN
		}
	}
}
