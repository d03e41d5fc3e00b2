/*
 * Gathers stateless helpers in one singleton: HTTP and image-loader setup, conversion of remote
 * DTOs into display models, small collection, hashing and reflection helpers, OpenGL shader setup,
 * descriptor lookups and coroutine exception reporting. No state is kept between calls, so each
 * method depends only on its arguments and on the platform or library calls it makes. The GL
 * helpers must run in a fixed order: create the program, attach the compiled vertex and fragment
 * shaders, link, then drain errors, all on a thread with a current GL context. The
 * package-fragment helpers share one path, with getPackageFragments and isPackageEmpty both going
 * through collectPackageFragments or the optimized provider.
 */
package com.cyratra.android.utils

import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import auth.MultiFactorInfo
import binder.ViewBinder
import builders.SetBuilder
import builtins.BuiltIns
import bytestring.SegmentedByteString
import com.adobe.mobile.StaticMethods
import com.google.android.gms.internal.firebase_auth_api.zzwk
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.cyratra.android.tblnative.MotorResultsReferences
import coroutines.ExceptionHandlers
import coroutines.Segment
import coroutines.SegmentMarkers
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.OptimizedPackageFragmentProvider
import descriptors.PackageFragmentProvider
import descriptors.ValueParameterDescriptor
import app.usecase.NetworkModule
import es.braratra.biwenger.remote.dto.MotorResultsDTO
import es.braratra.biwenger.remote.dto.NewsReferencesDTO
import es.braratra.biwenger.remote.dto.PilotDTO
import es.braratra.biwenger.remote.dto.resultDTO.BasketballTeamDTO
import es.braratra.biwenger.remote.dto.resultDTO.FootballTeamDTO
import es.braratra.biwenger.remote.dto.resultDTO.LinkDTO
import es.braratra.biwenger.remote.dto.squad.OnLiveValuesDTO
import es.braratra.biwenger.remote.dto.squad.SquadGeneralDTO
import es.braratra.myzone.data.remote.models.MyZoneCompetitionDtoMatch
import es.braratra.myzone.data.remote.models.MyZoneMatchesDto
import imageloader.ComponentRegistry
import imageloader.DiskCacheProvider
import imageloader.ImageLoader
import imageloader.MemoryCache
import imageloader.RealImageLoader
import impl.ValueParameterImpl
import java.lang.annotation.Annotation
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import mappers.ResultMappers
import app.sport.model.Abandonment
import model.AbandonmentType
import app.sport.model.BasketballTeam
import model.Card
import app.sport.model.FootballTeamBo
import app.sport.model.Link
import app.sport.model.MotorPilot
import app.sport.model.MotorResults
import app.sport.model.NewsReferencesBo
import app.sport.model.ScoreBasketballBO
import app.sport.model.ScoreFootballBO
import app.sport.model.WsServiceProvider
import modules.ModuleUtils
import app.myzone3.MyZoneCarouselBo
import app.myzone3.MyZoneCompetitionBo
import app.myzone3.MyZoneMatchBo
import app.myzone3.MyZoneParentBo
import names.FqName
import app.network7.UserAgentInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.network5.RetrofitProvider
import provision.Provider
import resolve.DescriptorUtils
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import scopes.StaticClassScope
import app.model.match.DasBO
import app.model.match.DasValueBO
import app.model.match.OnLiveValuesAttributesBO
import app.model.match.OnLiveValuesAttributesValueBO
import app.model.match.OnLiveValuesBO
import app.model.match.PlayerEventsPlayerBO
import app.model.match.PlayersEventBO
import app.model.match.ScoresBO
import app.model.match.SquadGeneralBO
import timber.log.Timber
import types.KotlinType

object CoreUtils : ViewBinder, Provider {
    @JvmStatic
    fun provideRetrofit(module: NetworkModule, interceptor: Interceptor): Retrofit {
        // The Kotlin reflection adapter factory lets Moshi build JSON adapters for Kotlin classes
        // from their constructors, including default values.
        val converterFactory = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        val builder = Retrofit.Builder()
        builder.baseUrl("https://api.scores.example/")
        // OkHttp runs application interceptors in the order they are added, so the caller's
        // interceptor sees each request first, then the user-agent one, and ServerRedirect last.
        builder.client(OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(UserAgentInterceptor()).addInterceptor(network.ServerRedirect).build())
        builder.addConverterFactory(converterFactory)
        return builder.build()
    }

