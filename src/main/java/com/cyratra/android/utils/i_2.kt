package com.cyratra.android.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.arch.core.util.Function
import bannervo.SubSectionBannerVO
import bwingermodel.BwingerBasketScore
import bwingermodel.BwingerBasketTeam
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.urbanairship.json.JsonException
import es.braratra.biwenger.remote.dto.TeamBascketBwingerDTO
import es.braratra.capi.remote.dto.capi.scores.BasketTeamDetailDTO
import es.braratra.capi.remote.dto.capi.scores.Card
import es.braratra.capi.remote.dto.capi.scores.ClassificationData
import es.braratra.capi.remote.dto.capi.scores.ClassificationsDTO
import es.braratra.capi.remote.dto.capi.scores.ClassificationsData
import es.braratra.capi.remote.dto.capi.scores.Detail
import es.braratra.capi.remote.dto.capi.scores.MatchBasketData
import es.braratra.capi.remote.dto.capi.scores.MatchData
import es.braratra.capi.remote.dto.capi.scores.MatchTennisData
import es.braratra.capi.remote.dto.capi.scores.PlayerDTO
import es.braratra.capi.remote.dto.capi.scores.RefereesData
import es.braratra.capi.remote.dto.capi.scores.SinglePlayerDTO
import es.braratra.capi.remote.dto.capi.scores.SpadesChronicleDTO
import es.braratra.capi.remote.dto.capi.scores.Substitution
import es.braratra.capi.remote.dto.capi.scores.TeamDetailDTO
import es.braratra.capi.remote.dto.capi.scores.UrlDTO
import es.braratra.value.vo.SubSectionVO
import eventschedule.EventGroup
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import listutils.ListHelpers
import localization.LocaleProvider
import matchmodel.BasketMatch
import matchmodel.BasketQuarter
import matchmodel.BasketTeamScore
import matchmodel.CardEvent
import matchmodel.FootballMatch
import matchmodel.FootballMatchSummary
import matchmodel.FootballTeamScore
import matchmodel.GoalEvent
import matchmodel.LineupPlayer
import matchmodel.MatchReferee
import matchmodel.MatchStatus
import matchmodel.MatchUrl
import matchmodel.RankingEntry
import matchmodel.RankingPoints
import matchmodel.Rankings
import matchmodel.SubstitutionEvent
import matchmodel.TennisMatch
import matchmodel.TennisPlayer
import matchmodel.TennisSet
import matchmodel.TennisSetScore
import matchsorting.CardEventComparator
import matchsorting.GoalEventComparator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import scoresdi.ScoresApiModule
import sectiondto.SubSectionDTO
import sectionmapping.SectionStyleMapper
import sectionvo.SubSectionLinkVO
import sectionvo.SubSectionModuleVO
import java.io.IOException
import java.math.BigInteger
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.sql.Timestamp
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import timber.log.Timber
import util.date.zoneName
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * i_2 holds no fields, so a encodes, apply converts a list and b parses settings, each working
 * from its arguments alone.
 */
class i_2 : e7.e_2, b9.e_2, pd.a_2, Function<Any?, Any?> {

    companion object {

        @JvmStatic
        fun A(timestamp: Long): String {
            // Formats the instant, then uppercases only the fourth character, keeping the first
            // three and everything after it as produced. The substring calls need at least four
            // characters of output, and only NumberFormatException is caught, which turns into a
            // log line and an empty string.
            return try {
                val sdfDate = Timestamp(timestamp)
                val date = Date(sdfDate.time)
                // The locale is com.google.gson.internal.h_2.a when that is non-null, else
                // LocaleProvider.defaultLocale(); B, e and k make the same choice, and the time
                // zone is the JVM default.
                val sdf = SimpleDateFormat("", com.google.gson.internal.h_2.a ?: LocaleProvider.defaultLocale())
                val formattedDate = sdf.format(date)
                val firstThreeChars = formattedDate.substring(0, 3)
                val fourthChar = formattedDate.substring(3, 4)
                    .uppercase(com.google.gson.internal.h_2.a ?: LocaleProvider.defaultLocale())
                val restOfDate = formattedDate.substring(4)
                firstThreeChars + fourthChar + restOfDate
            } catch (e: NumberFormatException) {
                Timber.e("dateFormat: $e")
                ""
            }
        }

        @JvmStatic
        fun B(timestamp: Long): String {
            // Returns the day of month as two digits in the default time zone, so day 5 becomes
            // "05"; e uses it for the start of a range.
            val sdfDate = Timestamp(timestamp)
            val date = Date(sdfDate.time)
            val sdf = SimpleDateFormat("dd", com.google.gson.internal.h_2.a ?: LocaleProvider.defaultLocale())
            return sdf.format(date)
        }

        /** Looks the class up in its package scope, falling back to the inner classes of its outer class. */
        @JvmStatic
        fun C(module: ModuleDescriptor, fqName: FqName): ClassDescriptor? {
            val location = NoLookupLocation.FROM_BUILTINS
            // A root name has no parent or short name, so it ends the recursion below with null.
            if (fqName.isRoot) {
                return null
            }
            // First treats the parent name as a package and asks its member scope for the short
            // name; a classifier that is not a ClassDescriptor, such as a type alias, counts as
            // not found.
            val classifier = module.getPackage(fqName.parent()).memberScope.getContributedClassifier(fqName.shortName(), location)
            val found = classifier as? ClassDescriptor
            if (found != null) {
                return found
            }
            // Otherwise the parent is resolved as a class, recursively. For a.b.Outer.Inner,
            // package a.b.Outer holds nothing, so Outer is found in package a.b and Inner is read
            // from its unsubstituted inner-class scope; if every level fails, null comes back.
            val outerClass = C(module, fqName.parent())
            val innerClassifier = outerClass?.unsubstitutedInnerClassesScope?.getContributedClassifier(fqName.shortName(), location)
            return innerClassifier as? ClassDescriptor
        }

        @JvmStatic
        fun D(module: ScoresApiModule, interceptor: Interceptor): pw.Retrofit {
            // KotlinJsonAdapterFactory lets Moshi build Kotlin classes by reflection, honouring
            // constructor defaults and nullability.
            val converterFactory = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
            val builder = pw.Retrofit.Builder()
            builder.baseUrl("https://api.scores.example")
            // OkHttp runs application interceptors in the order they are added, so the caller's
            // interceptor sees each request before network.ServerRedirect does and sees the
            // response after it.
            builder.client(OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(network.ServerRedirect).build())
            builder.addConverterFactory(converterFactory)
            return builder.build()
        }

        @JvmStatic
        fun E(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
            val classId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(DescriptorUtils.getFqNameSafe(classDescriptor).toUnsafe())
            val internalName = if (classId != null) {
                JvmClassName.byClassId(classId).internalName
            } else {
                kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt.computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE)
            }
            return "$internalName.$jvmDescriptor"
        }

        @JvmStatic
        fun F(string: String): String {
            // Digests the string and renders the digest through String.format as a BigInteger
            // zero-padded to twice the digest length, then lowercases it in the default locale. If
            // the algorithm is unavailable, the error is logged and an empty string is returned.
            return try {
                val instance = MessageDigest.getInstance("")
                // Kotlin's toByteArray encodes as UTF-8 whatever the platform default, so the same
                // text always gives the same digest input.
                val bytes = string.toByteArray()
                instance.update(bytes, 0, bytes.size)
                // Signum 1 makes BigInteger treat the digest as positive, so a leading byte above
                // 0x7F yields no minus sign; leading zero bytes drop out of the number and return
                // only through the zero padding.
                val hex = String.format(
                    "%0" + (instance.digestLength shl 1) + "",
                    BigInteger(1, instance.digest())
                )
                hex.lowercase(Locale.getDefault())
            } catch (e: NoSuchAlgorithmException) {
                Timber.e(e)
                ""
            }
        }

