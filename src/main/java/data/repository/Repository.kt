package data.repository

import app.analytics4.PageViewEvent
import app.analytics4.TimeUtils
import com.google.crypto.tink.shaded.protobuf.m_2
import app.ping.PingEmitterState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import page.PageModel
import storage2.Storage
import app.serialization.AnalyticsSender
import app.storage.RequestState

class Repository(private val memory: RequestState, private val api: AnalyticsSender, private val storage: Storage) : m_2(memory, api, storage) {

    override fun g(): RequestState = memory

    override fun h(): Storage = storage

    fun toModel(data: Any): PageModel? {
        // This throws ClassCastException if data is not a PingEmitterState.
        val ping = data as PingEmitterState
        // Snapshot the pending ids so the list written into the event cannot change while the
        // event is built.
        val pendingIds = memory.pending.toList()

        // Returns null whenever f() returns null, and no event is built.
        return f()?.let {
            // Each runBlocking read blocks the calling thread until storage answers. A null
            // scrollPercent or callback becomes 0. An empty pending list becomes null rather than
            // "", and ids [3, 7] become "3,7". This throws NullPointerException if memory.position
            // is null.
            PageViewEvent(
                name = it.name,
                timeStamp = it.timestamp,
                referrer = ping.url, //TODO: Change to real referrer
                url = ping.url,
                appVersion = it.appVersion,
                userAgent = it.userAgent,
                platform = it.platform,
                previousUrl = it.url,
                pingCounter = ping.pingCounter,
                startTime = it.startTime,
                userType = it.userType,
                section = it.section,
                scrollPercentage = ping.scrollPercent ?: 0,
                durationTime = it.duration,
                visibilityTime = runBlocking { storage.readTotalLife() },
                foreground = ping.foregroundTime.toInt(),
                startTimeStamp = memory.callback?.startTimeStamp ?: 0,
                pendingRequestIds = pendingIds.takeIf { list -> list.isNotEmpty() }
                    ?.joinToString(","),
                cookieConsent = it.cookieConsent,
                deviceInfo = memory.cache.toMap(),
                subsections = memory.index.toMap(),
                customParams = runBlocking { storage.readUserVars() },
                suiUserInfo = runBlocking { storage.readSuiUserInfo() },
                pageNumber = memory.position!!,
                loggedInUser = runBlocking { storage.readClassified() }
            )
        }
    }

    fun save(model: PageModel) {
        // Any PageModel other than PageViewEvent throws ClassCastException here.
        model as PageViewEvent
        // Only the ids snapshotted here are removed after sending. Ids added during send stay
        // pending for the next event.
        val pendingIds = memory.pending.toList()
        // The time is taken before send, so the stored value is when sending began, not when it
        // finished.
        val lastPingTimeStamp = TimeUtils.currentTimeSeconds()
        api.send(eventType = 1, element = model)
        memory.pending.removeAll(pendingIds)
        // This runs in storage.scope, so save returns before the timestamp is written.
        storage.scope.launch { storage.updateLastPingTimeStamp(lastPingTimeStamp) }
    }
}
