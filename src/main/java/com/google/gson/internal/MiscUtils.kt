/*
 * Groups unrelated static helpers in a companion object: Android view helpers for visibility,
 * margins and paddings, DTO-to-model mapping, list factories, ASCII casing, number and date
 * formatting, and annotation lookup. An instance of the class also acts as an object factory that
 * returns a new TreeSet, and as a function that maps a JsonValue through ModelMapper. The motor
 * race path runs through addMotorRaceItem, which picks a view type and then fills one
 * ExtendedMatchItem with fillEventData followed by fillResultData. The margin and padding helpers
 * read the view's current values for every side they are not told to change, then write all four
 * sides back at once.
 */
package com.google.gson.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.arch.core.util.Function
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.model.items.ExtendedMatchItem
import app.sport.model.CompetitionSeason
import app.sport.model.Competitions
import app.sports.model.AudioBO
import app.sports.model.PhotoInfoBO
import app.util2.AppUtilsKt
import binders.ViewBinder
import builders.ReplayBuffer
import collections.ArrayAsList
import collections.ArrayUtils
import collections.EmptyList
import com.ogury.ed.OguryBannerAdSize
import com.cyratra.android.utils.CoreUtils
import es.braratra.biwenger.remote.dto.resultDTO.CompetitionsDTO
import es.braratra.capi.remote.dto.capi.AudioDTO
import es.braratra.sdosproject.constants.NewsViewTypeEnum
import es.braratra.sdosproject.data.dto.results.EventDTO
import es.braratra.sdosproject.data.vo.news.TabVO
import json.JsonValue
import mapping.ModelMapper
import names.FqName
import network.RetrofitBuilder
import network.api2.CalendarApi
import providers.Provider
import reflection.AnnotationUtils
import reflection.AnnotationWrapper
import retrofit2.Retrofit
import text.StringSplitKt
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TreeSet

/**
 * Implements several single-method interfaces, so one instance can be passed wherever a
 * constructor of empty sorted sets or a JsonValue mapping function is expected.
 */