        @JvmStatic
        fun G(data: ClassificationData): RankingEntry {
            // Copies the five point counters in the order total, played, won, drawn, lost;
            // position and team id come from the row itself.
            val points = data.points
            val rankingPoints = RankingPoints(points.total, points.played, points.won, points.drawn, points.lost)
            return RankingEntry(data.position, data.teamId, rankingPoints)
        }

        @JvmStatic
        fun H(dto: TeamBascketBwingerDTO): BwingerBasketTeam {
            val score = dto.score
            return BwingerBasketTeam(
                dto.id,
                dto.name,
                dto.shortName,
                dto.image,
                BwingerBasketScore(score.points, score.position, score.wins, score.losses, score.trend)
            )
        }

        @JvmStatic
        fun I(dto: ClassificationsDTO, localId: String, visitorId: String): Rankings {
            // Both rankings read the same classification list, once for the local team id and once
            // for the visitor's, so a group containing both teams contributes rows to each.
            val classifications = dto.classifications
            return Rankings(f(localId, classifications), f(visitorId, classifications))
        }

        @JvmStatic
        fun J(
            data: MatchData,
            teamsDetail: List<TeamDetailDTO>,
            localPlayers: List<PlayerDTO>,
            visitorPlayers: List<PlayerDTO>,
            matchReferees: List<RefereesData>,
            rankings: Rankings?,
            championship: String?,
            localSpades: SpadesChronicleDTO?,
            visitorSpades: SpadesChronicleDTO?
        ): FootballMatch {
            val moment = data.moment
            // h turns the Unix seconds in data.date into a Calendar, or the current time when the
            // date is null, and zoneName is read from that same Calendar.
            val calendar = h(data.date)
            val displayName = calendar.zoneName()
            val local = data.local
            val localGoals = local.goals
            // teamsDetail is read by position: index 0 feeds the local side and index 1 the
            // visitor, and a shorter list leaves name and shield empty instead of failing. Goals
            // and cards are built only when this side has players. The goal lookup also receives
            // the other side's players, because o falls back to them for names it cannot find on
            // this side.
            val localScore = FootballTeamScore(
                local.id,
                teamsDetail.getOrNull(0)?.name ?: "",
                teamsDetail.getOrNull(0)?.let { m(it) } ?: "",
                localGoals.total,
                local.shootout.goals,
                if (localPlayers.isEmpty()) emptyList() else o(localPlayers, visitorPlayers, localGoals.details),
                if (localPlayers.isEmpty()) emptyList() else i(localPlayers, local.cards),
                u(localPlayers, local.substitutions, localSpades)
            )
            val visitor = data.visitor
            val visitorGoals = visitor.goals
            // The visitor mirrors the local side with the player lists swapped. u receives
            // visitorSpades by name as awaySpades, so visitor lineups carry that value in the
            // second slot and keep the default chronicle in the first, the reverse of the local
            // side.
            val visitorScore = FootballTeamScore(
                visitor.id,
                teamsDetail.getOrNull(1)?.name ?: "",
                teamsDetail.getOrNull(1)?.let { m(it) } ?: "",
                visitorGoals.total,
                visitor.shootout.goals,
                if (visitorPlayers.isEmpty()) emptyList() else o(visitorPlayers, localPlayers, visitorGoals.details),
                if (!visitorPlayers.isEmpty()) i(visitorPlayers, visitor.cards) else emptyList(),
                u(visitorPlayers, visitor.substitutions, awaySpades = visitorSpades)
            )
            // Only channel names are kept from data.tvs, and referees keep name, role and country.
            val tvs = data.tvs.map { it.name }
            val referees = matchReferees.map { MatchReferee(it.name, it.role, it.country) }
            // rankings and championship pass through unchanged and may be null.
            return FootballMatch(
                data.state,
                moment.period,
                calendar,
                displayName,
                moment.minute,
                localScore,
                visitorScore,
                tvs,
                referees,
                rankings,
                data.matchDay,
                championship
            )
        }

        @JvmStatic
        fun K(
            data: MatchBasketData,
            teamsDetail: List<BasketTeamDetailDTO>,
            localPlayers: List<PlayerDTO>,
            visitorPlayers: List<PlayerDTO>,
            championship: String
        ): BasketMatch {
            val moment = data.moment
            val calendar = h(data.date)
            val displayName = calendar.zoneName()
            val local = data.local
            // score.total becomes the team total, and score.periods becomes one BasketQuarter per
            // period with its points, in the DTO's order.
            val localScore = local.score
            // Names come from the nested names object of the detail at index 0 for the local team
            // and index 1 for the visitor. The shield prefers detail.shield.url and falls back to
            // detail.images.shield.url when that is empty, as m does for football. Lineups get an
            // empty substitution list and u's default chronicles, so no LineupPlayer here carries
            // a substitution.
            val localTeamScore = BasketTeamScore(
                local.id,
                teamsDetail.getOrNull(0)?.names?.fullName ?: "",
                teamsDetail.getOrNull(0)?.names?.shortName ?: "",
                teamsDetail.getOrNull(0)?.let { detail -> detail.shield.url.ifEmpty { detail.images.shield.url } } ?: "",
                localScore.total,
                u(localPlayers, emptyList()),
                localScore.periods.map { BasketQuarter(it.period, it.points) }
            )
            val visitor = data.visitor
            val visitorScore = visitor.score
            val visitorTeamScore = BasketTeamScore(
                visitor.id,
                teamsDetail.getOrNull(1)?.names?.fullName ?: "",
                teamsDetail.getOrNull(1)?.names?.shortName ?: "",
                teamsDetail.getOrNull(1)?.let { detail -> detail.shield.url.ifEmpty { detail.images.shield.url } } ?: "",
                visitorScore.total,
                u(visitorPlayers, emptyList()),
                visitorScore.periods.map { BasketQuarter(it.period, it.points) }
            )
            val tvs = data.tvs.map { it.name }
            return BasketMatch(
                data.state,
                moment.period,
                calendar,
                displayName,
                moment.minute,
                localTeamScore,
                visitorTeamScore,
                tvs,
                championship
            )
        }

        @JvmStatic
        fun L(
            data: MatchData,
            teamsDetail: List<TeamDetailDTO>,
            localPlayers: List<PlayerDTO>,
            visitorPlayers: List<PlayerDTO>,
            matchReferees: List<RefereesData>,
            championship: String?
        ): FootballMatchSummary {
            // Builds the same two FootballTeamScore values as J, but has no rankings and uses u's
            // default chronicles for both lineup slots.
            val moment = data.moment
            val calendar = h(data.date)
            val displayName = calendar.zoneName()
            val local = data.local
            val localGoals = local.goals
            val localScore = FootballTeamScore(
                local.id,
                teamsDetail.getOrNull(0)?.name ?: "",
                teamsDetail.getOrNull(0)?.let { m(it) } ?: "",
                localGoals.total,
                local.shootout.goals,
                if (localPlayers.isEmpty()) emptyList() else o(localPlayers, visitorPlayers, localGoals.details),
                if (localPlayers.isEmpty()) emptyList() else i(localPlayers, local.cards),
                u(localPlayers, local.substitutions)
            )
            val visitor = data.visitor
            val visitorGoals = visitor.goals
            val visitorScore = FootballTeamScore(
                visitor.id,
                teamsDetail.getOrNull(1)?.name ?: "",
                teamsDetail.getOrNull(1)?.let { m(it) } ?: "",
                visitorGoals.total,
                visitor.shootout.goals,
                if (visitorPlayers.isEmpty()) emptyList() else o(visitorPlayers, localPlayers, visitorGoals.details),
                if (!visitorPlayers.isEmpty()) i(visitorPlayers, visitor.cards) else emptyList(),
                u(visitorPlayers, visitor.substitutions)
            )
            val tvs = data.tvs.map { it.name }
            val referees = matchReferees.map { MatchReferee(it.name, it.role, it.country) }
            return FootballMatchSummary(
                data.state,
                moment.period,
                calendar,
                displayName,
                moment.minute,
                localScore,
                visitorScore,
                tvs,
                referees,
                data.matchDay,
                championship
            )
        }

