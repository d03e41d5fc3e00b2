package app.analyticsbase

import app.analytics4.UserType

/**
 * The fields every event of the engagement tracker sends: the account, the page and the one before
 * it, the reader and their session. The sender writes each field under its name.
 */
open class TrackingEvent(
    private val accountId: String,
    private val origin: Long,
    private val url: String,
    private val canonicalUrl: String,
    private val previousUrl: String,
    private val pageId: String,
    private val originalUserId: String,
    private val sessionId: String,
    private val userType: UserType,
    private val registeredUserId: String,
    private val sessionStartTimeStamp: Long,
    private val sessionLastInteractionTimeStamp: Long?,
    private val version: String,
    private val pageStartTimeStamp: Long,
    private val pageNumber: Int,
    private val userVars: Map<String, String>,
    private val params: Map<String, String>?,
    private val extraAnalyticsData: Map<String, String>?,
    private val userSegments: List<String>,
    private val dimension20: Int,
    private val monetizationInitialized: Boolean?,
)