class MiscUtils() : ObjectConstructor<Any>, Provider, ViewBinder, Function<Any?, Any?> {

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int) : this()

    override fun apply(input: Any?): Any? {
        // The input must be a non-null JsonValue; null or any other type makes the cast throw
        // before ModelMapper is called.
        return ModelMapper.map(input as JsonValue)
    }

    override fun construct(): Any {
        // Each call returns a new TreeSet with natural ordering, so every element later added to
        // it must be Comparable with the others.
        return TreeSet<Any>()
    }

    companion object {
        @JvmField
        var map: Map<*, *>? = null

        @JvmStatic
        fun shareLink(context: Context, link: String) {
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", link)
            // Wrapping the send intent in a chooser lets the user pick the receiving app; an empty
            // Bundle is passed as the start options.
            ContextCompat.startActivity(context, Intent.createChooser(intent, "Share link using"), Bundle())
        }

        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            if (visible) {
                view.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setVisibleIfNotEmpty(view: TextView, text: String?) {
            // Only the visibility changes, never the text; null and "" both hide the view, while a
            // whitespace-only string such as "  " counts as non-empty and shows it.
            setVisible(view, !(text == null || text.length == 0))
        }

        @JvmStatic
        fun setTextOrHide(view: TextView, text: CharSequence) {
            // Non-empty text does not make a previously hidden view visible again, and empty text
            // hides the view but leaves its old text in place.
            if (text.length > 0) {
                view.text = text
            } else {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        fun throwCountOverflow() {
            // Never returns normally; every call throws.
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun toCompetitions(dto: CompetitionsDTO): Competitions {
            var season: CompetitionSeason? = null
            val seasonDto = dto.season
            // When the DTO has no season, the Competitions model gets a null season; when the
            // season has no links, links stays null instead of becoming an empty value.
            if (seasonDto != null) {
                val links = seasonDto.links?.let { CoreUtils.toLinks(it) }
                season = CompetitionSeason(seasonDto.id, seasonDto.name, seasonDto.slug, links)
            }
            return Competitions(dto.id, season, dto.name, dto.type)
        }

        @JvmStatic
        fun toAudio(dto: AudioDTO): AudioBO {
            val photoInfo = dto.photoInfo
            return AudioBO(
                if (photoInfo != null) AppUtilsKt.toPhotoInfo(photoInfo) else PhotoInfoBO(0.0, 0.0, null, null, 31),
                dto.title ?: "",
                dto.url ?: ""
            )
        }

        /** Lower-cases only the ASCII letters A-Z. */
        @JvmStatic
        fun toLowerCaseAsciiOnly(text: String): String {
            val builder = StringBuilder(text.length)
            val length = text.length
            for (i in 0 until length) {
                var charAt = text[i]
                // '[' is the character right after 'Z', so only A through Z are lowered: "ÄBc"
                // becomes "Äbc". The result does not depend on the default locale.
                if ('A' <= charAt && charAt < '[') {
                    charAt = Character.toLowerCase(charAt)
                }
                builder.append(charAt)
            }
            return builder.toString()
        }

        @JvmStatic
        fun fromHtml(text: String): CharSequence {
            // Compact mode converts the HTML into styled text, and the Spanned result is then
            // passed through StringSplitKt.trim.
            val spanned: Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            return StringSplitKt.trim(spanned)
        }

        @JvmStatic
        fun formatDecimal(value: Double?): String {
            val formatted: String? = if (value != null) {
                val symbols = DecimalFormatSymbols()
                // Forcing '.' as the separator keeps the output the same in every locale: 3.456
                // gives "3.46" and 2.0 gives "2". A null value gives "".
                symbols.decimalSeparator = '.'
                DecimalFormat("#.##", symbols).format(value)
            } else {
                null
            }
            return formatted ?: ""
        }

        @JvmStatic
        fun addMotorRaceItem(dto: EventDTO, tab: TabVO, list: ArrayList<in ExtendedMatchItem>) {
            // Only a result of type "vueltas" gets a motor race view type; any other type leaves
            // it null. Status "0" means next, "1" means current, and "7", "8" or any other status
            // mean finished. result() is dereferenced here with no null check, so the event passed
            // in must carry a result.
            val viewType: NewsViewTypeEnum? = if (dto.result().type().equals("vueltas")) {
                when (dto.result().status()) {
                    "0" -> NewsViewTypeEnum.RESULT_MOTOR_RACE_NEXT
                    "1" -> NewsViewTypeEnum.RESULT_MOTOR_RACE_CURRENT
                    "7", "8" -> NewsViewTypeEnum.RESULT_MOTOR_RACE_FINISHED
                    else -> NewsViewTypeEnum.RESULT_MOTOR_RACE_FINISHED
                }
            } else {
                null
            }
            val item = ExtendedMatchItem(viewType)
            // Event fields are filled before result fields, and the raw result and the tab are set
            // after both. The item is added to the list only once it is complete.
            fillEventData(dto, item)
            fillResultData(dto, item)
            item.resultInfo = dto.result()
            item.setTab(tab)
            list.add(item)
        }

        @JvmStatic
        fun build(buffer: ReplayBuffer): ReplayBuffer {
            // A buffer that has a backing is rejected with an IllegalStateException before
            // anything is changed.
            if (buffer.backing != null) {
                throw IllegalStateException()
            }
            buffer.checkIsMutable()
            buffer.isReadOnly = true
            // Once the buffer is marked read-only, a buffer of length 0 is replaced by the shared
            // ReplayBuffer.EMPTY, so callers must keep the returned value and not the argument.
            return if (buffer.length <= 0) ReplayBuffer.EMPTY else buffer
        }

        @JvmStatic
        fun provideCalendarApi(builder: RetrofitBuilder, retrofit: Retrofit): CalendarApi {
            // Retrofit builds the CalendarApi implementation from the interface's annotations,
            // using the base settings of the given Retrofit instance.
            return retrofit.create(CalendarApi::class.java)
        }

        /** True when the space is at least the banner size but less than 1.5 times it in each direction. */
        @JvmStatic
        fun fitsBannerSize(size: OguryBannerAdSize, width: Int, height: Int): Boolean {
            // For a 320x50 banner, a 400x60 space passes (60 >= 50, 400 >= 320, 60 < 75, 400 <
            // 480), while a 480x60 space fails because 480 reaches 1.5 times the width. The
            // comparisons are done in float.
            return height >= size.height && width >= size.width && !(height >= size.height * 1.5f) &&
                !(width >= size.width * 1.5f)
        }

        /** Upper-cases the first character when it is an ASCII letter a-z. */
        @JvmStatic
        fun capitalizeFirst(text: String): String {
            var result = text
            if (result.length == 0) {
                return result
            }
            val charAt = result[0]
            // '{' is the character right after 'z', so "abc" becomes "Abc", while "éa" and "1ab"
            // come back unchanged. An empty string is returned as it is.
            if ('a' <= charAt && charAt < '{') {
                val upperCase = Character.toUpperCase(charAt)
                val rest = result.substring(1)
                result = upperCase + rest
            }
            return result
        }

        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: FqName): AnnotationWrapper? {
            for (annotation in annotations) {
                // Each annotation is converted to its class, then to a class id, then to one
                // FqName, and compared with the target. The first match is wrapped and returned;
                // an empty array or no match gives null.
                if (AnnotationUtils.getClassId(CoreUtils.getJavaClass(CoreUtils.getAnnotationClass(annotation)))
                        .asSingleFqName() == fqName
                ) {
                    return AnnotationWrapper(annotation)
                }
            }
            return null
        }

        @JvmStatic
        fun formatDate(time: Long, pattern: String, enabled: Boolean): String? {
            return if (enabled) {
                try {
                    // The time is read as epoch milliseconds and formatted in the default locale
                    // and time zone. An invalid pattern makes SimpleDateFormat throw
                    // IllegalArgumentException, and the catch then formats with the fixed
                    // day/month/year pattern. When enabled is false, the result is null.
                    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
                } catch (e: IllegalArgumentException) {
                    SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date(time))
                }
            } else {
                null
            }
        }

        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<AnnotationWrapper> {
            // The list is sized to the array and keeps the annotations in their original order.
            val list = ArrayList<AnnotationWrapper>(annotations.size)
            for (annotation in annotations) {
                list.add(AnnotationWrapper(annotation))
            }
            return list
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            // An empty list gives -1.
            return list.size - 1
        }

        /** Checks the night bits of the UI mode. */
        @JvmStatic
        fun isDarkMode(context: Context): Boolean {
            // Masking first discards the other bits of uiMode, so only the night field is
            // compared.
            return (context.resources.configuration.uiMode and 0x30) == 32
        }

        @JvmStatic
        fun isUpperCaseAsciiAt(index: Int, text: String): Boolean {
            // The index must lie within the string, or the lookup throws; the range check matches
            // the one in toLowerCaseAsciiOnly.
            val charAt = text[index]
            return 'A' <= charAt && charAt < '['
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            // The returned list cannot be changed and may hold a single null element.
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<Any?> {
            // With no arguments, the shared EmptyList.INSTANCE is returned instead of a new list.
            return if (elements.size > 0) ArrayUtils.asList(elements) else EmptyList.INSTANCE
        }

        @JvmStatic
        fun listOfNotNull(element: Any?): List<Any?> {
            // A null element gives an empty list, not a list that contains null.
            return if (element != null) singletonListOf(element) else EmptyList.INSTANCE
        }

        @JvmStatic
        fun arrayListOfElements(vararg elements: Any?): ArrayList<Any?> {
            // ArrayList(Collection) copies the elements, so the returned list can be changed
            // without touching the vararg array.
            return if (elements.size == 0) ArrayList() else ArrayList(ArrayAsList(elements, true))
        }

        @JvmStatic
        fun optimizeReadOnlyList(list: List<Any?>): List<Any?> {
            // Size 0 maps to the shared empty list and size 1 to a new singleton holding that
            // element. Larger lists are returned as the same instance.
            return when (list.size) {
                0 -> EmptyList.INSTANCE
                1 -> singletonListOf(list[0])
                else -> list
            }
        }

        @JvmStatic
        fun orFalse(value: Boolean?): Boolean {
            return value ?: false
        }

        @JvmStatic
        fun clearTopMargin(group: ViewGroup) {
            // The left, right and bottom margins are read back and rewritten unchanged, so only
            // the top margin becomes 0.
            val params = group.layoutParams as ViewGroup.MarginLayoutParams
            val right = (group.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            val bottom = (group.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            val left = (group.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            params.setMargins(left, 0, right, bottom)
            // requestLayout is needed because changing the params fields alone does not trigger a
            // new layout pass.
            group.requestLayout()
        }

        @JvmStatic
        fun clearTopPadding(layout: ConstraintLayout) {
            // Only the top padding is set to 0; the other three sides are read from the layout and
            // passed back.
            layout.setPadding(layout.paddingStart, 0, layout.paddingEnd, layout.paddingBottom)
        }

        @JvmStatic
        fun fillEventData(dto: EventDTO, item: ExtendedMatchItem) {
            item.id = dto.id()
            // competition(), circuit() and country() are dereferenced without checks, so the event
            // must carry all three.
            item.circuitName = dto.competition().circuit().name()
            item.countryFlag = dto.competition().country().flag()
            item.countryName = dto.competition().country().name()
            item.startDate = dto.competition().startDate()
            item.endDate = dto.competition().endDate()
            // The title and date are copied only when present, so an item being refilled keeps its
            // earlier values for missing fields. The date is stored as its toString text.
            if (dto.title() != null) {
                item.title = dto.title()
            }
            if (dto.date() != null) {
                item.setDateText(dto.date().toString())
            }
        }

        @JvmStatic
        fun setImageOrHide(view: AppCompatImageView, resId: Int) {
            // A resource id of 0 is treated as no image and hides the view; any other id sets the
            // image and shows the view again.
            if (resId == 0) {
                view.visibility = View.GONE
            } else {
                view.setImageResource(resId)
                view.visibility = View.VISIBLE
            }
        }

        /**
         * Sets margins from dimension resources; a side without a resource keeps its current margin.
         * Bits 1, 2, 4 and 8 of [mask] drop the top, right, bottom and left argument.
         */
        @JvmStatic
        fun setMarginRes(view: View, top: Int?, right: Int?, bottom: Int?, left: Int?, mask: Int) {
            var topRes = top
            var rightRes = right
            var bottomRes = bottom
            var leftRes = left
            // Example: mask 5 (1 | 4) drops the top and bottom resources, so those two sides keep
            // their current margins even when ids were passed.
            if ((mask and 1) != 0) {
                topRes = null
            }
            if ((mask and 2) != 0) {
                rightRes = null
            }
            if ((mask and 4) != 0) {
                bottomRes = null
            }
            if ((mask and 8) != 0) {
                leftRes = null
            }
            // The layout params must be MarginLayoutParams, or this cast throws before any margin
            // is changed.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            val topMargin = if (topRes != null) {
                view.context.resources.getDimensionPixelSize(topRes)
            } else {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            }
            val rightMargin = if (rightRes != null) {
                view.context.resources.getDimensionPixelSize(rightRes)
            } else {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            }
            val bottomMargin = if (bottomRes != null) {
                view.context.resources.getDimensionPixelSize(bottomRes)
            } else {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            }
            val leftMargin = if (leftRes != null) {
                view.context.resources.getDimensionPixelSize(leftRes)
            } else {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            }
            // setMargins takes left, top, right, bottom, which is a different order from this
            // method's parameters.
            params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
            view.requestLayout()
        }

        /** Sets paddings from dimension resources; a side without a resource keeps its current padding. */
        @JvmStatic
        fun setPaddingRes(view: View, top: Int?, end: Int?, bottom: Int?, start: Int?) {
            // Each side resolves its dimension resource to a whole pixel size. For example,
            // passing only a top resource changes the top padding and rereads the other three
            // sides from the view.
            val startPadding = if (start != null) {
                view.context.resources.getDimensionPixelSize(start)
            } else {
                view.paddingStart
            }
            val topPadding = if (top != null) {
                view.context.resources.getDimensionPixelSize(top)
            } else {
                view.paddingTop
            }
            val endPadding = if (end != null) {
                view.context.resources.getDimensionPixelSize(end)
            } else {
                view.paddingEnd
            }
            val bottomPadding = if (bottom != null) {
                view.context.resources.getDimensionPixelSize(bottom)
            } else {
                view.paddingBottom
            }
            view.setPadding(startPadding, topPadding, endPadding, bottomPadding)
        }

        /** Bits 1, 2, 4 and 8 of [mask] drop the top, end, bottom and start argument. */
        @JvmStatic
        fun setPaddingResMasked(view: View, top: Int?, end: Int?, bottom: Int?, start: Int?, mask: Int) {
            // Example: mask 10 (2 | 8) drops end and start, so only top and bottom can change.
            setPaddingRes(
                view,
                if ((mask and 1) != 0) null else top,
                if ((mask and 2) != 0) null else end,
                if ((mask and 4) != 0) null else bottom,
                if ((mask and 8) != 0) null else start
            )
        }

        @JvmStatic
        fun fillResultData(dto: EventDTO, item: ExtendedMatchItem) {
            // The type is copied only when the result has a name.
            if (dto.result() != null) {
                if (dto.result().name != null) {
                    item.resultType = dto.result().type()
                }
                val status = dto.result().status()
                // For status "0", the status text is the event date's toString, so date() must not
                // be null in that case. Any other status uses the result's own text.
                if (status != "0") {
                    item.statusText = dto.result().text()
                } else {
                    item.statusText = dto.date().toString()
                }
            }
        }
    }
}
