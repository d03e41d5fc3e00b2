/*
 * Converts FenraNixDto to and from JSON with Moshi's streaming JsonReader and JsonWriter. fromJson
 * walks one object a single time, matching each key against a fixed options table by position and
 * handing each value to one of nine nested adapters. Values are held in nullable locals until the
 * object closes, and only then is the DTO built. toJson writes the same keys in the same order,
 * taking each value from the DTO's properties. The two methods share only the options table and
 * the nested adapters, all created once in the constructor and never reassigned.
 */
package es.braratra.data.fenranix.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes FenraNixDto as a flat JSON object with 25 keys. Every field except survey
 * must be present and non-null, or fromJson throws JsonDataException.
 */
class FenraNixDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FenraNixDto>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered by those positions. For example, "survey" sits at index 7, so its value lands in
     * branch 7. Inserting a key anywhere but the end shifts every later index and sends values
     * into the wrong locals unless every branch number is moved with it. Keys must match exactly,
     * which is why "articleAds" and "photoAds" are camel case while the rest are snake case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bottom_navigation",
        "notifications", "adsprefix", "urlprefix", "terms_url", "register_terms", "register_resume",
        "survey", "featured", "privacy_url", "authors_url", "articleAds", "log_level",
        "comments_active", "inter_lapse_time", "inter_initial_time", "update_livescores",
        "sticky_interval", "update_live_timer", "check_video_url", "max_interests", "photoAds",
        "user_unsubscribe", "user_preferences", "user_products")

    /**
     * Elements are decoded with whatever adapter the supplied Moshi instance has for
     * BottomNavigationDto. The trailing string is only a label Moshi uses when describing a failed
     * adapter lookup.
     */
    private val listOfBottomNavigationDtoAdapter: JsonAdapter<List<BottomNavigationDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        BottomNavigationDto::class.java), emptySet(),
        "bottomNavigation")

    private val notificationsDtoAdapter: JsonAdapter<NotificationsDto> =
        moshi.adapter(NotificationsDto::class.java, emptySet(), "notifications")

    /**
     * One String adapter serves all ten string fields, so its label names just the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "adsPrefix")

    private val urlPrefixDtoAdapter: JsonAdapter<UrlPrefixDto> =
        moshi.adapter(UrlPrefixDto::class.java, emptySet(), "urlPrefix")

    /**
     * survey is the one field whose null result is stored as is rather than rejected.
     */
    private val surveyDtoAdapter: JsonAdapter<SurveyDto> = moshi.adapter(SurveyDto::class.java,
        emptySet(), "survey")

    private val featuredDtoAdapter: JsonAdapter<FeaturedDto> =
        moshi.adapter(FeaturedDto::class.java, emptySet(), "featured")

    private val articleAdsDtoAdapter: JsonAdapter<ArticleAdsDto> =
        moshi.adapter(ArticleAdsDto::class.java, emptySet(), "articleAds")

    /**
     * One Int adapter serves all eight integer fields. Moshi reads them with nextInt, so a value
     * such as 2.5 or 3000000000 fails with JsonDataException instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "logLevel")

    private val photoAdsAdapter: JsonAdapter<PhotoAds> =
        moshi.adapter(PhotoAds::class.java, emptySet(), "photoAds")

    /**
     * Two kinds of failure are kept apart. With every other key present, {"survey":null} yields
     * survey = null. An explicit {"log_level":null} throws unexpectedNull inside the loop, at the
     * value's path. Leaving log_level out passes the loop and throws missingProperty once the
     * object has closed.
     */
    override fun fromJson(reader: JsonReader): FenraNixDto {
        // For required fields, null in these locals means "key not seen yet". Explicit JSON nulls
        // are therefore rejected while reading, since by the end they could not be told apart from
        // an absent key.
        var bottomNavigation: List<BottomNavigationDto>? = null
        var notifications: NotificationsDto? = null
        var adsPrefix: String? = null
        var urlPrefix: UrlPrefixDto? = null
        var termsUrl: String? = null
        var registerTerms: String? = null
        var registerResume: String? = null
        // For survey, null covers both an absent key and an explicit null, and the two are not
        // distinguished.
        var survey: SurveyDto? = null
        var featured: FeaturedDto? = null
        var privacyUrl: String? = null
        var authorsUrl: String? = null
        var articleAds: ArticleAdsDto? = null
        var logLevel: Int? = null
        var commentsActive: Int? = null
        var interLapseTime: Int? = null
        var interInitialTime: Int? = null
        var updateLiveScores: Int? = null
        var stickyInterval: Int? = null
        var updateLiveTimer: Int? = null
        var checkVideoUrl: String? = null
        var maxInterests: Int? = null
        var photoAds: PhotoAds? = null
        // This local is filled from "user_unsubscribe". Locals and JSON keys are paired by branch
        // number, not by name.
        var unsuscribeUrl: String? = null
        var preferencesUrl: String? = null
        var productsUrl: String? = null
        // Throws JsonDataException if the next token is not the start of an object, for example an
        // array.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is simply read again, and the later value overwrites the earlier one.
            // So "log_level":1 followed by "log_level":3 yields 3, while a later null for a
            // required key still throws.
            when (reader.selectName(options)) {
                // The error names both the Kotlin property and the JSON key, and carries the
                // reader's current path, such as $.bottom_navigation.
                0 -> bottomNavigation = listOfBottomNavigationDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bottomNavigation",
                    "bottom_navigation", reader)

                1 -> notifications = notificationsDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("notifications", "notifications", reader)

                2 -> adsPrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "adsPrefix", "adsprefix", reader)

                3 -> urlPrefix = urlPrefixDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("urlPrefix", "urlprefix", reader)

                4 -> termsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "termsUrl", "terms_url", reader)

                5 -> registerTerms = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "registerTerms", "register_terms", reader)

                6 -> registerResume = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("registerResume", "register_resume", reader)

                // With no null check here, a later "survey": null clears a survey read earlier in
                // the same object.
                7 -> survey = surveyDtoAdapter.fromJson(reader)

                8 -> featured = featuredDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "featured", "featured", reader)

                9 -> privacyUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "privacyUrl", "privacy_url", reader)

                10 -> authorsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "authorsUrl", "authors_url", reader)

                11 -> articleAds = articleAdsDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("articleAds", "articleAds", reader)

                12 -> logLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "logLevel", "log_level", reader)

                13 -> commentsActive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "commentsActive", "comments_active", reader)

                14 -> interLapseTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "interLapseTime", "inter_lapse_time", reader)

                15 -> interInitialTime = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("interInitialTime", "inter_initial_time", reader)

                16 -> updateLiveScores = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("updateLiveScores", "update_livescores", reader)

                17 -> stickyInterval = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stickyInterval", "sticky_interval", reader)

                18 -> updateLiveTimer = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("updateLiveTimer", "update_live_timer", reader)

                19 -> checkVideoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "checkVideoUrl", "check_video_url", reader)

                20 -> maxInterests = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxInterests", "max_interests", reader)

                21 -> photoAds = photoAdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "photoAds", "photoAds", reader)

                22 -> unsuscribeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "unsuscribeUrl", "user_unsubscribe", reader)

                23 -> preferencesUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("preferencesUrl", "user_preferences", reader)

                24 -> productsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productsUrl", "user_products", reader)

                -1 -> {
                    // When selectName returns -1 it leaves the name unconsumed, so the name must
                    // be skipped before the value. An unknown key is dropped together with its
                    // whole nested value. If the reader has failOnUnknown set, skipName throws
                    // instead.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any required field is checked. Missing-key errors
        // therefore surface only after the whole object has been read, and they point at the
        // object rather than at a field.
        reader.endObject()
        // Required locals are checked in argument order, and the first absent one throws. With
        // both terms_url and log_level missing, the error names termsUrl. survey is passed through
        // unchecked.
        return FenraNixDto(
            bottomNavigation = bottomNavigation ?: throw Util.missingProperty("bottomNavigation",
                "bottom_navigation", reader),
            notifications = notifications ?: throw Util.missingProperty("notifications",
                "notifications", reader),
            adsPrefix = adsPrefix ?: throw Util.missingProperty("adsPrefix", "adsprefix", reader),
            urlPrefix = urlPrefix ?: throw Util.missingProperty("urlPrefix", "urlprefix", reader),
            termsUrl = termsUrl ?: throw Util.missingProperty("termsUrl", "terms_url", reader),
            registerTerms = registerTerms ?: throw Util.missingProperty("registerTerms",
                "register_terms", reader),
            registerResume = registerResume ?: throw Util.missingProperty("registerResume",
                "register_resume", reader),
            survey = survey,
            featured = featured ?: throw Util.missingProperty("featured", "featured", reader),
            privacyUrl = privacyUrl ?: throw Util.missingProperty("privacyUrl", "privacy_url",
                reader),
            authorsUrl = authorsUrl ?: throw Util.missingProperty("authorsUrl", "authors_url",
                reader),
            articleAds = articleAds ?: throw Util.missingProperty("articleAds", "articleAds",
                reader),
            logLevel = logLevel ?: throw Util.missingProperty("logLevel", "log_level", reader),
            commentsActive = commentsActive ?: throw Util.missingProperty("commentsActive",
                "comments_active", reader),
            interLapseTime = interLapseTime ?: throw Util.missingProperty("interLapseTime",
                "inter_lapse_time", reader),
            interInitialTime = interInitialTime ?: throw Util.missingProperty("interInitialTime",
                "inter_initial_time", reader),
            updateLiveScores = updateLiveScores ?: throw Util.missingProperty("updateLiveScores",
                "update_livescores", reader),
            stickyInterval = stickyInterval ?: throw Util.missingProperty("stickyInterval",
                "sticky_interval", reader),
            updateLiveTimer = updateLiveTimer ?: throw Util.missingProperty("updateLiveTimer",
                "update_live_timer", reader),
            checkVideoUrl = checkVideoUrl ?: throw Util.missingProperty("checkVideoUrl",
                "check_video_url", reader),
            maxInterests = maxInterests ?: throw Util.missingProperty("maxInterests",
                "max_interests", reader),
            photoAds = photoAds ?: throw Util.missingProperty("photoAds", "photoAds", reader),
            unsuscribeUrl = unsuscribeUrl ?: throw Util.missingProperty("unsuscribeUrl",
                "user_unsubscribe", reader),
            preferencesUrl = preferencesUrl ?: throw Util.missingProperty("preferencesUrl",
                "user_preferences", reader),
            productsUrl = productsUrl ?: throw Util.missingProperty("productsUrl", "user_products",
                reader)
        )
    }

    /**
     * Every key is written on each call, in the same order as the options table, and each name is
     * followed by the matching property passed through its adapter.
     */
    override fun toJson(writer: JsonWriter, value_: FenraNixDto?) {
        // A null DTO is refused instead of being written as JSON null. Wrapping this adapter with
        // nullSafe() handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bottom_navigation")
        listOfBottomNavigationDtoAdapter.toJson(writer, value_.bottomNavigation)
        writer.name("notifications")
        notificationsDtoAdapter.toJson(writer, value_.notifications)
        writer.name("adsprefix")
        stringAdapter.toJson(writer, value_.adsPrefix)
        writer.name("urlprefix")
        urlPrefixDtoAdapter.toJson(writer, value_.urlPrefix)
        writer.name("terms_url")
        stringAdapter.toJson(writer, value_.termsUrl)
        writer.name("register_terms")
        stringAdapter.toJson(writer, value_.registerTerms)
        writer.name("register_resume")
        stringAdapter.toJson(writer, value_.registerResume)
        writer.name("survey")
        // survey is the only nullable property written here, so what appears for a null survey is
        // decided by surveyDtoAdapter.
        surveyDtoAdapter.toJson(writer, value_.survey)
        writer.name("featured")
        featuredDtoAdapter.toJson(writer, value_.featured)
        writer.name("privacy_url")
        stringAdapter.toJson(writer, value_.privacyUrl)
        writer.name("authors_url")
        stringAdapter.toJson(writer, value_.authorsUrl)
        writer.name("articleAds")
        articleAdsDtoAdapter.toJson(writer, value_.articleAds)
        writer.name("log_level")
        intAdapter.toJson(writer, value_.logLevel)
        writer.name("comments_active")
        intAdapter.toJson(writer, value_.commentsActive)
        writer.name("inter_lapse_time")
        intAdapter.toJson(writer, value_.interLapseTime)
        writer.name("inter_initial_time")
        intAdapter.toJson(writer, value_.interInitialTime)
        writer.name("update_livescores")
        intAdapter.toJson(writer, value_.updateLiveScores)
        writer.name("sticky_interval")
        intAdapter.toJson(writer, value_.stickyInterval)
        writer.name("update_live_timer")
        intAdapter.toJson(writer, value_.updateLiveTimer)
        writer.name("check_video_url")
        stringAdapter.toJson(writer, value_.checkVideoUrl)
        writer.name("max_interests")
        intAdapter.toJson(writer, value_.maxInterests)
        writer.name("photoAds")
        photoAdsAdapter.toJson(writer, value_.photoAds)
        writer.name("user_unsubscribe")
        stringAdapter.toJson(writer, value_.unsuscribeUrl)
        writer.name("user_preferences")
        stringAdapter.toJson(writer, value_.preferencesUrl)
        writer.name("user_products")
        stringAdapter.toJson(writer, value_.productsUrl)
        writer.endObject()
    }

    /**
     * This label appears when the adapter is printed, for example in log output. It carries no
     * behavior.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FenraNixDto)"
}