        @JvmStatic
        fun M(data: MatchTennisData, players: List<PlayerDTO>, championship: String): TennisMatch {
            // Tennis players are split by the exact side strings LOCAL and VISITOR, so any other
            // side value drops the player. Every player on one side gets that side's winner flag
            // and the same list of sets, each with its number, won flag and games, so doubles
            // partners share identical set data.
            val localPlayers = players.filter { it.side == "LOCAL" }.map { dto ->
                TennisPlayer(
                    dto.id,
                    dto.name.displayName,
                    dto.profile.images.url,
                    data.local.winner,
                    data.local.periods.map { period ->
                        TennisSet(period.period, period.won, TennisSetScore(period.score.games))
                    }
                )
            }
            val visitorPlayers = players.filter { it.side == "VISITOR" }.map { dto ->
                TennisPlayer(
                    dto.id,
                    dto.name.displayName,
                    dto.profile.images.url,
                    data.visitor.winner,
                    data.visitor.periods.map { period ->
                        TennisSet(period.period, period.won, TennisSetScore(period.score.games))
                    }
                )
            }
            val state = data.state
            // period and currentPeriod both read data.time.moment.period, so the two TennisMatch
            // fields always match; maxSets comes from data.rules.
            val period = data.time.moment.period
            val calendar = h(data.date)
            val currentPeriod = data.time.moment.period
            val maxSets = data.rules.maxSets
            val displayName = calendar.zoneName()
            val minute = data.time.moment.minute
            val tvs = data.tvs.map { it.name }
            return TennisMatch(
                state,
                period,
                calendar,
                championship,
                displayName,
                minute,
                currentPeriod,
                maxSets,
                localPlayers,
                visitorPlayers,
                tvs
            )
        }

        /**
         * The URL joins path and liveEndpoint with no separator. The state match is
         * case-sensitive: "LIVE" gives LIVE, while "live" or any unknown value gives NONE.
         */
        @JvmStatic
        fun N(dto: UrlDTO): MatchUrl =
            MatchUrl(
                dto.path + dto.liveEndpoint,
                when (dto.state) {
                    "LIVE" -> MatchStatus.LIVE
                    "PREVIOUS" -> MatchStatus.PREVIOUS
                    "FINISHED" -> MatchStatus.FINISHED
                    else -> MatchStatus.NONE
                }
            )

        @JvmStatic
        fun O(section: SubSectionDTO, parentId: String): SubSectionVO {
            // A null title becomes an empty description.
            val description = section.title ?: ""
            // Each link takes the href of its first URL; a link with an empty urls list makes
            // urls[0] throw IndexOutOfBoundsException out of this method.
            val links = section.links.map { link ->
                SubSectionLinkVO(link.id, link.urls[0].href, link.title)
            }
            // Modules keep their DTO order. Their layout goes through b_2.A and their style
            // through SectionStyleMapper.toSectionStyle, the same two conversions the section
            // itself gets below.
            val modules = section.modules.map { module ->
                SubSectionModuleVO(
                    module.id,
                    module.position,
                    module.columns,
                    module.title,
                    module.url,
                    module.image,
                    module.color,
                    b_2.A(module.layout),
                    SectionStyleMapper.toSectionStyle(module.style)
                )
            }
            // Banners copy their own fields, and every one receives the constant 65 as the last
            // argument.
            val banners = section.banners.map { banner ->
                SubSectionBannerVO(
                    banner.id,
                    banner.position,
                    banner.columns,
                    banner.title,
                    banner.url,
                    banner.image,
                    banner.color,
                    banner.target,
                    65
                )
            }
            val style = SectionStyleMapper.toSectionStyle(section.style)
            val layout = b_2.A(section.layout)
            return SubSectionVO(
                section.id,
                parentId,
                section.name,
                description,
                links,
                modules,
                banners,
                section.url,
                section.slug,
                style,
                layout
            )
        }

        @JvmStatic
        fun P(rawGroupInfo: String): String {
            // Splits on underscores. With at most four pieces, every underscore simply becomes a
            // slash, so "a_b_c" gives "a/b/c".
            val groupInfo = rawGroupInfo.split("_")

            // With five or more pieces, all but the last three are folded into one leading
            // segment. Three more segments follow, taken with ListHelpers.elementFromEnd at 3, 2
            // and 1 and joined by slashes.
            return if (groupInfo.size > 4) {
                val part0start = groupInfo.foldIndexed(StringBuilder()) { index, sb, string ->
                    if (index < groupInfo.size - 3) {
                        // The first folded piece is appended as it is, and each later one is
                        // appended after passing through String.format.
                        if (sb.isEmpty()) sb.append(string) else sb.append(
                            String.format("", string)
                        )
                    }
                    sb
                }

                "$part0start/${ListHelpers.elementFromEnd(groupInfo, 3)}/${ListHelpers.elementFromEnd(groupInfo, 2)}/${ListHelpers.elementFromEnd(groupInfo, 1)}"
            } else
                rawGroupInfo.replace("_", "/")
        }

