package app.analytics4

import app.analyticsbase.TrackingEvent
import com.google.gson.annotations.SerializedName

/**
 * Page view event; adds the serialized session count, load index, page checkpoint
 * and conversion to the base event fields.
 */
class PageViewEvent(
    accountId: String,
    origin: Long,
    url: String,
    canonicalUrl: String,
    previousUrl: String,
    pageId: String,
    originalUserId: String,
    sessionId: String,
    pageNumber: Int,
    pageStartTimeStamp: Long,
    userType: UserType,
    registeredUserId: String,
    params: Map<String, String>?,
    extraAnalyticsData: Map<String, String>?,
    userVars: Map<String, String>,
    userSegments: List<String>,
    @field:SerializedName("sc")
    private val sessionCount: Int,
    sessionStartTimeStamp: Long,
    sessionLastInteractionTimeStamp: Long?,
    @field:SerializedName("l")
    private val loadIndex: Int,
    @field:SerializedName("ps")
    private val pageCheckpoint: Long,
    @field:SerializedName("conv")
    private val userConversion: String?,
    version: String,
    dimension20: Int,
    monetizationInitialized: Boolean?,
):TrackingEvent(accountId,origin,url,canonicalUrl,previousUrl,pageId,originalUserId,sessionId,userType,registeredUserId,sessionStartTimeStamp,sessionLastInteractionTimeStamp,version,pageStartTimeStamp,pageNumber,userVars,params,extraAnalyticsData,userSegments,dimension20,monetizationInitialized)