    @JvmStatic
    fun binarySearchOffset(index: SegmentedByteString, offset: Int): Int {
        // Entries are matched against offset + 1, not against offset. For example, with directory
        // [3, 7, 10] and offset 6 the target is 7, which matches at mid 1, so 1 is returned.
        val target = offset + 1
        var low = 0
        var high = index.segments.size - 1
        while (low <= high) {
            // The unsigned shift halves the sum without going negative even if low + high
            // overflows Int.
            val mid = (low + high) ushr 1
            val cmp = index.directory[mid]
            when {
                cmp < target -> low = mid + 1
                cmp > target -> high = mid - 1
                else -> return mid
            }
        }
        // Not found: the insertion point is returned
        return low
    }

    @JvmStatic
    fun setOfSingle(element: Any?): Set<Any?> = java.util.Collections.singleton(element)

    @JvmStatic
    fun setOfAll(vararg elements: Any?): Set<Any?> = if (elements.isNotEmpty()) elements.toSet() else emptySet()

    @JvmStatic
    fun setTextOrEmpty(view: TextView, text: String?) {
        // Null and "" both count as empty here, so either one clears any text left from an earlier
        // bind.
        if (!TextUtils.isEmpty(text)) {
            view.text = text
        } else {
            view.text = ""
        }
    }

    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            view.visibility = View.VISIBLE
            view.text = text
        } else {
            // Only visibility changes on empty input and the old text stays in the view, so any
            // code that makes the view visible again must also set its text.
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun hashMix(value: Int): Int = (java.lang.Integer.rotateLeft((0xCC9E2D51.toInt() * value), 15) * 0x1B873593).toInt()

    @JvmStatic
    fun hashOf(value: Any?): Int = hashMix(value.hashCode())

    @JvmStatic
    fun buildImmutableMap(builder: SetBuilder<*>): SetBuilder<*> {
        val backing = builder.backing
        backing.checkIsMutable()
        // The backing is flagged read-only whatever the size, and only after checkIsMutable has
        // been called on it.
        backing.isReadOnly = true
        return when {
            // An empty builder is swapped for the shared SetBuilder.Empty, so callers must not
            // expect the same instance back when nothing was added.
            builder.size > 0 -> builder
            else -> SetBuilder.Empty
        }
    }

    @JvmStatic
    fun isAndroidAvailable(): Boolean {
        return try {
            // Passing false means the class is loaded without running its static initializer. A
            // null loader asks the bootstrap loader.
            Class.forName("android.app.Application", false, null)
            true
        } catch (t: Exception) {
            false
        }
    }

        @JvmStatic
        fun toLinkItems(links: List<LinkDTO>): ArrayList<Link> {
                val linkItems = ArrayList<Link>()

                for (it in links) {
                        // The input order is kept one to one, and only the title and url of each
                        // link are copied.
                        linkItems.add(Link(it.title, it.url))
                }
                return linkItems
        }

        @JvmStatic
        fun toFootballTeamModel(it: FootballTeamDTO): FootballTeamBo {
                return FootballTeamBo(
                         it.id,
                        it.image,
                        it.shortName,
                        it.winner,
                        it.legWinner,
                         it.score?.let { scoreDto -> ScoreFootballBO(scoreDto.goals, scoreDto.penalties) },
                        it.name,
                        it.longName,
                       it.cards?.mapTo(ArrayList()) { card -> Card(card.type, card.count) }
                )
        }

        @JvmStatic
        fun toPilotModels(pilotsMap: Map<String, PilotDTO>): LinkedHashMap<String, MotorPilot> {

                // LinkedHashMap keeps pilots in the order the input map's keys iterate, so any
                // ordering the source map has carries over to the result.
                val pilots = LinkedHashMap<String, MotorPilot>()

                pilotsMap.keys.forEach { pilotId ->
                        val pilotDTO = pilotsMap.getValue(pilotId)
                        val classification = pilotDTO.classification

                        pilots.put(pilotId, MotorPilot().apply {
                                name = pilotDTO.name
                                completeName = pilotDTO.completeName
                                country = pilotDTO.country
                                team = pilotDTO.team
                                time = classification?.car?.time
                                // If classification, car or position is null, pos stays null
                                // instead of a default number.
                                pos =
                                        classification?.car?.position?.toInt()
                                abandonment = pilotDTO.abandonment?.let {
                                        // Type codes 2 to 7 each map to one abandonment kind. Any
                                        // other code, such as 1 or 8, becomes TYPE_UNKNOWN, and a
                                        // missing abandonment block leaves the field null.
                                        abandonment -> Abandonment(abandonment.lap, when (abandonment.type) {
                                                2 -> AbandonmentType.TYPE_ABANDONMENT_DISQUALIFIED
                                                3 -> AbandonmentType.TYPE_ABANDONMENT_ABANDONMENT
                                                4 -> AbandonmentType.TYPE_ABANDONMENT_FAULT
                                                5 -> AbandonmentType.TYPE_ABANDONMENT_ACCIDENT
                                                6 -> AbandonmentType.TYPE_ABANDONMENT_TRACK_DEPARTURE
                                                7 -> AbandonmentType.TYPE_ABANDOMENT_NOT_OUT
                                                else -> AbandonmentType.TYPE_UNKNOWN
                                        })
                                }
                        })
                }

                return pilots
        }

        @JvmStatic
        fun toBasketballTeamModel(it: BasketballTeamDTO): BasketballTeam {

                return BasketballTeam(
                        it.id,
                        it.image,
                        legWinner = it.legWinner,
                        winner = it.winner,
                        score = it.score?.let { score -> ScoreBasketballBO(score.value) },
                        name = it.name,
                )
        }

        @JvmStatic
        fun toMotorResultsModel(it: MotorResultsDTO): MotorResults {

                // When result is null there is no service provider, and MotorResults is built with
                // a null reference.
                val reference = it.result?.let { reference ->
                        WsServiceProvider(
                                MotorResultsReferences(reference.references.clasificacion, reference.references.retransmision),
                                reference.infoLive.url.let { RetrofitProvider(it) },
                        )
                }

                return MotorResults(
                        reference,
                        dateMatch = it.dateMatch,
                        namematch = it.namematch,
                        competition = it.competition?.let { competitionDTO -> ResultMappers.toCompetitionModel(competitionDTO) },
                        competitionNormalized = it.competitionNormalized?.let { competitionDTO -> ResultMappers.toCompetitionModel(competitionDTO) },
                )
        }

        @JvmStatic
        fun toNewsReferencesModel(it: NewsReferencesDTO) = NewsReferencesBo(
                it.id?.toInt() ?: 0,
                it.title ?: "",
                it.url ?: "",
                it.image ?: ""
        )

        @JvmStatic
        fun toOnLiveValuesModel(it: OnLiveValuesDTO) = OnLiveValuesBO(
                it.attributes?.let { attributes -> OnLiveValuesAttributesBO(
                        ArrayList<OnLiveValuesAttributesValueBO>().apply {
                                // The map keys are dropped and only each value's name and value
                                // are kept. A null values map gives an empty list, while a null
                                // attributes block gives null.
                                attributes.values?.entries?.forEach { entry ->
                                        val simpleValue = entry.value
                                        add(
                                                OnLiveValuesAttributesValueBO(
                                                        simpleValue.name,
                                                        simpleValue.value,
                                                )
                                        )
                                }
                        }
                ) },
                it.status?.value,
                it.time?.value,
        )

        @JvmStatic
        fun toSquadModel(it: SquadGeneralDTO) = SquadGeneralBO(
                it.currentMatch?.local?.lineup?.let { players ->
                        players.filterNotNull().map { player -> SquadMappers.toRegularPlayerModel(player) }
                } ?: emptyList(),
                it.currentMatch?.local?.substitutes?.let { players ->
                        players.filterNotNull().map { player -> SquadMappers.toRegularPlayerModel(player) }
                } ?: emptyList(),
                it.currentMatch?.visitor?.lineup?.let { players ->
                        players.filterNotNull().map { player -> SquadMappers.toRegularPlayerModel(player) }
                } ?: emptyList(),
                it.currentMatch?.visitor?.substitutes?.let { players ->
                        players.filterNotNull().map { player -> SquadMappers.toRegularPlayerModel(player) }
                } ?: emptyList(),
                it.events?.let { event -> PlayersEventBO(
                        event.scores?.let { eventScores -> ScoresBO(
                                eventScores.local?.map { eventPlayer -> if (eventPlayer != null) ResultMappers.toScoresLocalOrVisitorModel(eventPlayer) else null },
                                eventScores.visitor?.map { eventPlayer -> if (eventPlayer != null) ResultMappers.toScoresLocalOrVisitorModel(eventPlayer) else null },
                        ) },
                        event.players?.let { players -> PlayerEventsPlayerBO(
                                ArrayList<DasBO>().apply {
                                        // Each das entry becomes one DasBO, its key is not copied,
                                        // and null items inside its values list stay null.
                                        players.das?.entries?.forEach {
                                                add(
                                                        DasBO(
                                                                it.value.values?.map {
                                                                        if (it != null) DasValueBO(
                                                                                it.id,
                                                                                it.name,
                                                                                it.value,
                                                                        ) else null
                                                                }
                                                        )
                                                )
                                        }
                                }
                        ) },
                ) },
        )

        @JvmStatic
        fun toMatchCompetitionModel(myZoneCompetitionDtoMatch: MyZoneCompetitionDtoMatch): MyZoneCompetitionBo {
                val carouselList: ArrayList<MyZoneCarouselBo> = ArrayList()

                // Each input carousel produces one output carousel, and match order within each
                // carousel is kept.
                for (carrusel in myZoneCompetitionDtoMatch.carousels) {

                        val parentBoList: ArrayList<MyZoneMatchBo> = ArrayList()

                        for (matchesDto in carrusel.matches) {

                                val matchBo = MyZoneMatchBo(
                                        matchStatus = if (matchesDto.status == "0") "No comenzado" else if (matchesDto.status == "7") "Finalizado" else "Aplazado",
                                        DateMilliseconds = matchesDto.date * 1000,
                                        competition = "",

                                        local = MyZoneParentBo(
                                                name = matchesDto.local.name ?: "",
                                                shortName = matchesDto.local.shortName ?: "",
                                                image = if (matchesDto.local.image.startsWith("https://img.example", false)) {
                                                        matchesDto.local.image
                                                } else {
                                                        "https://img.example" + matchesDto.local.image
                                                },
                                                result = matchesDto.result.local,
                                                longCard = "",
                                        ),

                                        visitor = MyZoneParentBo(
                                                name = matchesDto.visitor.name ?: "",
                                                shortName = matchesDto.visitor.shortName ?: "",
                                                image = if (matchesDto.visitor.image.startsWith("https://img.example", false)) {
                                                        matchesDto.visitor.image
                                                } else {
                                                        "https://img.example" + matchesDto.visitor.image
                                                },
                                                result = matchesDto.result.visitor,
                                                longCard = "",
                                        ),

                                        televisions = ArrayList<String?>().apply {
                                                matchesDto.televisions.forEach {
                                                        add(it.name)
                                                }
                                        }
                                )

                                parentBoList.add(matchBo)
                        }

                        carouselList.add(MyZoneCarouselBo(parentBoList))
                }

                return MyZoneCompetitionBo(
                        carouselData = carouselList,
                        competition = myZoneCompetitionDtoMatch.competition
                )
        }

        @JvmStatic
        fun toMyZoneMatchModel(it: MyZoneMatchesDto): MyZoneMatchBo {

                // An empty string and "0" both mean no cards and give null, while a value such as
                // "2" is passed through.
                val localCards = if (it.cards.local.isNotEmpty() && it.cards.local != "0") it.cards.local else null
                val visitorCards = if (it.cards.visitor.isNotEmpty() && it.cards.visitor != "0") it.cards.visitor else null

                return MyZoneMatchBo(
                        matchStatus = if (it.status == "0") "No comenzado" else if (it.status == "7") "Finalizado" else "Aplazado",
                        DateMilliseconds = it.date * 1000,
                        competition = it.competition.name,

                        local = MyZoneParentBo(
                                name = it.local.name ?: "",
                                shortName = it.local.shortName ?: "",
                                image = if (it.local.image.startsWith("https://img.example", false)) {
                                        it.local.image
                                } else {
                                        "https://img.example" + it.local.image
                                },
                                result = it.result.local,
                                longCard = localCards,
                        ),

                        visitor = MyZoneParentBo(
                                name = it.visitor?.name ?: "",
                                shortName = it.visitor?.shortName ?: "",
                                image = if ((it.visitor?.image ?: "").let { image -> image.isEmpty() || image.startsWith("https://img.example", false) }) {
                                        it.visitor?.image ?: ""
                                } else {
                                        "https://img.example" + (it.visitor?.image ?: "")
                                },
                                result = it.result.visitor,
                                longCard = visitorCards,
                        ),

                        televisions = ArrayList<String?>().apply {
                                it.televisions.forEach {
                                        add(it.name)
                                }
                        }
                )
        }

        @JvmStatic
        fun toImmutableList(list: ArrayList<Any?>): List<Any?> {
                return when(list.size) {
                        0 -> emptyList()
                        // A one-element list becomes a singleton holding that element, so later
                        // changes to the input list do not show in the result.
                        1 -> java.util.Collections.singletonList(list.first())
                        else -> java.util.Collections.unmodifiableList(ArrayList(list))
                }
        }

        @JvmStatic
        fun toImmutableMap(original: Map<Any?, Any?>): Map<Any?, Any?> {
                val map = original
                return when(map.size) {
                        0 -> emptyMap()
                        // A single entry is copied into a singleton map, so the result does not
                        // follow later changes to the original.
                        1 -> map.entries.first().let {
                                java.util.Collections.singletonMap(
                                        it.key,
                                        it.value
                                )
                        }
                        else -> java.util.Collections.unmodifiableMap(LinkedHashMap(map))
                }
        }

        @JvmStatic
        fun trackInternalAction(timestamp: Long, action: String, translationData: HashMap<String, String>) {
                // The caller's map is copied so that the added action key never leaks back into
                // it.
                val trackingData = HashMap<String, String>(translationData)
                trackingData["a.internalaction"] = action
                val data = HashMap<String, String>()
                data["pe"] = "lnk_o"
                // The action is placed in two places: under the a.internalaction key in the first
                // map and, with the ADBINTERNAL: prefix, under pev2 in the second.
                data["pev2"] = "ADBINTERNAL:" + action
                // The page name is read from a static helper at call time, not passed in, so it
                // reflects whatever that helper holds when the event is sent.
                data["pageName"] = StaticMethods.h()
                AnalyticsTracker.track(trackingData, data, timestamp )
        }

        @JvmStatic
        fun stripHtmlSuffix(url: String): String {
                // Backslashes are removed before splitting, so an escaped path such as a\/b.html?x
                // becomes a/b.html?x first.
                val baseUrl = url.replace("\\", "")
                return try {
                        // Everything after the first .html is dropped, so a/b.html?x gives a/b. A
                        // URL without .html comes back whole, minus backslashes.
                        baseUrl.split(".html").first()
                } catch (ex: Exception) {
                        Timber.e(ex, "error treating url")
                        baseUrl
                }
        }

        @JvmStatic
        fun loadClassOrNull(classLoader: ClassLoader, name: String): Class<*>? {
                return try {
                        // Passing false loads the class without running its static initializer.
                        // Only ClassNotFoundException is turned into null, and other loading
                        // errors still propagate.
                        Class.forName(name, false, classLoader)
                } catch (ex: ClassNotFoundException) {
                        null
                }
        }

        @JvmStatic
        fun normalizeCcpaValue(value: String?): String {
                var result = value
                if (!TextUtils.isEmpty(result)) {
                        // The text is lowercased with the default locale before comparing, so TRUE
                        // is accepted as true.
                        result = result!!.lowercase(Locale.getDefault())
                        if (result != "none" && result != "true" && result != "false") {
                                Logger.log(
                                        "CcpaUtil",
                                        String.format("The value [%s] for %s is invalid. Using [%s] instead.", result, "cdns", "none")
                                )
                                // Any other non-empty value, for example yes, is logged and
                                // replaced with none.
                                result = "none"
                        }
                } else {
                        Logger.log(
                                "CcpaUtil",
                                String.format("The value [%s] for %s is invalid. Using [%s] instead.", "", "cdns", "none")
                        )
                        // Null or empty input is also logged and turned into none, so the method
                        // never returns null.
                        result = "none"
                }

                return result
        }

        @JvmStatic
        fun toUserInfo(userMetadata: zzwk?): MultiFactorInfo? {
                var userInfo: MultiFactorInfo? = null
                if (userMetadata == null) {
                        return null
                } else {
                        // An empty or null zza() value means no info is built, so null is returned
                        // even though the metadata object exists.
                        if (!TextUtils.isEmpty(userMetadata.zza())) userInfo =
                                MultiFactorInfo(
                                        userMetadata.zzd(),
                                        userMetadata.zzb(),
                                        userMetadata.zzc(),
                                        userMetadata.zza()
                                )
                        return userInfo
                }
        }

        @JvmStatic
        fun toUserInfoList(userInfo: List<zzwk>?): ArrayList<MultiFactorInfo> {
                // Null or empty input gives a new empty list, never null, so callers can add to
                // it.
                if (userInfo == null || userInfo.isEmpty()) return ArrayList<MultiFactorInfo>()
                val list: ArrayList<MultiFactorInfo> = ArrayList<MultiFactorInfo>()
                val iterator: Iterator<*> = userInfo.iterator()

                while (iterator.hasNext()) {
                        val t = toUserInfo(iterator.next() as zzwk?)
                        // Entries that convert to null, because they are null themselves or have
                        // an empty zza(), are skipped, so the output can be shorter than the
                        // input.
                        if (t != null) {
                                list.add(t)
                        }
                }
                return list
        }

        @JvmStatic
        fun attachCompiledShader(type: Int, program: Int, source: String) {
                val shader = GLES20.glCreateShader(type)
                GLES20.glShaderSource(shader, source)
                GLES20.glCompileShader(shader)
                val compileStatus = IntArray(1)
                GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
                // A compile failure is only logged with the source text. The shader is still
                // attached, so the failure shows up later as a link error in createShaderProgram.
                if (compileStatus[0] != GLES20.GL_TRUE) {
                        val info = GLES20.glGetShaderInfoLog(shader)
                        Log.e("GlUtil", "$info, source: $source")
                }
                GLES20.glAttachShader(program, shader)
                // Deleting right after attaching only marks the shader for deletion, and GL frees
                // it once the program that holds it is deleted, so the program keeps working.
                GLES20.glDeleteShader(shader)
                checkGlError()
        }

        @JvmStatic
        fun addSuppressedSafely(cause: Throwable, suppressed: Throwable) {
                // Throwable.addSuppressed throws IllegalArgumentException when an exception is
                // asked to suppress itself, so that case is skipped.
                if (cause === suppressed) return
                cause.addSuppressed(suppressed)
        }

        @JvmStatic
        fun checkGlError() {
                // glGetError returns one queued error flag per call, so the loop keeps reading and
                // logging until GL_NO_ERROR has cleared every pending flag.
                while (true) {
                        val error = GLES20.glGetError()
                        if (error == GLES20.GL_NO_ERROR) {
                                return
                        }
                        // When the error string is empty, only the glError prefix is logged.
                        val message = error.let { GLU.gluErrorString(it).toString() }.let { if (it.isNotEmpty())"glError $it" else String("glError ".toByteArray())}
                        Log.e("GlUtil", message)
                }
        }

        @JvmStatic
        fun nextPowerOfTwo(value: Int): Int {
                var n = value
                // Inputs below 2, including 0 and negatives, are raised to 2, so the smallest
                // result is 2.
                n = Math.max(n, 2)
                val highestOneBit = Integer.highestOneBit(n)
                // A value that is already a power of two is returned as is. Otherwise the next bit
                // up is used, so 5 gives highest bit 4, and since 5 > 4 the result is 8.
                return if (n > highestOneBit.times(1.0).toInt())
                        // Near the top of the Int range, shifting 2^30 left gives a non-positive
                        // number, so the result is capped at 1073741824. For example, 2^30 + 1
                        // gives 2^30.
                        if (highestOneBit.shl(1) <= 0) 1073741824 else highestOneBit.shl(1)
                else highestOneBit
        }

        @JvmStatic
        fun collectPackageFragments(provider: PackageFragmentProvider, fqName: FqName, result: ArrayList<Any?>) {
                // The optimized provider writes straight into result. Either way fragments are
                // appended, and anything already in result is kept.
                if (provider is OptimizedPackageFragmentProvider)
                        provider.collectPackageFragments(fqName, result)
                else
                        result.addAll(provider.getPackageFragments(fqName))
        }

        @JvmStatic
        fun createShaderProgram(vertexSource: String, fragmentSource: String): Int {
                val program = GLES20.glCreateProgram()
                // Errors left over from earlier GL calls are drained here, so later checks only
                // report this program's problems.
                checkGlError()
                // The vertex shader is attached before the fragment shader, and both must be
                // attached before glLinkProgram runs.
                attachCompiledShader(GLES20.GL_VERTEX_SHADER, program, vertexSource)
                attachCompiledShader(GLES20.GL_FRAGMENT_SHADER, program, fragmentSource)

                GLES20.glLinkProgram(program)
                val linkStatus = IntArray(1)
                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
                // A link failure is only logged, and the program handle is still returned, so
                // callers get a program id even when linking failed.
                if (linkStatus[0] != GLES20.GL_TRUE) {
                        val info = "${GLES20.glGetProgramInfoLog(program)}"

                        Log.e("GlUtil", if (info.isNotEmpty()) "Unable to link shader program: \n$info" else String("Unable to link shader program: \n".toByteArray()))
                }
                checkGlError()
                return program
        }

        @JvmStatic
        fun checkToIndex(fromIndex: Int, toIndex: Int) {
                // Equal indices are allowed and stand for an empty range. Only fromIndex greater
                // than toIndex throws.
                if (fromIndex > toIndex) {
                        throw IndexOutOfBoundsException("toIndex ($fromIndex) is greater than size ($toIndex).")
                }
        }

        @JvmStatic
        fun copyValueParameters(original : ArrayList<KotlinType>, oldValueParameters: Collection<ValueParameterDescriptor>, newOwner: CallableDescriptor): ArrayList<ValueParameterImpl> {
                val sizeOriginal = original.size
                val sizeOld = oldValueParameters.size
                // zip stops at the shorter collection, so extra new types or extra old parameters
                // are dropped without error.
                val pairs = original.zip(oldValueParameters)
                val copies = ArrayList<ValueParameterImpl>(pairs.size)
                for ((newType, oldParameter) in pairs) {
                        // Each copy keeps the old index, name, annotations, default-value and
                        // inline flags and source, and only the owner and type are replaced.
                        copies.add(ValueParameterImpl(
                                newOwner,
                                null,
                                oldParameter.index,
                                oldParameter.annotations,
                                oldParameter.name,
                                newType,
                                oldParameter.declaresDefaultValue(),
                                oldParameter.isCrossinline,
                                oldParameter.isNoinline,
                                if (oldParameter.varargElementType != null) ModuleUtils.getModule(newOwner).builtIns.getArrayElementType(newType) else null,
                                oldParameter.source,
                        ))
                }
                return copies
        }

        @JvmStatic
        fun createImageLoader(context: Context): RealImageLoader {
                // The builder is used only as a source of the application context, defaults and
                // options. None of its own settings are built.
                val default = ImageLoader.Builder(context)

                return RealImageLoader(
                        default.applicationContext,
                        default.defaults,
                        lazy { MemoryCache.Builder(default.applicationContext).build() },
                        lazy { DiskCacheProvider.get(default.applicationContext) },
                        lazy { OkHttpClient.Builder().addInterceptor(network.ServerRedirect).build() },
                        ComponentRegistry(),
                        default.options
                )

        }

        @JvmStatic
        fun toFloatBuffer(array: FloatArray): FloatBuffer {
                // Four bytes are allocated per float in native byte order in a direct buffer, so
                // native code such as GL can read it in place.
                return (ByteBuffer.allocateDirect(array.size * 4)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer()
                        .put(array) as Buffer)
                        .flip() as FloatBuffer
        }

        @JvmStatic
        inline fun Bitmap.getBitmapByteSize() : Int {
                // Size cannot be measured on a recycled bitmap, so that case throws
                // IllegalStateException right away.
                if (isRecycled) throw IllegalStateException("Cannot obtain size for recycled bitmap: $this [$width x $height] + $config")
                try {
                        return this.allocationByteCount
                } catch (e:Exception) {
                        val bitmapConfig = this.config
                        // The fallback estimates size from the config. For example, a 100 x 50
                        // RGB_565 bitmap gives 100 * 50 * 2 = 10000 bytes.
                        val bytesPerPixel = when {
                                bitmapConfig == Bitmap.Config.ALPHA_8 -> 1
                                bitmapConfig == Bitmap.Config.RGB_565 || bitmapConfig == Bitmap.Config.ARGB_4444 -> 2
                                // RGBA_F16 exists only from API 26, so the version is checked
                                // before comparing. Unknown configs count as 4 bytes per pixel.
                                Build.VERSION.SDK_INT >= 26 && bitmapConfig == Bitmap.Config.RGBA_F16 -> 8
                                else -> 4
                        }
                        return this.width * this.height * bytesPerPixel
                }
        }

        @JvmStatic
        fun getAnnotationKClass(annotation: Annotation): KClass<*> {
                val annotationClass = toKClass(annotation.annotationType())
                return annotationClass
        }

        @JvmStatic
        fun getConnectivityManager(context: Context): ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        @JvmStatic
        fun toJavaClass(kClass: KClass<*>): Class<*> {
                // The cast throws ClassCastException for any KClass that is not backed by
                // ClassBasedDeclarationContainer.
                return (kClass as ClassBasedDeclarationContainer).jClass
        }

        @JvmStatic
        fun toWrapperClass(kClass: KClass<*>): Class<*> {
                val javaClass = (kClass as ClassBasedDeclarationContainer).jClass
                // Non-primitive classes are returned unchanged. Primitives map to their boxed
                // class, so Int's primitive int gives java.lang.Integer and void gives
                // java.lang.Void.
                return if (!javaClass.isPrimitive) javaClass
                else when (javaClass.name) {
                        "boolean" -> java.lang.Boolean::class.java
                        "char" ->java.lang.Character::class.java
                        "double" -> java.lang.Double::class.java
                        "float" -> java.lang.Float::class.java
                        "int" -> java.lang.Integer::class.java
                        "long" -> java.lang.Long::class.java
                        "short" -> java.lang.Short::class.java
                        "byte" -> java.lang.Byte::class.java
                        "void"-> java.lang.Void::class.java
                        else -> javaClass
                }
        }

        @JvmStatic
        fun toPrimitiveClass(kClass: KClass<*>): Class<*>? {
                val javaClass = (kClass as ClassBasedDeclarationContainer).jClass
                // This is the inverse of toWrapperClass. A boxed type maps to its primitive, while
                // any other class, for example String, gives null.
                return if (javaClass.isPrimitive) javaClass
                else when (javaClass.name) {
                        "java.lang.Boolean" -> Boolean::class.java
                        "java.lang.Character" -> Char::class.java
                        "java.lang.Byte" -> Byte::class.java
                        "java.lang.Short" -> Short::class.java
                        "java.lang.Integer" -> Int::class.java
                        "java.lang.Float" -> Float::class.java
                        "java.lang.Long" -> Long::class.java
                        "java.lang.Double" -> Double::class.java
                        "java.lang.Void" -> Void.TYPE
                        else -> null
                }
        }

        @JvmStatic
        fun toKClass(javaClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(javaClass)

        @JvmStatic
        fun findContainingClassSource(classDescriptor: ClassDescriptor): StaticClassScope? {
                // The first supertype that is neither Any nor nullable Any and whose declaration
                // is a class or enum class is chosen. If none matches, the method returns null.
                val declarationDescriptor = classDescriptor.defaultType.constructor.supertypes.firstOrNull { supertype ->
                        !BuiltIns.isAnyOrNullableAny(supertype) && supertype.constructor.declarationDescriptor.let { c ->
                                (DescriptorUtils.isKindOf(c, ClassKind.CLASS) || DescriptorUtils.isKindOf(c, ClassKind.ENUM_CLASS))
                        }
                }?.constructor?.declarationDescriptor as ClassDescriptor? ?: return null
                // If that supertype's static scope is not a StaticClassScope, the search repeats
                // from that supertype, walking up the class chain until one is found or no class
                // supertype is left.
                return declarationDescriptor.staticScope.let {
                        it as? StaticClassScope
                } ?: findContainingClassSource(declarationDescriptor)
        }

        @JvmStatic
        fun toSegment(result: Any?): Segment {
                // The CLOSED marker means there is no segment and throws IllegalStateException.
                // Any other non-Segment value fails the cast with ClassCastException.
                if (result === SegmentMarkers.CLOSED) throw IllegalStateException("Does not contain segment".toString()) else return result as Segment
        }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
                // Every platform handler is tried in order. ExceptionSuccessfullyProcessed from
                // one of them ends the whole method without reporting further.
                for (handler in ExceptionHandlers.platformExceptionHandlers) {
                        try {
                                handler.handleException(context, exception)
                        } catch (processed: ExceptionSuccessfullyProcessed) {
                                return
                        } catch (t: Throwable) {
                                // A handler that throws something else is reported as a wrapping
                                // RuntimeException with the original exception suppressed on it,
                                // unless it rethrew the same exception. The loop then goes on to
                                // the next handler.
                                val finalException = if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                                        addSuppressedSafely(this, exception)
                                }
                                val currentThread = Thread.currentThread()
                                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, finalException)
                        }
                }
                try {
                        // A diagnostic exception carrying the coroutine context is attached for
                        // debugging. Any failure while attaching it is ignored, so the final
                        // report still happens.
                        addSuppressedSafely(exception, DiagnosticCoroutineContextException(context))
                } catch (t: Throwable) {
                }
                val currentThread = Thread.currentThread()
                // The exception is passed to the current thread's uncaught handler, which falls
                // back to the thread group when none is set.
                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
        }

        @JvmStatic
        fun Any?.isPlaceholderSegment(): Boolean  {
                // This is an identity check, so only the exact CLOSED object counts, not an equal
                // one.
                return this === SegmentMarkers.CLOSED
        }

        @JvmStatic
        fun isPackageEmpty(provider: PackageFragmentProvider, fqName: FqName): Boolean {
                // The optimized provider answers directly. Otherwise all fragments are collected
                // into a new list just to test whether it is empty.
                if (provider is OptimizedPackageFragmentProvider) return provider.isEmpty(fqName) else return getPackageFragments(provider, fqName).isEmpty()
        }

        @JvmStatic
        fun Bitmap.Config?.isHardwareConfig() = Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE

        @JvmStatic
        fun getPackageFragments(provider: PackageFragmentProvider, fqName: FqName): ArrayList<Any?> {
                // A new list is built for each call, so unlike collectPackageFragments the caller
                // gets only this package's fragments.
                val list = ArrayList<Any?>()
                collectPackageFragments(provider, fqName, list)
                return list
        }
}
