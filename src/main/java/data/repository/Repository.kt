/*
 * Builds a page-view event from the ping emitter's state and sends it. toModel reads the page,
 * session and pending conversion ids from the shared RequestState to fill a PageViewEvent. save
 * sends that event, clears the ids it snapshotted and records the send time in storage. Both
 * methods cast their argument down, so callers must pass a PingEmitterState and a PageViewEvent.
 */
package data.repository

import app.analytics4.PageViewEvent
import app.analytics4.TimeUtils
import com.google.crypto.tink.shaded.protobuf.m_2
import app.ping.PingEmitterState
import kotlinx.coroutines.launch
import app.analyticsbase.TrackingEvent as PageModel
import app.analytics4.UserType
import storage2.readUserVars
import storage2.updateLastPingTimeStamp
import storage2.Storage
import app.serialization.AnalyticsSender
import app.storage.RequestState

class Repository(private val memory: RequestState, private val api: AnalyticsSender, private val storage: Storage) : m_2(memory, api, storage) {

    override fun g(): RequestState = memory

    override fun h(): Storage = storage

    fun toModel(data: Any): PageModel? {
        val ping = data as PingEmitterState
        // Copies the pending ids into a fixed list. With none pending, userConversion is null, and
        // with ids a and b it becomes "a,b".
        val pendingIds = memory.pending.toList()

        // Returns null while no page view is in course, and no event is built.
        return memory.callback?.let {
            // The storage read blocks the calling thread until storage answers. A null scroll
            // percent becomes 0. This throws NullPointerException if memory.position is null.
            PageViewEvent(
                accountId = memory.tag.orEmpty(),
                origin = TimeUtils.currentTimeSeconds(),
                url = ping.url,
                canonicalUrl = ping.url,
                previousUrl = memory.previous?.url.orEmpty(),
                pageId = it.pageId,
                originalUserId = memory.token.orEmpty(),
                sessionId = memory.request?.id.orEmpty(),
                pageNumber = memory.position!!,
                pageStartTimeStamp = it.startTimeStamp,
                userType = UserType.GuestUser,
                registeredUserId = "",
                params = null,
                extraAnalyticsData = null,
                userVars = storage.readUserVars(),
                userSegments = emptyList(),
                sessionCount = 1,
                sessionStartTimeStamp = memory.request?.timeStamp ?: it.startTimeStamp,
                sessionLastInteractionTimeStamp = null,
                loadIndex = ping.pingCounter,
                pageCheckpoint = ping.foregroundTime,
                userConversion = pendingIds.takeIf { list -> list.isNotEmpty() }?.joinToString(","),
                version = "",
                dimension20 = ping.scrollPercent ?: 0,
                monetizationInitialized = null,
            )
        }
    }

    fun save(model: PageModel) {
        // The cast's result is unused, but any other argument throws ClassCastException before
        // anything is sent or cleared.
        model as PageViewEvent
        // Snapshots the ids before sending so that removeAll clears exactly this set; an id added
        // after this line stays pending.
        val pendingIds = memory.pending.toList()
        val lastPingTimeStamp = TimeUtils.currentTimeSeconds()
        api.send(1, model)
        memory.pending.removeAll(pendingIds)
        // The write runs on storage's own scope, so save returns without waiting for it.
        storage.scope.launch { storage.updateLastPingTimeStamp(lastPingTimeStamp) }
    }
}
