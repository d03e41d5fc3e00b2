/*
 * Gathers unrelated static helpers behind a class whose own `d()` only hands out a new empty list.
 * The helpers cover byte arrays (joining, constant-time comparison, xor), coroutine continuation
 * wrapping, reading whole readers or their lines, rounding to Int, bounded Long or Int system
 * properties, and mapping remote DTOs into calendar, classification, reference, TV and tab result
 * models. The helpers keep no shared state, so they can be called in any order. The only calls
 * between them are `o` using `n`, and `v` using `u`.
 */
package com.google.gson.internal

import binding.ViewBinder
import collections.CollectionUtils
import continuations.BaseContinuationImpl
import continuations.ContinuationImpl
import es.braratra.biwenger.remote.dto.AtributesTvDTO
import es.braratra.biwenger.remote.dto.ReferencesDTO
import es.braratra.biwenger.remote.dto.TvDTO
import es.braratra.biwenger.remote.dto.TvsDTO
import es.braratra.biwenger.remote.dto.calendar.motor.CalendarMotorDTO
import es.braratra.biwenger.remote.dto.calendar.motor.GeneralCalendarMotorDTO
import es.braratra.biwenger.remote.dto.calendar.motor.LocationMotorDTO
import es.braratra.biwenger.remote.dto.calendar.motor.MatchMotorDTO
import es.braratra.biwenger.remote.dto.calendar.motor.ResultMotorDTO
import es.braratra.biwenger.remote.dto.calendar.motor.TestsMotorDTO
import es.braratra.biwenger.remote.dto.calendar.motor.TvsMotorDTO
import es.braratra.biwenger.remote.dto.resultDTO.ClassificationDTO
import es.braratra.biwenger.remote.dto.resultDTO.DiffDTO
import es.braratra.biwenger.remote.dto.resultDTO.TeamDTO
import es.braratra.capi.remote.dto.oembed.SocialOembedDTO
import es.braratra.sdosproject.constants.NewsViewTypeEnum
import es.braratra.sdosproject.data.dto.edition.SectionItemDTO
import es.braratra.sdosproject.data.vo.news.TabVO
import intrinsics.ContextSuspendLambda
import intrinsics.SuspendLambda
import motor.CountryMotorBo
import motor.LocationMotorBo
import motor.MotorBand
import motor.MotorCalendarBo
import motor.MotorTestsItem
import motor.MotorTvItem
import motor.ResultMotorBo
import newsdetail.NewsResultItem
import providers.Provider
import app.sports.model.SocialOembed
import app.sport.model.Classification
import app.sport.model.Diff
import app.sport.model.References
import app.sport.model.ServiceProvider
import app.sport.model.Team2
import app.sport.model.TveBO
import app.sport.model.TvsBO
import text.StringUtils
import app.io.LineIterable
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class d : t_2, ViewBinder, Provider {
    /**
     * Each call builds a new list, so two callers never share or see each other's contents.
     */
    override fun d(): Any = ArrayList<Any>()

    companion object {
        // Creates a SupervisorJob with no parent.
        @JvmStatic
        public final fun a(): CompletableJob = SupervisorJob(null)

        // Concatenates the arrays, failing when the total size would overflow an Int.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        public final fun b(vararg byteArrays: ByteArray): ByteArray {
            // First pass only sums sizes, so the output can be allocated once at its exact length
            // before any copying.
            var length: Int = 0
            for (element in byteArrays) {
                // The check is done as `length > MAX - size` because `length + size` could itself
                // wrap negative. For sizes `Int.MAX_VALUE - 1` then `2`, `length` is `MAX - 1`,
                // which is greater than `MAX - 2`, so it throws before adding.
                if (length > Int.MAX_VALUE - element.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                length += element.size
            }

            // With no arguments or only empty arrays, `length` stays 0 and an empty array is
            // returned.
            val output: ByteArray = ByteArray(length)
            var offset: Int = 0
            // Arrays are copied in argument order at a running offset, so the result is the exact
            // concatenation.
            for (element in byteArrays) {
                System.arraycopy(element, 0, output, offset, element.size)
                offset += element.size
            }
            return output
        }

        // Creates a continuation for [block] with [receiver], using the block's own factory when it has one.
        @JvmStatic
        public final fun c(receiver: Any?, completion: Continuation<Any?>, block: (Any?, Continuation<Any?>) -> Any?): Continuation<Any?>
            = if (block as? BaseContinuationImpl != null) (block as BaseContinuationImpl).create(
                    receiver,
                    completion
                ) else {
                // A block that is not a `BaseContinuationImpl` is wrapped by hand. The identity
                // check against `EmptyCoroutineContext` picks the plain `SuspendLambda`, and any
                // other context is handed to `ContextSuspendLambda` along with the block and
                // receiver.
                val context: CoroutineContext = completion.context
                if (context === EmptyCoroutineContext)
                    SuspendLambda(receiver, completion, block)
                else
                    ContextSuspendLambda(
                        completion,
                        context,
                        block,
                        receiver
                    )
            }

        // Compares two arrays in constant time; a null array never matches.
        @JvmStatic
        public final fun e(a: ByteArray?, b: ByteArray?): Boolean {
            if (a == null || b == null) {
                return false
            }
            if (a.size != b.size) {
                return false
            }
            // `result` ORs the xor of every byte pair, so it stays 0 only if all pairs are equal.
            // The loop never exits early, so its running time depends only on length, not on where
            // bytes differ. For `{1,2}` vs `{1,3}`: `0 or 0 = 0`, then `0 or (2 xor 3) = 1`,
            // giving false.
            var result: Int = 0
            for (i in a.indices) {
                result = result or (a[i].toInt() xor b[i].toInt())
            }
            return result == 0
        }

        // Passes every line of the reader to [action] and closes the reader afterwards.
        @JvmStatic
        public final fun f(receiver: BufferedReader, action: (String) -> Unit) {
            try {
                // `constrainOnce` lets the line sequence be iterated a single time. Lines are
                // handed to `action` in reading order.
                val lines: Iterator<String> =
                    LineIterable(receiver).constrainOnce().iterator()
                while (lines.hasNext()) {
                    action(lines.next())
                }
            } catch (e: Throwable) {
                // Rethrowing inside try/finally passes the failure to `c.h` before it propagates,
                // so the caller still receives the original throwable.
                try {
                    throw e
                } finally {
                    com.cyratra.android.utils.c.h(receiver, e)
                }
            }
            // On normal completion the same helper is called with null instead of a throwable.
            com.cyratra.android.utils.c.h(receiver, null)
        }

        // Reads the suspended marker without using it.
        @JvmStatic
        public final fun g() {
            COROUTINE_SUSPENDED
        }

        // Returns the intercepted continuation when there is one, otherwise the receiver itself.
        @JvmStatic
        public final fun h(receiver: Continuation<Any?>): Continuation<Any?> = if (receiver as?
            ContinuationImpl != null) (receiver as
            ContinuationImpl).intercepted() ?: receiver else receiver

        // Maps a motor match into a calendar item and adds it to [calendars].
        @JvmStatic
        public final fun i(
            calendars: ArrayList<MotorCalendarBo>,
            generalCalendar: GeneralCalendarMotorDTO,
            matchMotorDTO: MatchMotorDTO,
            bandData: MotorBand
        ) {
            // These three lists start empty and stay empty when the match has null TV, test or
            // result lists. The calendar item therefore always gets non-null lists.
            val tvs: ArrayList<MotorTvItem> = ArrayList()
            val tests: ArrayList<MotorTestsItem> = ArrayList()
            val results: ArrayList<ResultMotorBo> = ArrayList()
            val tvsList: List<TvsMotorDTO>? = matchMotorDTO.getTvs()
            if (tvsList != null) {
                // Presized from the source list, then each DTO's null name, image or url becomes
                // an empty string.
                val tvItems: ArrayList<MotorTvItem> = ArrayList(
                    CollectionUtils.sizeOrDefault(tvsList)
                )
                for (tv: TvsMotorDTO in tvsList) {
                    tvItems.add(
                        MotorTvItem(
                            tv.getName() ?: "",
                            tv.getImage() ?: "",
                            tv.getUrl() ?: ""
                        )
                    )
                }
                tvs.addAll(tvItems)
            }

            val testsList: List<TestsMotorDTO>? = matchMotorDTO.getTests()
            if (testsList != null) {
                val testItems: ArrayList<MotorTestsItem> = ArrayList(
                    CollectionUtils.sizeOrDefault(testsList)
                )
                // Tests also carry a type, which likewise defaults to an empty string.
                for (test: TestsMotorDTO in testsList) {
                    testItems.add(
                        MotorTestsItem(
                            test.getName() ?: "",
                            test.getImage() ?: "",
                            test.getUrl() ?: "",
                            test.getType() ?: ""
                        )
                    )
                }
                tests.addAll(testItems)
            }

            val resultsList: List<ResultMotorDTO>? = matchMotorDTO.getResults()
            if (resultsList != null) {
                val resultItems: ArrayList<ResultMotorBo> = ArrayList(
                    CollectionUtils.sizeOrDefault(resultsList)
                )
                // Each result keeps its id, name and position as strings, with null turned into
                // empty.
                for (result: ResultMotorDTO in resultsList) {
                    resultItems.add(
                        ResultMotorBo(
                            result.getResultId() ?: "",
                            result.getName() ?: "",
                            result.getPosition() ?: ""
                        )
                    )
                }
                results.addAll(resultItems)
            }

            // The calendar info can be null at any step of these chains, and each of the six
            // singular/plural labels then falls back to an empty string independently.
            val info: CalendarMotorDTO? = generalCalendar.getCalendar()
            val stateSingular: String = info?.getInfo()?.getState()?.getSingular() ?: ""
            val statePlural: String = info?.getInfo()?.getState()?.getPlural() ?: ""
            val timeSingular: String =
                info?.getInfo()?.getTimeStamp()?.getSingular() ?: ""
            val timePlural: String =
                info?.getInfo()?.getTimeStamp()?.getPlural() ?: ""
            val infoNameSingular: String = info?.getInfo()?.getName()?.getSingular() ?: ""
            val infoNamePlural: String = info?.getInfo()?.getName()?.getPlural() ?: ""

            val state: String = matchMotorDTO.getState() ?: ""
            val time: String = matchMotorDTO.getState() ?: ""
            val matchName: String = matchMotorDTO.getName() ?: ""
            val locationDTO: LocationMotorDTO? = matchMotorDTO.getLocation()
            // `bond` is null only when the match has no location. With a location but no country,
            // the country fields are empty strings rather than a null country.
            val bond: LocationMotorBo? = if (locationDTO != null)
                LocationMotorBo(
                    locationDTO.getName() ?: "",
                    CountryMotorBo(
                        locationDTO.getCountry()?.getCountryName() ?: "",
                        locationDTO.getCountry()?.getCountryInitialName() ?: "",
                        locationDTO.getCountry()?.getFlag() ?: ""
                    )
                )
            else
                null

            // Unlike the other fields, these three are passed on as they are and may be null.
            val first: String? = matchMotorDTO.getFirst()
            val second: String? = matchMotorDTO.getSecond()
            val third: String? = matchMotorDTO.getThird()

            // Output is appended to the caller's list rather than returned. Repeated calls
            // accumulate one item per match, in call order.
            calendars.add(
                MotorCalendarBo(
                    state,
                    time,
                    matchName,
                    bond,
                    tvs,
                    tests,
                    results,
                    first,
                    second,
                    third,
                    stateSingular,
                    statePlural,
                    timeSingular,
                    timePlural,
                    infoNameSingular,
                    infoNamePlural,
                    type = bandData
                )
            )
        }

        // Builds the competition result items of a tab.
        @JvmStatic
        public final fun j(
            baseTabVO: TabVO,
            sectionItems: ArrayList<SectionItemDTO>
        ): ArrayList<NewsResultItem> {
            // One item per section item, in input order. Every item gets the competition result
            // view type and the same tab, and an empty input gives an empty list.
            val result: ArrayList<NewsResultItem> = ArrayList()
            for (s: SectionItemDTO in sectionItems) {
                val newsItem: NewsResultItem = NewsResultItem(NewsViewTypeEnum.RESULT_COMPETITION)
                newsItem.id = s.getId()
                newsItem.setDescription(s.getDescription())
                newsItem.title = s.getTitle()
                newsItem.setTab(baseTabVO)
                result.add(newsItem)
            }
            return result
        }

        // Reads the whole reader into a String.
        @JvmStatic
        public final fun k(receiver: Reader): String {
            val sb: StringWriter = StringWriter()
            // Reads in 8192-char chunks. `read` returns -1 at end of stream, which ends the loop,
            // while a 0 read just writes nothing. The reader is not closed here.
            val buffer: CharArray = CharArray(8192)
            var i: Int = receiver.read(buffer)
            while (i >= 0) {
                sb.write(buffer, 0, i)

                i = receiver.read(buffer)
            }
            return sb.toString()
        }

        // Rounds to Int, clamping values outside the Int range.
        @JvmStatic
        public final fun l(value: Double): Int {
            // NaN has no integer counterpart, so it is rejected instead of being mapped to a
            // value.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Clamping happens before `Math.round`, so `toInt()` on the Long result never
            // truncates. For example, 3e9 gives `Int.MAX_VALUE`, 2.5 rounds to 3 and -2.5 rounds
            // to -2.
            return if (value > Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else if (value < Int.MIN_VALUE) {
                Int.MIN_VALUE
            } else Math.round(value).toInt()
        }

        // Float variant without explicit clamping: `Math.round(Float)` already returns an Int and
        // saturates at the Int bounds, so only NaN needs a check.
        @JvmStatic
        public final fun m(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        // Reads a Long system property, falling back to [defaultValue] and checking it against [min]..[max].
        @JvmStatic
        public final fun n(
            defaultValue: Long,
            min: Long,
            max: Long,
            propertyName: String
        ): Long {
            // A `SecurityException` while reading is treated the same as an absent property, so
            // the default is used.
            val property: String? = try {
                System.getProperty(propertyName)
            } catch (securityException: SecurityException) {
                null
            }
            // The default is returned without checking it against min..max.
            if (property == null) {
                return defaultValue
            }
            // A set but unparsable value fails loudly rather than silently falling back to the
            // default.
            val value: Long = StringUtils.parseLongOrNull(property)
                ?: throw IllegalStateException(
                    ("System property '" + propertyName + "' has unrecognized value '" + property + '\'').toString()
                )
            // The range is inclusive at both ends. With min 1 and max 10, "10" returns 10 while
            // "0" throws.
            if (min > value || value > max) {
                throw IllegalStateException(
                    (("System property '" + propertyName + "' should be in range " + min + ".." + max + ", but is '" + value + '\'')).toString()
                )
            }
            return value
        }

        // Int wrapper over `n`, defaulting to the range 1..`Int.MAX_VALUE`. Since both bounds are
        // Ints, the checked Long always fits and `toInt()` is exact.
        @JvmStatic
        public fun o(
            propertyName: String,
            defaultValue: Int,
            minValue: Int = 1,
            maxValue: Int = Int.MAX_VALUE
        ): Int {
            return n(
                defaultValue.toLong(),
                minValue.toLong(),
                maxValue.toLong(),
                propertyName
            ).toInt()
        }

        // Maps each classification in order. Null team or diff stay null.
        @JvmStatic
        public final fun p(input: List<ClassificationDTO>): ArrayList<Classification> {
            val classifications: ArrayList<Classification> = ArrayList()
            for (item in input) {
                classifications.add(
                    Classification(
                        item.elapsedMilliseconds,
                        item.elapsedSeconds,
                        item.abandon?.isEmpty() == false,
                        item.period,
                        item.team?.let { t: TeamDTO ->
                            Team2(
                                t.abbreviation,
                                t.image,
                                t.name,
                                t.slug
                            )
                        },
                        item.country,
                        item.image,
                        item.name,
                        item.position,
                        item.url, item.diff?.let { d: DiffDTO ->
                            Diff(
                                d.elapsedMilliseconds,
                                d.elapsedSeconds,
                                d.laps
                            )
                        }
                    )
                )
            }
            return classifications
        }

        // Fields are passed through as is (the DTO's adapter requires all three).
        @JvmStatic
        public final fun q(receiver: SocialOembedDTO): SocialOembed = SocialOembed(
            receiver.html,
            receiver.media,
            receiver.thumbnailUrl
        )

        // Every null reference field becomes an empty string, so the model holds no nulls.
        @JvmStatic
        public final fun r(receiver: ReferencesDTO): References = References(
            receiver.getPlayers() ?: "",
            receiver.getRetransmission() ?: "",
            receiver.getRetransmissionEn() ?: "",
            receiver.getRetransmissionFr() ?: "",
            receiver.getSpades() ?: ""
        )

        // Produces a `TvsBO` with a null `tve` when the DTO has no tv. Otherwise the attributes
        // and value are read directly.
        @JvmStatic
        public final fun s(input: TvsDTO): TvsBO {
            val tv: TvDTO? = input.getTv()
            val tve: TveBO? = tv?.let { t: TvDTO ->
                val ad: AtributesTvDTO = t.getAttributes()
                val serviceProvider: ServiceProvider = ServiceProvider(ad.getKind(), ad.getSource())
                val value: String = t.getValue()
                TveBO(serviceProvider, value)
            }
            return TvsBO(tve)
        }

        // Writes in1 xor in2 into out, byte by byte, for count bytes.
        @JvmStatic
        public final fun t(
            out: ByteBuffer,
            in1: ByteBuffer,
            in2: ByteBuffer,
            count: Int
        ) {
            // All three buffers are checked before any `get` or `put`, so on failure no position
            // has moved. On success each buffer's position advances by `count`.
            if (count < 0 || in1.remaining() < count || in2.remaining() < count || out.remaining() < count) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            for (i in 0 until count) {
                out.put(
                    (in1.get().toInt() xor in2.get().toInt()).toByte()
                )
            }
        }

        // Xors count bytes of x and y, starting at the given offsets.
        @JvmStatic
        public final fun u(
            x: ByteArray,
            x_start: Int,
            y: ByteArray,
            y_start: Int,
            count: Int
        ): ByteArray {
            // The checks are written as `size - count < start`. For x of size 4 with start 2 and
            // count 3, 4 - 3 = 1 is less than 2, so it throws.
            if (count < 0 || x.size - count < x_start || y.size - count < y_start) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            // The output has exactly `count` bytes, indexed from 0 regardless of the input
            // offsets.
            val output: ByteArray = ByteArray(count)
            for (i in 0 until count) {
                output[i] = (x[i + x_start].toInt() xor y[i + y_start].toInt()).toByte()
            }
            return output
        }

        // Whole-array xor. It requires equal lengths and then delegates to `u` with both offsets
        // at 0.
        @JvmStatic
        public final fun v(a: ByteArray, b: ByteArray): ByteArray {
            if (a.size != b.size) {
                throw IllegalArgumentException("The lengths of x and y should match.")
            }
            return u(a, 0, b, 0, a.size)
        }
    }
}
