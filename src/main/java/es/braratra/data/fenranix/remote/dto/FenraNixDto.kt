/*
 * Describes the configuration payload that Moshi maps from JSON. The @Json names map snake_case or
 * differently spelled keys onto the properties. Unannotated properties use their own names as
 * keys. @JsonClass makes Moshi use a dedicated adapter for this type, like
 * CarouselVideoDtoJsonAdapter does for its DTO.
 */
package es.braratra.data.fenranix.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * survey is the only nullable property, so only it may be null or absent. Flags such as
 * commentsActive are read as Int, so a JSON boolean there fails to parse.
 */
@JsonClass(generateAdapter = true)
internal data class FenraNixDto(
    @Json(name = "bottom_navigation")
    val bottomNavigation: List<BottomNavigationDto>,
    val notifications: NotificationsDto,
    @Json(name = "adsprefix")
    val adsPrefix: String,
    @Json(name = "urlprefix")
    val urlPrefix: UrlPrefixDto,
    @Json(name = "terms_url")
    val termsUrl: String,
    @Json(name = "register_terms")
    val registerTerms: String,
    @Json(name = "register_resume")
    val registerResume: String,
    val survey: SurveyDto?,
    val featured: FeaturedDto,
    @Json(name = "privacy_url")
    val privacyUrl: String,
    @Json(name = "authors_url")
    val authorsUrl: String,
    val articleAds: ArticleAdsDto,
    @Json(name = "log_level")
    val logLevel: Int,
    @Json(name = "comments_active")
    val commentsActive: Int,
    @Json(name = "inter_lapse_time")
    val interLapseTime: Int,
    @Json(name = "inter_initial_time")
    val interInitialTime: Int,
    @Json(name = "update_livescores")
    val updateLiveScores: Int,
    @Json(name = "sticky_interval")
    val stickyInterval: Int,
    @Json(name = "update_live_timer")
    val updateLiveTimer: Int,
    @Json(name = "check_video_url")
    val checkVideoUrl: String,
    @Json(name = "max_interests")
    val maxInterests: Int,
    @Json(name = "photoAds")
    val photoAds: PhotoAds,
    @Json(name = "user_unsubscribe")
    val unsuscribeUrl: String,
    @Json(name = "user_preferences")
    val preferencesUrl: String,
    @Json(name = "user_products")
    val productsUrl: String,
)