        @JvmStatic
        fun c(key: Any?, value: Any?) {
            // Rejects a map entry with a null key or value; the key is checked first, so an entry
            // with both null reports the key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun d(value: Int, name: String) {
            // Zero is accepted, and only negative values throw, naming the argument: d(-1, "size")
            // reports "size cannot be negative but was: -1".
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun e(eventGroup: EventGroup): String {
            // Starting from the extreme Long values lets the first parsed date set both bounds; if
            // no event date parses, the bounds stay at those extremes and are formatted as they
            // are.
            var minTimestamp = Long.MAX_VALUE
            var maxTimestamp = Long.MIN_VALUE

            for (event in eventGroup.events) {
                try {
                    // A new formatter is built for each event. A startDate that does not match the
                    // pattern throws ParseException, which is printed, and that event is skipped.
                    val sdf = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        com.google.gson.internal.h_2.a ?: LocaleProvider.defaultLocale()
                    )
                    val calendar = Calendar.getInstance()
                    val date = sdf.parse(event.startDate)
                    if (date != null) {
                        calendar.time = date
                        if (calendar.timeInMillis < minTimestamp) {
                            minTimestamp = calendar.timeInMillis
                        }
                        if (calendar.timeInMillis > maxTimestamp) {
                            maxTimestamp = calendar.timeInMillis
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // Check if dates fall within the same month or not
            val startCalendar = Calendar.getInstance()
            startCalendar.time = Date(Timestamp(minTimestamp).time)
            val endCalendar = Calendar.getInstance()
            endCalendar.time = Date(Timestamp(maxTimestamp).time)

            val dateRange: String

            // The first test compares month and day of year but not the year, so dates on one
            // calendar day give only A(maxTimestamp). Every other case, same month or not, yields
            // B(minTimestamp) + " / " + A(maxTimestamp); for the 3rd and 7th that reads "03 / "
            // followed by A's text for the 7th.
            if (startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH) &&
                startCalendar.get(Calendar.DAY_OF_YEAR) == endCalendar.get(Calendar.DAY_OF_YEAR)
            ) {
                dateRange = A(maxTimestamp)
            } else if (startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)) {
                dateRange = B(minTimestamp) + " / " + A(maxTimestamp)
            } else {
                dateRange = B(minTimestamp) + " / " + A(maxTimestamp)
            }

            // The whole range is uppercased in the device default locale.
            return dateRange.uppercase(Locale.getDefault())
        }

        @JvmStatic
        fun f(teamId: String, classifications: List<ClassificationsData>): ArrayList<RankingEntry> {
            // result collects rows from every classification that contains the team, in list
            // order.
            val result = arrayListOf<RankingEntry>()
            classifications.filter { data -> data.standings.any { it.teamId == teamId } }.forEach { data ->
                val myTeamPosition = data.standings.find { it.teamId == teamId }?.position ?: 0
                when {
                    // Tables with five rows or fewer are copied whole.
                    data.standings.size <= 5 -> result.addAll(data.standings.map { G(it) })
                    else -> {
                        // Larger tables keep positions strictly within two of the team's, at most
                        // five rows: a team in 10th keeps 8 through 12, while a team in 1st keeps
                        // only 1 to 3.
                        val fiveTeamsWindow =
                            data.standings.filter { it.position > myTeamPosition - 3 && it.position < myTeamPosition + 3 }
                        result.addAll(fiveTeamsWindow.map { G(it) })
                        // When fewer than five rows have been collected, one more is added:
                        // position p+3 if it exists, else p-3. For 1st of 20 that adds 4th, giving
                        // four rows, and for 20th of 20 it adds 17th. result.size also counts rows
                        // already added for earlier classifications.
                        if (result.size < 5) {
                            if (data.standings.any { it.position == myTeamPosition + 3 }) {
                                data.standings.find { it.position == myTeamPosition + 3 }?.let { result.add(G(it)) }
                            } else {
                                data.standings.find { it.position == myTeamPosition - 3 }?.let { result.add(G(it)) }
                            }
                        }
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun g(outterUrl: String): String {
            // Keeps the text after the last "resultados/" and splits it by slashes. If that marker
            // is absent, the whole string is used, since split always yields at least one piece.
            val parts = outterUrl.split("resultados/").lastOrNull()?.split("/") ?: emptyList()
            try {
                // Only the four listed sport names are handled, and anything else returns an empty
                // string. For ".../resultados/futbol/a/b/p/g1_g2" the digest input is "futbolab",
                // the prefix is "p" and P("g1_g2") gives "g1/g2". The result is therefore "p/" +
                // F("futbolab") + "/g1/g2/marcador.js2".
                if (parts[0] == "futbol" || parts[0] == "baloncesto" || parts[0] == "tenis" || parts[0] == "motor") {
                    val hashSource = "" + parts[0] + parts[1] + parts[2]
                    val prefix = parts[3]
                    val groupPath = P(parts[4])
                    val segments = groupPath.split(Regex("/")).toTypedArray()
                    val lastSegment = "" + segments[groupPath.split(Regex("/")).toTypedArray().size - 1]
                    val replaceSegments = groupPath.split(Regex("/")).toTypedArray()
                    val replaced = groupPath.replace(
                        replaceSegments[groupPath.split(Regex("/")).toTypedArray().size - 1],
                        lastSegment
                    )
                    // For the motor sport, every "carrera" and "calificacion" in the path is
                    // replaced with "regular".
                    val path = if (parts[0] == "motor") {
                        replaced.replace("carrera", "regular").replace("calificacion", "regular")
                    } else {
                        replaced
                    }
                    return prefix + "/" + F(hashSource) + "/" + path + "/marcador.js2"
                }
            } catch (e: Exception) {
                // Too few path pieces throw IndexOutOfBoundsException, which lands here, so short
                // inputs log and return an empty string.
                Timber.e(e, "getCompoundUrl")
            }
            return ""
        }

        @JvmStatic
        fun h(date: Int?): Calendar {
            val calendar = Calendar.getInstance()
            if (date != null) {
                // data.date is Unix seconds. Converting to Long before multiplying avoids Int
                // overflow, which any value from 2_147_484 seconds up would cause. A null date
                // leaves the Calendar at the current time.
                calendar.timeInMillis = date.toLong() * 1000
            }
            return calendar
        }

        /**
         * Card minutes become match minutes by adding t's period offset, so minute 10 of
         * SECOND_HALF is 55. The boolean is true for every type other than "YELLOW", and the raw
         * type is passed as well. A card whose player is not in players gets an empty name, and
         * CardEventComparator orders the events.
         */
        @JvmStatic
        fun i(players: List<PlayerDTO>, cards: List<Card>): List<CardEvent> =
            cards.map { card ->
                val playerName = players.find { it.id == card.playerId }?.name?.displayName.orEmpty()
                val minute = card.moment.minute + t(card.moment.period)
                CardEvent(playerName, minute, card.playerId, card.type != "YELLOW", card.type)
            }.sortedWith(CardEventComparator())

        /**
         * Returns the value of the first chronicle entry whose player equals this player's id; a
         * null chronicle, null data or no matching entry gives null.
         */
        @JvmStatic
        fun j(player: PlayerDTO, chronicle: SpadesChronicleDTO?): Int? =
            chronicle?.data?.find { it.player == player.id }?.value

        /**
         * Parses the time and fills stringDateFormat with, in order: the uppercase weekday from n,
         * the day of month, the first three letters of the month name, the hour of day and the
         * minute. With English names and "%s %d %s %02d:%02d" the result looks like "MONDAY 5 Jan
         * 09:07". Parse failures are logged, other failures such as a format mismatch are
         * swallowed, and both return an empty string.
         */
        @JvmStatic
        fun k(time: String, stringDateFormat: String): String {
            val calendar = Calendar.getInstance()
            try {
                val date: Date? = try {
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        com.google.gson.internal.h_2.a ?: LocaleProvider.defaultLocale()
                    ).parse(time)
                } catch (e: ParseException) {
                    Timber.e("dateFormatMotorSchedule: %s", e.message)
                    null
                }
                if (date != null) {
                    calendar.time = date
                    // n formats the weekday in the device default locale, while the month name
                    // uses the same locale choice as the parser, so the two can differ.
                    val weekday = n(calendar)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    val month = calendar.get(Calendar.MONTH)
                    val months = DateFormatSymbols(
                        com.google.gson.internal.h_2.a ?: LocaleProvider.defaultLocale()
                    ).months
                    // Calendar.MONTH is zero-based, so index 0 is the first month; a month outside
                    // 0 to 11 passes null to the format.
                    val monthName = if (month >= 0 && month < 12) months[month] else null
                    return String.format(
                        stringDateFormat,
                        weekday,
                        day,
                        monthName?.substring(0, 3),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE)
                    )
                }
            } catch (e: Exception) {
                // Any formatting failure falls back to an empty string.
            }
            return ""
        }

        /**
         * Returns the text before the first space, or the whole string when there is none, so "day
         * time" gives "day". split always returns at least one piece, so the result is never null.
         */
        @JvmStatic
        fun l(dateTime: String): String =
            dateTime.split(" ").firstOrNull().orEmpty()

        /**
         * Prefers the team's own shield URL and uses the one under images only when the first is
         * an empty string.
         */
        @JvmStatic
        fun m(team: TeamDetailDTO): String {
            val shieldUrl = team.shield.url
            return if (shieldUrl.isEmpty()) team.images.shield.url else shieldUrl
        }

        /**
         * Four or more E letters make SimpleDateFormat print the full weekday name, which is then
         * uppercased; both steps use the device default locale.
         */
        @JvmStatic
        fun n(calendar: Calendar): String =
            SimpleDateFormat("EEEEE", Locale.getDefault()).format(calendar.time).uppercase(Locale.getDefault())

        /**
         * The scorer is looked up first among homePlayers and, if that gives an empty name, among
         * awayPlayers, so a goal credited to a player of the other side still gets a name. Each
         * minute is t's period offset plus the recorded minute, so EXTRA_FIRST_HALF minute 3 gives
         * 93, and GoalEventComparator orders the result.
         */
        @JvmStatic
        fun o(
            homePlayers: List<PlayerDTO>,
            awayPlayers: List<PlayerDTO>,
            details: List<Detail>
        ): List<GoalEvent> =
            details.map { detail ->
                val homeName = homePlayers.find { it.id == detail.playerId }?.name?.displayName.orEmpty()
                val scorerName = homeName.ifEmpty {
                    awayPlayers.find { it.id == detail.playerId }?.name?.displayName.orEmpty()
                }
                GoalEvent(scorerName, t(detail.moment.period) + detail.moment.minute, detail.type, detail.comment)
            }.sortedWith(GoalEventComparator())

        /** Picks the first non-interface, non-annotation upper bound of a type parameter, else its first bound. */
        @JvmStatic
        fun p(classifier: KClassifier): KClass<*> {
            // A KClass is already erased. Only type parameters are resolved further, and any other
            // classifier throws.
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = classifier.upperBounds
            // Prefers the first bound whose descriptor is a class kind other than interface or
            // annotation, so T : Comparable<T>, Number erases to Number; when no bound qualifies,
            // the first bound is used.
            val bound = upperBounds.firstOrNull { type ->
                val descriptor = (type as ht.n0_2).a.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            // A bound that is itself a type parameter goes back through q and p, so T : U with U :
            // Number also erases to Number; an empty bound list gives Any.
            return if (bound != null) q(bound) else Any::class
        }

        @JvmStatic
        fun q(type: KType): KClass<*> {
            // A type without a classifier cannot be erased and throws
            // KotlinReflectionInternalError.
            val classifier = type.classifier
            if (classifier != null) {
                return p(classifier)
            }
            throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
        }

        /**
         * Returns the second space-separated piece: "a b c" gives "b", and a single word gives an
         * empty string. Consecutive spaces create empty pieces, so "a  b" also gives "".
         */
        @JvmStatic
        fun r(text: String): String =
            text.split(" ").let { if (it.size >= 2) it[1] else "" }

        @JvmStatic
        fun s(player: SinglePlayerDTO): String =
            player.player.name.displayName

        /**
         * Minutes played before each period: 45 before the second half, and 90 and 105 before the
         * two extra-time halves. The first half and any unknown value give 0, so an unrecognised
         * period leaves the minute unchanged.
         */
        @JvmStatic
        fun t(period: String): Int = when (period) {
            "SECOND_HALF"       -> 45
            "EXTRA_FIRST_HALF"  -> 90
            "EXTRA_SECOND_HALF" -> 105
            else                -> 0
        }

        /** Merges players with their substitution events and optional spades chronicle values. */
        @JvmStatic
        fun u(
            players: List<PlayerDTO>,
            substitutions: List<Substitution>,
            homeSpades: SpadesChronicleDTO? = SpadesChronicleDTO(),
            awaySpades: SpadesChronicleDTO? = SpadesChronicleDTO()
        ): ArrayList<LineupPlayer> {
            // For each player, the whole substitution list is turned into events and the first
            // event naming that player as leaving or entering is attached. Matching is by display
            // name, so two players sharing a name receive the same event. The event list is
            // rebuilt for every player.
            return players.mapTo(ArrayList<LineupPlayer>()) { p ->
                val playerSubs = substitutions.map { s ->
                    val outName = players.find { it.id == s.playerId }?.name?.displayName ?: ""
                    // Unlike t, only SECOND_HALF adds 45 here, so extra-time substitutions keep
                    // their raw minute.
                    val minutes = s.moment.minute + (if (s.moment.period == "SECOND_HALF") 45 else 0)
                    SubstitutionEvent(
                        outName,
                        minutes,
                        players.find { it.id == s.playerId }?.name?.displayName ?: "",
                        players.find { it.id == s.replacementId }?.name?.displayName ?: ""
                    )
                }
                // find returns the first match, so a player who appears in several substitutions
                // gets whichever of those events comes first in the list.
                val sub = playerSubs.find {
                    it.playerName == p.name.displayName || it.replacementName == p.name.displayName
                }
                // Both chronicles reach the last two fields through j; with the defaults, the
                // lookup runs against a newly built SpadesChronicleDTO().
                LineupPlayer(
                    p.id,
                    p.name.displayName,
                    p.position,
                    p.shirtNumber,
                    p.starter,
                    sub,
                    j(p, homeSpades),
                    j(p, awaySpades)
                )
            }
        }

        /** Walks up the containing declarations to the classifier declared directly in a package. */
        @JvmStatic
        fun v(descriptor: DeclarationDescriptor): ClassifierDescriptorWithTypeParameters? {
            // For a member of class B nested in A, B's container A is not a package fragment, so
            // the walk recurses on B and stops at A, whose container is the package. A package
            // fragment, a descriptor with no container and a top-level declaration all yield null;
            // the last does so because its walk reaches the package fragment itself.
            val container = descriptor.containingDeclaration
            var result: ClassifierDescriptorWithTypeParameters? = null
            if (container != null && descriptor !is PackageFragmentDescriptor) {
                if (container.containingDeclaration !is PackageFragmentDescriptor) {
                    result = v(container)
                } else if (container is ClassifierDescriptorWithTypeParameters) {
                    result = container
                }
            }
            return result
        }

        /**
         * Converts dp to pixels with the display density and truncates toward zero, so 10 dp at
         * density 2.75 gives 27 rather than 28. A null context or null resources calls
         * com.cyratra.android.utils.d.f with a message and returns 0.
         */
        @JvmStatic
        fun w(dp: Float, context: Context?): Int {
            if (context != null) {
                val resources: Resources? = context.resources
                if (resources != null) {
                    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
                }
                com.cyratra.android.utils.d.f("", "Unable to get dp, resources is null")
            } else {
                com.cyratra.android.utils.d.f("", "Unable to get dp, context is null")
            }
            return 0
        }

        @JvmStatic
        fun x(type: KotlinType): Boolean {
            // unwrap strips wrapper layers first, and a flexible type counts as an error when its
            // delegate is an ErrorType.
            val unwrapped = type.unwrap()
            return unwrapped is ErrorType || unwrapped is FlexibleType && unwrapped.delegate is ErrorType
        }

        @JvmStatic
        fun y(request: Request): Map<String, String> {
            // Builds a three-entry map of the method, the full URL and every header rendered as
            // one string by OkHttp's Headers.toString().
            val method = request.method
            val url = request.url.toString()
            val headers = request.headers.toString()
            return mapOf(
                "REQUEST_METHOD" to method,
                "REQUEST_URL" to url,
                "REQUEST_HEADERS" to headers
            )
        }

        @JvmStatic
        fun z(response: retrofit2.Response<*>): LinkedHashMap<String, String> {
            // Collects response and request details into a LinkedHashMap, which keeps this
            // insertion order for anything that prints it.
            val raw = response.raw()
            val responseCode = raw.code.toString()
            val responseUrl = raw.request.url.toString()
            val responseMessage = raw.message
            val responseHeaders = raw.headers.toString()
            // String.valueOf turns a null body into the text "null"; otherwise the body's
            // toString() is used.
            val responseBody = java.lang.String.valueOf(response.body())
            val requestHeaders = raw.request.headers.toString()
            val requestBody = raw.request.body
            var requestBodyText = ""
            // The request body is written into an okio Buffer and read back as UTF-8. When there
            // is no body, or writing it throws IOException, REQUEST_BODY is an empty string.
            try {
                val buffer = Buffer()
                if (requestBody != null) {
                    requestBody.writeTo(buffer)
                    requestBodyText = buffer.readUtf8()
                }
            } catch (e: IOException) {
                // An unreadable request body is reported as empty.
            }
            return linkedMapOf(
                "RESPONSE_CODE" to responseCode,
                "RESPONSE_URL" to responseUrl,
                "RESPONSE_MESSAGE" to responseMessage,
                "RESPONSE_HEADERS" to responseHeaders,
                "RESPONSE_BODY" to responseBody,
                "REQUEST_HEADERS" to requestHeaders,
                "REQUEST_BODY" to requestBodyText
            )
        }
    }

    /** Encodes the contents as a Data Matrix symbol scaled into the requested size. */
    override fun a(s: String, format: b9.a_2?, width: Int, height: Int, map: EnumMap<*, *>?): d9.b_2 {
        // contents starts as the input and is trimmed only in the compact path, when one of the
        // header checks matches.
        var contents = s
        // Empty text, any format other than DATA_MATRIX and negative sizes are rejected. A width
        // or height of 0 is allowed and leads to an output of the symbol's own size.
        if (s.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (format != b9.a_2.DATA_MATRIX) {
            throw IllegalArgumentException("" + format)
        }
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("" + width + "" + height)
        }
        @Suppress("UNCHECKED_CAST")
        val hints = map as Map<Any?, Any?>?
        var shape = g9.h_2.FORCE_NONE
        val minSize: b9.b_2?
        val maxSize: b9.b_2?
        if (hints != null) {
            val requestedShape = hints[b9.c.DATA_MATRIX_SHAPE] as g9.h_2?
            if (requestedShape != null) {
                shape = requestedShape
            }
            minSize = hints[b9.c.MIN_SIZE] as b9.b_2?
            maxSize = hints[b9.c.MAX_SIZE] as b9.b_2?
        } else {
            minSize = null
            maxSize = null
        }

        // The compact path runs only when DATA_MATRIX_COMPACT is present and its toString() parses
        // as true, case-insensitively; otherwise the mode-switching path in the else branch runs.
        val codewords: String
        if (hints != null && hints.containsKey(b9.c.DATA_MATRIX_COMPACT) &&
            hints[b9.c.DATA_MATRIX_COMPACT]!!.toString().toBoolean()
        ) {
            // Compact mode: pick the cheapest encodation path over all characters
            val gs1 = hints.containsKey(b9.c.GS1_FORMAT) && hints[b9.c.GS1_FORMAT]!!.toString().toBoolean()
            val charset = if (hints.containsKey(b9.c.CHARACTER_SET)) {
                Charset.forName(hints[b9.c.CHARACTER_SET]!!.toString())
            } else {
                null
            }
            // The GS1 hint sets fnc1 to 29, otherwise it is -1. CHARACTER_SET, when present, is
            // resolved by name, and Charset.forName throws for an unknown name.
            val fnc1 = if (gs1) 29 else -1
            val macroId: Int
            // When one of the two header checks matches, seven characters are dropped from the
            // front and two from the end, and macroId records the branch that matched (5 or 6);
            // otherwise macroId is 0.
            if (s.startsWith("") && s.endsWith("")) {
                contents = s.substring(7, s.length - 2)
                macroId = 5
            } else if (s.startsWith("") && s.endsWith("")) {
                contents = s.substring(7, s.length - 2)
                macroId = 6
            } else {
                macroId = 0
            }
            val input = g9.f_2.b_2(contents, charset, fnc1, shape, macroId)
            val length = input.a.size
            // edges has one row per input position plus a final row, each with six slots indexed
            // by mode; position 0 is expanded first with no previous edge.
            val edges = Array(length + 1) { arrayOfNulls<g9.f_2.a_2>(6) }
            g9.f_2.b(input, edges, 0, null)
            // The surviving edges at each position are expanded forward, except at the last
            // position. After that, the preceding row, already expanded, is cleared, because no
            // later step reads it.
            for (position in 1..length) {
                for (mode in 0 until 6) {
                    val edge = edges[position][mode]
                    if (edge != null && position < length) {
                        g9.f_2.b(input, edges, position, edge)
                    }
                }
                for (mode in 0 until 6) {
                    edges[position - 1][mode] = null
                }
            }
            // Among the edges that reach the end, the smallest edge.f wins, with one added for
            // modes 1 to 3. Ties keep the lower mode because the comparison is strict: sizes 10 in
            // mode 0 and 9 in mode 2 become 10 and 10, and mode 0 is chosen.
            var minimalSize = Int.MAX_VALUE
            var minimalMode = -1
            for (mode in 0 until 6) {
                val edge = edges[length][mode]
                if (edge != null) {
                    var size = edge.f
                    if (mode >= 1 && mode <= 3) {
                        size++
                    }
                    if (size < minimalSize) {
                        minimalMode = mode
                        minimalSize = size
                    }
                }
            }
            // No edge reaching the end means no mode sequence could encode the input.
            if (minimalMode < 0) {
                throw IllegalStateException("Failed to encode \"" + input + "\"")
            }
            val result = g9.f_2.d(edges[length][minimalMode])
            // ISO_8859_1 maps each byte value 0 to 255 to the character with the same code, so the
            // codeword bytes pass into the string unchanged.
            codewords = String(result.a, StandardCharsets.ISO_8859_1)
        } else {
            // FORCE_C40 is read with the same toString().toBoolean() test as the compact hint.
            val forceC40 = hints != null && hints.containsKey(b9.c.FORCE_C40) &&
                hints[b9.c.FORCE_C40]!!.toString().toBoolean()
            val c40Encoder = com.cyratra.android.utils.c()
            // The array index is the mode number: the main loop below picks
            // encoders[encodingMode]. Slot 1 is the same c40Encoder the forced path uses, so both
            // share one instance.
            val encoders = arrayOf<g9.c>(
                com.google.gson.internal.f_2(),
                c40Encoder,
                g9.i_2(),
                g9.j_2(),
                i8.b_2(),
                com.google.gson.internal.g_2()
            )
            // The context receives the shape and both size bounds before any codeword is written.
            val context = g9.d(s)
            context.b = shape
            context.c = minSize
            context.d = maxSize
            // When one of the header checks matches, one codeword is written, context.i is set to
            // 2 and context.f advances by 7.
            if (s.startsWith("") && s.endsWith("")) {
                context.d('\u00ec')
                context.i = 2
                context.f += 7
            } else if (s.startsWith("") && s.endsWith("")) {
                context.d('\u00ed')
                context.i = 2
                context.f += 7
            }
            val codewordBuffer = context.e
            var encodingMode: Int
            // With FORCE_C40, characters are pushed through c40Encoder.k into buffer one at a
            // time. lastCharPosition and backtrackLength remember the last point where the buffer
            // length was divisible by three.
            if (forceC40) {
                val buffer = StringBuilder()
                var lastCharPosition = context.f
                var backtrackLength = 0
                var lastCharSize = 0
                while (context.b()) {
                    val ch = context.a()
                    context.f++
                    lastCharSize = c40Encoder.k(ch, buffer)
                    if (buffer.length % 3 == 0) {
                        lastCharPosition = context.f
                        backtrackLength = buffer.length
                    }
                }
                // A trailing partial group is checked against the remaining room. With buffer
                // length 7 the two full groups need 7 / 3 * 2 = 4 codewords, so with 3 already
                // written the count is 3 + 4 + 1 = 8, and available is context.h.b minus 8. Unless
                // rest 2 meets exactly 2 available, or rest 1 meets exactly 1 available with
                // lastCharSize at most 3, the buffer and position return to the last whole group.
                if (backtrackLength != buffer.length) {
                    val unwritten = buffer.length / 3 * 2
                    val currentCodewordCount = codewordBuffer.length + unwritten + 1
                    context.c(currentCodewordCount)
                    val available = context.h.b - currentCodewordCount
                    val rest = buffer.length % 3
                    if (rest == 2 && available != 2 || rest == 1 && (lastCharSize > 3 || available != 1)) {
                        buffer.setLength(backtrackLength)
                        context.f = lastCharPosition
                    }
                }
                // A non-empty buffer is preceded by one codeword before it goes to c40Encoder.s.
                // The mode left in context.g then starts the main loop, and g is reset to -1.
                if (buffer.length > 0) {
                    context.d('\u00e6')
                }
                c40Encoder.s(context, buffer)
                encodingMode = context.g
                context.g = -1
            } else {
                // Without FORCE_C40, encoding starts in mode 0.
                encodingMode = 0
            }
            // The current mode's encoder runs while context.b() returns true. A non-negative
            // context.g afterwards switches the mode, and resetting it to -1 stops the same switch
            // from being read again.
            while (context.b()) {
                encoders[encodingMode].b(context)
                val newMode = context.g
                if (newMode >= 0) {
                    context.g = -1
                    encodingMode = newMode
                }
            }
            // length is taken before the possible extra codeword below. Modes 0, 4 and 5 skip that
            // codeword, and any other mode gets it while the data is still below capacity.
            val length = codewordBuffer.length
            context.c(codewordBuffer.length)
            val capacity = context.h.b
            if (length < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
                context.d('\u00fe')
            }
            // One fixed codeword is appended first when room remains, and only the positions after
            // it receive computed padding.
            if (codewordBuffer.length < capacity) {
                codewordBuffer.append('\u0081')
            }
            // Fill the remaining capacity with pseudo-random padding codewords
            while (codewordBuffer.length < capacity) {
                // Each padding value depends on its 1-based position n: ((n * 149) mod 253) + 130,
                // minus 254 when that exceeds 254. At n = 11 this is 1639 mod 253 = 121, giving
                // 251; a remainder of 130 would give 260 and wrap to 6.
                val pseudoRandom = (codewordBuffer.length + 1) * 149 % 253
                var padding = pseudoRandom + 130
                if (padding > 254) {
                    padding = pseudoRandom - 124
                }
                codewordBuffer.append(padding.toChar())
            }
            codewords = codewordBuffer.toString()
        }

        // Error correction, interleaved when the symbol has several blocks
        val symbolInfo = g9.g_2.f(codewords.length, shape, minSize, maxSize)
        // The data must exactly fill the symbol chosen by g9.g_2.f from the codeword count, shape
        // and bounds; any mismatch throws before error correction.
        val dataCapacity = symbolInfo.b
        if (codewords.length != dataCapacity) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val errorCodewords = symbolInfo.c
        val withEcc = StringBuilder(dataCapacity + errorCodewords)
        withEcc.append(codewords)
        val blockCount = symbolInfo.c()
        if (blockCount == 1) {
            withEcc.append(g9.e_2.a(codewords, errorCodewords))
        } else {
            // setLength(capacity()) grows the builder to dataCapacity + errorCodewords, the size
            // it was created with. The data is kept, and the rest is filled with zero characters
            // that the loop below overwrites.
            withEcc.setLength(withEcc.capacity())
            val dataSizes = IntArray(blockCount)
            val errorSizes = IntArray(blockCount)
            var next: Int
            var block = 0
            // Every block gets symbolInfo.h error codewords, and dataSizes only sets each block
            // builder's initial capacity.
            while (block < blockCount) {
                next = block + 1
                dataSizes[block] = symbolInfo.a(next)
                errorSizes[block] = symbolInfo.h
                block = next
            }
            // Data is interleaved across blocks: with 2 blocks, block 0 takes codewords 0, 2, 4
            // and so on, and block 1 takes 1, 3, 5. Block k's error codewords go to dataCapacity +
            // k, dataCapacity + k + 2 and onward, so the error section is interleaved the same
            // way.
            for (blockIndex in 0 until blockCount) {
                val blockData = StringBuilder(dataSizes[blockIndex])
                var dataIndex = blockIndex
                while (dataIndex < dataCapacity) {
                    blockData.append(codewords[dataIndex])
                    dataIndex += blockCount
                }
                val ecc = g9.e_2.a(blockData.toString(), errorSizes[blockIndex])
                var eccPosition = blockIndex
                var eccIndex = 0
                while (eccPosition < errorSizes[blockIndex] * blockCount) {
                    withEcc.setCharAt(dataCapacity + eccPosition, ecc[eccIndex])
                    eccPosition += blockCount
                    eccIndex++
                }
            }
        }

        // Module placement
        val encoded = withEcc.toString()
        // The placement grid is sized symbolInfo.b() * regionWidth by symbolInfo.e() *
        // regionHeight, the same sizes the matrix loops further down step through before adding
        // the borders.
        val regionWidth = symbolInfo.d
        val regionHeight = symbolInfo.e
        val placement = g9.b_2(encoded, symbolInfo.b() * regionWidth, symbolInfo.e() * regionHeight)
        var position = 0
        var col = 0
        // The walk starts at row 4, column 0 and moves along diagonals; position counts the
        // codewords handed out so far.
        var row = 4
        var numCols: Int
        var numRows: Int
        var rowBeforeLast: Int
        do {
            numCols = placement.c
            numRows = placement.b
            // Four corner cases each hand one codeword to eight fixed cells, passing indices 1 to
            // 8. The first fires when row equals numRows at column 0. The second fires at row
            // numRows - 2 when numCols % 4 != 0, the third at that row when numCols % 8 == 4, and
            // the fourth at row numRows + 4, column 2 when numCols % 8 == 0. So numCols 10
            // triggers the second, 12 the third and 16 the fourth.
            if (row == numRows && col == 0) {
                val lastRow = numRows - 1
                placement.a(lastRow, 0, position, 1)
                placement.a(lastRow, 1, position, 2)
                placement.a(lastRow, 2, position, 3)
                placement.a(0, numCols - 2, position, 4)
                val lastCol = numCols - 1
                placement.a(0, lastCol, position, 5)
                placement.a(1, lastCol, position, 6)
                placement.a(2, lastCol, position, 7)
                placement.a(3, lastCol, position, 8)
                position++
            }
            rowBeforeLast = numRows - 2
            if (row == rowBeforeLast && col == 0 && numCols % 4 != 0) {
                placement.a(numRows - 3, 0, position, 1)
                placement.a(rowBeforeLast, 0, position, 2)
                placement.a(numRows - 1, 0, position, 3)
                placement.a(0, numCols - 4, position, 4)
                placement.a(0, numCols - 3, position, 5)
                placement.a(0, numCols - 2, position, 6)
                val lastCol = numCols - 1
                placement.a(0, lastCol, position, 7)
                placement.a(1, lastCol, position, 8)
                position++
            }
            if (row == rowBeforeLast && col == 0 && numCols % 8 == 4) {
                placement.a(numRows - 3, 0, position, 1)
                placement.a(rowBeforeLast, 0, position, 2)
                placement.a(numRows - 1, 0, position, 3)
                placement.a(0, numCols - 2, position, 4)
                val lastCol = numCols - 1
                placement.a(0, lastCol, position, 5)
                placement.a(1, lastCol, position, 6)
                placement.a(2, lastCol, position, 7)
                placement.a(3, lastCol, position, 8)
                position++
            }
            if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                val lastRow = numRows - 1
                placement.a(lastRow, 0, position, 1)
                val lastCol = numCols - 1
                placement.a(lastRow, lastCol, position, 2)
                val thirdLastCol = numCols - 3
                placement.a(0, thirdLastCol, position, 3)
                val secondLastCol = numCols - 2
                placement.a(0, secondLastCol, position, 4)
                placement.a(0, lastCol, position, 5)
                placement.a(1, thirdLastCol, position, 6)
                placement.a(1, secondLastCol, position, 7)
                placement.a(1, lastCol, position, 8)
                position++
            }
            // Up-right sweep: steps row - 2, column + 2 and calls placement.c at each in-range
            // cell where placement.b(col, row) is true. It stops on its last in-range cell (r, c),
            // so the next sweep starts at (r - 1, c + 5).
            while (true) {
                if (row < numRows && col >= 0 && placement.b(col, row)) {
                    placement.c(row, col, position)
                    position++
                }
                val nextRow = row - 2
                val nextCol = col + 2
                if (nextRow < 0 || nextCol >= numCols) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            row--
            col += 5
            // Down-left sweep with steps row + 2, column - 2; afterwards the walk moves five rows
            // down and one column left, and the do-while ends once both row and column have passed
            // the grid.
            while (true) {
                if (row >= 0 && col < numCols && placement.b(col, row)) {
                    placement.c(row, col, position)
                    position++
                }
                val nextRow = row + 2
                val nextCol = col - 2
                if (nextRow >= numRows || nextCol < 0) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            row += 5
            col--
        } while (row < numRows || col < numCols)
        val lastCol = numCols - 1
        val lastRow = numRows - 1
        // If placement.b is true for the bottom-right cell after the walk, that cell and the one
        // at (numRows - 2, numCols - 2) are set to 1 directly in bits, which is stored row-major
        // with numCols entries per row.
        val cornerUnset = placement.b(lastCol, lastRow)
        val bits = placement.d
        if (cornerUnset) {
            val set = 1.toByte()
            bits[lastRow * numCols + lastCol] = set
            bits[rowBeforeLast * numCols + (numCols - 2)] = set
        }

        // Build the symbol with its alignment patterns
        val symbolDataWidth = symbolInfo.b() * regionWidth
        val symbolDataHeight = symbolInfo.e() * regionHeight
        val symbolWidth = symbolInfo.d()
        val dataHeight = symbolInfo.e() * regionHeight
        // Each vertical region adds two rows, so with regionHeight 8 every region takes 10 matrix
        // rows: a top row alternating 1 and 0 from the left, eight data rows and a solid bottom
        // row of 1.
        val symbolHeight = symbolInfo.e() * 2 + dataHeight
        val matrix = Array(symbolHeight) { ByteArray(symbolWidth) }
        var matrixY = 0
        for (y in 0 until symbolDataHeight) {
            val rowInRegion = y % regionHeight
            if (rowInRegion == 0) {
                var borderX = 0
                for (x in 0 until symbolInfo.d()) {
                    matrix[matrixY][borderX] = (if (x % 2 == 0) 1 else 0).toByte()
                    borderX++
                }
                matrixY++
            }
            var matrixX = 0
            // In each data row, every region starts with a 1 on the left, then its data bits, then
            // a right-hand cell that is 1 on even data rows and 0 on odd ones, so each region is
            // regionWidth + 2 cells wide.
            for (x in 0 until symbolDataWidth) {
                val colInRegion = x % regionWidth
                if (colInRegion == 0) {
                    matrix[matrixY][matrixX] = 1
                    matrixX++
                }
                // bits is read row-major with numCols entries per row, and only the value 1
                // becomes a dark module.
                val bit = if (bits[y * numCols + x].toInt() == 1) 1 else 0
                val matrixRow = matrix[matrixY]
                matrixRow[matrixX] = bit.toByte()
                val nextX = matrixX + 1
                if (colInRegion == regionWidth - 1) {
                    matrixRow[nextX] = (if (y % 2 == 0) 1 else 0).toByte()
                    matrixX += 2
                } else {
                    matrixX = nextX
                }
            }
            val nextY = matrixY + 1
            if (rowInRegion == regionHeight - 1) {
                var borderX = 0
                for (x in 0 until symbolInfo.d()) {
                    matrix[nextY][borderX] = 1
                    borderX++
                }
                matrixY += 2
            } else {
                matrixY = nextY
            }
        }

        // Scale into the output size, centring when it is large enough
        val outputWidth = Math.max(width, symbolWidth)
        val outputHeight = Math.max(height, symbolHeight)
        // The multiple is the largest whole scale that fits both dimensions, centred by half the
        // leftover: a 12 × 12 symbol in 100 × 50 gives min(8, 4) = 4, with padding 26 on the left
        // and 1 on top. When either requested size is below the symbol's, one max value equals the
        // symbol size, so the multiple is 1 and the output is the bare symbol with no padding.
        val multiple = Math.min(outputWidth / symbolWidth, outputHeight / symbolHeight)
        var leftPadding = (outputWidth - symbolWidth * multiple) / 2
        var topPadding = (outputHeight - symbolHeight * multiple) / 2
        val output: d9.b_2
        if (height >= symbolHeight && width >= symbolWidth) {
            output = d9.b_2(width, height)
        } else {
            output = d9.b_2(symbolWidth, symbolHeight)
            leftPadding = 0
            topPadding = 0
        }
        val outputBits = output.d
        // The output bits are cleared first. Then output.c is called for each dark module, with
        // its scaled origin and the multiple as both sizes.
        for (index in outputBits.indices) {
            outputBits[index] = 0
        }
        var inputY = 0
        var outputY = topPadding
        while (inputY < symbolHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < symbolWidth) {
                if (matrix[inputY][inputX].toInt() == 1) {
                    output.c(outputX, outputY, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            outputY += multiple
        }
        return output
    }

    override fun apply(input: Any?): Any? {
        // The input must be an fd.g_2, or the cast throws ClassCastException. Each element of its
        // list goes through yc.x_2.c; one that throws JsonException is reported to pc.k_2.c and
        // left out, so the result can be shorter than the input.
        val jsonList = (input as fd.g_2).l()
        val mutations = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        for (value in jsonList.a as List<fd.g_2>) {
            try {
                mutations.add(yc.x_2.c(value))
            } catch (e: JsonException) {
                pc.k_2.c(e, "Invalid subscription list mutation!")
            }
        }
        return mutations
    }

    @Throws(JSONException::class)
    override fun b(currentTimeProvider: t6.c1_2, json: JSONObject): f7.f_2 {
        json.optInt("settings_version", 0)
        // cache_duration is in seconds, defaults to 3600 and matters only when expires_at is
        // absent.
        val cacheDuration = json.optInt("cache_duration", 3600)
        // The fabric, app and features objects, and the status, bundle_id and org_id strings, are
        // required: the get calls throw JSONException when one is missing, which the method
        // declares.
        val fabric = json.getJSONObject("fabric")
        val app = json.getJSONObject("app")
        val status = app.getString("status")
        val isNew = "new" == status
        val bundleId = fabric.getString("bundle_id")
        val organizationId = fabric.getString("org_id")
        // An app whose status is exactly "new" gets the URL without the bundle id, and any other
        // status gets the URL ending in it.
        val url = if (isNew) {
            "https://update.crashlytics.com/spi/v1/platforms/android/apps"
        } else {
            String.format(Locale.US, "https://update.crashlytics.com/spi/v1/platforms/android/apps/%s", bundleId)
        }
        val locale = Locale.US
        val reportsUrl = String.format(
            locale,
            "https://reports.crashlytics.com/spi/v1/platforms/android/apps/%s/reports",
            bundleId
        )
        val ndkReportsUrl = String.format(
            locale,
            "https://reports.crashlytics.com/sdk-api/v1/platforms/android/apps/%s/minidumps",
            bundleId
        )
        // Optional app settings default to false, 0 and 0, and collect_reports under features
        // defaults to true.
        val updateRequired = app.optBoolean("update_required", false)
        val reportUploadVariant = app.optInt("report_upload_variant", 0)
        val nativeReportUploadVariant = app.optInt("native_report_upload_variant", 0)
        val appData = f7.b_2(
            reportUploadVariant,
            nativeReportUploadVariant,
            status,
            url,
            reportsUrl,
            ndkReportsUrl,
            organizationId,
            updateRequired
        )
        val sessionData = f7.d(8)
        val collectReports = json.getJSONObject("features").optBoolean("collect_reports", true)
        val featureFlags = f7.c(collectReports)
        val cacheDurationSeconds = cacheDuration.toLong()
        // An explicit expires_at is used as it is, and a non-numeric value reads as 0 through
        // optLong. Otherwise the expiry is now plus the cache duration in milliseconds, so
        // cache_duration 60 expires 60000 ms after the call.
        val expiresAtMillis = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDurationSeconds * 1000L + System.currentTimeMillis()
        }
        return f7.f_2(expiresAtMillis, appData, sessionData, featureFlags)
    }
}
