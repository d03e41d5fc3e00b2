/*
 * Records playback and custom events, sending them at once while enabled and queueing them as
 * pending events otherwise. Each timed method derives timestampMs from the caller's start time
 * plus the device time offset, or from server time when none is given. While enabled and the
 * device tracker allows it, it builds a record from the client id and a playback snapshot, turns
 * it into a request with the configured factory and hands it to the sender. Disabled calls instead
 * store a pending event stamped with the storage clock. settings, sender and timer are set outside
 * the constructor and are dereferenced on every enabled path.
 */
package app.session;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.config.ClientConfig;
import app.config.EventConfig;
import app.config.EventRequestFactory;
import app.config.EventStore;
import app.config.SnapshotProvider;

import app.device.RegionResolver;
import app.identity.SessionTracker;

import app.display.Timer;

import app.heartbeat.HeartbeatState;

import app.pending.AdjustedMeasurementEvent;
import app.pending.MeasurementEvent;
import app.pending.PendingEvent;
import app.pending.PendingTrackEvent;
import app.pending.StartEvent;
import app.pending.StopEvent;

import app.records.AdjustedMeasurementRecord;
import app.records.MeasurementRecord;
import app.records.StartRecord;
import app.records.StopRecord;
import app.records.TrackEvent;

import app.scheduling.Scheduler;

import app.snapshot.EventSnapshot;

import app.time.Clock;
import app.time.DefaultClock;
import app.time.TimeSource;

import app.transport.EventSender;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Coordinates tracking of events and manages tracking state.
 */
public final class EventTracker {

    /**
     * Holds the events recorded while disabled, in call order. LinkedList is not thread-safe, so
     * adds from several threads need outside coordination.
     */
    public final LinkedList<PendingEvent> pendingEvents;
    public final SessionTracker deviceInfo;

    /**
     * A one-count latch, annotated as visible for testing.
     */
    @VisibleForTesting
    public final CountDownLatch readyLatch = new CountDownLatch(1);
    /**
     * Volatile, so a change made on one thread is seen by track calls on others. This flag alone
     * chooses between sending and queueing.
     */
    public volatile boolean enabled = false;

    /**
     * Supplies the snapshot provider, client id and request factory on every enabled call.
     */
    public EventConfig settings;
    /**
     * Validated and advanced by the heartbeat tick in FragmentCallback.
     */
    public HeartbeatState heartbeatState;
    public EventSender sender;
    public Timer timer;
    public final TimeSource timeSource;
    public final EventStore storage;
    /**
     * Receives each heartbeat request that a tick sends.
     */
    public final SessionRegistry cacheStore = new SessionRegistry();

    /**
     * Links the device tracker into the time source and gives storage a default clock, then
     * schedules region resolution with the API key. enabled stays false here, so any event
     * arriving before it is set is queued.
     */
    public EventTracker(Context context, Boolean enableDebugMode, String apiKey, String appVersion) {
        deviceInfo = new SessionTracker(context);
        deviceInfo.state = null;
        timeSource = new TimeSource();
        timeSource.device = deviceInfo;
        storage = new EventStore();
        pendingEvents = new LinkedList<>();
        storage.clock = new DefaultClock(null);
        deviceInfo.debugMode = enableDebugMode;
        deviceInfo.appVersion = appVersion;
        RegionResolver configResolver = new RegionResolver(deviceInfo,
                new DelegateCallback(0, this, appVersion));
        Scheduler.schedule(apiKey, 3, true, configResolver);
    }

    public final void trackStart(@Nullable Long duration, @Nullable Long startTime) {
        // Example: startTime 1000 with timeOffset 250 gives 1250. The snapshot call below still
        // receives the raw startTime, not the offset one.
        long timestampMs = startTime == null
                ? deviceInfo.getServerTimeMillis()
                : startTime + deviceInfo.timeOffset;
        if (enabled) {
            // A disabled device tracker drops the event entirely: nothing is queued and the timer
            // is left alone.
            if (!deviceInfo.isEnabled()) {
                return;
            }
            SnapshotProvider provider = (SnapshotProvider) settings.snapshotProvider;
            EventSnapshot snapshot = provider.snapshotBetween(duration, startTime);
            // A null snapshot sends nothing, but the timer is still restarted below.
            if (snapshot != null) {
                // settings is read into a local once, so the client id and the factory come from
                // the same config object.
                EventConfig eventConfig = settings;
                StartRecord startEvent = new StartRecord(
                        (String) ((ClientConfig) eventConfig.client).clientId,
                        snapshot.position,
                        snapshot.contentId,
                        snapshot.volume,
                        snapshot.playState,
                        snapshot.speed,
                        timestampMs);
                sender.send(((EventRequestFactory) eventConfig.requestFactory).create(startEvent));
            }
            timer.restart();
        } else {
            // The pending event keeps both the storage clock reading taken at call time and the
            // computed timestamp.
            long serverTimestamp = ((Clock) storage.clock).read();
            StartEvent startEvent = new StartEvent(serverTimestamp, timestampMs);
            pendingEvents.add(startEvent);
        }
    }

    /**
     * Follows the same flow as trackStart, but builds a StopRecord or a StopEvent instead.
     */
    public final void trackStop(Long duration, @Nullable Long startTime) {
        long timestampMs = startTime == null
                ? deviceInfo.getServerTimeMillis()
                : startTime + deviceInfo.timeOffset;
        if (enabled) {
            if (!deviceInfo.isEnabled()) {
                return;
            }
            SnapshotProvider provider = (SnapshotProvider) settings.snapshotProvider;
            EventSnapshot snapshot = provider.snapshotBetween(duration, startTime);
            if (snapshot != null) {
                EventConfig eventConfig = settings;
                StopRecord stopEvent = new StopRecord(
                        (String) ((ClientConfig) eventConfig.client).clientId,
                        snapshot.position,
                        snapshot.contentId,
                        snapshot.volume,
                        snapshot.playState,
                        snapshot.speed,
                        timestampMs);
                sender.send(((EventRequestFactory) eventConfig.requestFactory).create(stopEvent));
            }
            timer.restart();
        } else {
            long serverTimestamp = ((Clock) storage.clock).read();
            StopEvent stopEvent = new StopEvent(serverTimestamp, timestampMs);
            pendingEvents.add(stopEvent);
        }
    }

    /**
     * Unlike start and stop, the snapshot comes from snapshotAt with the duration alone, the
     * payload is attached after construction, and the timer is not restarted.
     */
    public final void trackMeasurement(@Nullable Long duration, @Nullable Long startTime, String payload) {
        long timestampMs = startTime == null
                ? deviceInfo.getServerTimeMillis()
                : startTime + deviceInfo.timeOffset;
        if (enabled) {
            if (!deviceInfo.isEnabled()) {
                return;
            }
            SnapshotProvider snapshotProvider = (SnapshotProvider) settings.snapshotProvider;
            EventSnapshot snapshot = snapshotProvider.snapshotAt(duration);
            if (snapshot != null) {
                EventConfig eventConfig = settings;
                MeasurementRecord measurementEvent = new MeasurementRecord(
                        (String) (((ClientConfig) eventConfig.client).clientId),
                        snapshot.position,
                        snapshot.contentId,
                        snapshot.volume,
                        snapshot.playState,
                        snapshot.speed,
                        timestampMs);
                measurementEvent.payload = payload;
                sender.send(((EventRequestFactory) eventConfig.requestFactory).create(measurementEvent));
            }
        } else {
            long serverTimestamp = ((Clock) storage.clock).read();
            MeasurementEvent measurementEvent = new MeasurementEvent(
                    payload, serverTimestamp, timestampMs);
            pendingEvents.add(measurementEvent);
        }
    }

    /**
     * Follows the same flow as trackMeasurement, using the adjusted record and pending types.
     */
    public final void trackAdjustedMeasurement(
            @Nullable Long duration, @Nullable Long startTime, String payload) {
        long timestampMs = startTime == null
                ? deviceInfo.getServerTimeMillis()
                : startTime + deviceInfo.timeOffset;
        if (enabled) {
            if (!deviceInfo.isEnabled()) {
                return;
            }
            SnapshotProvider snapshotProvider = (SnapshotProvider) settings.snapshotProvider;
            EventSnapshot snapshot = snapshotProvider.snapshotAt(duration);
            if (snapshot != null) {
                EventConfig eventConfig = settings;
                AdjustedMeasurementRecord adjustedMeasurementEvent = new AdjustedMeasurementRecord(
                        (String) (((ClientConfig) eventConfig.client).clientId),
                        snapshot.position,
                        snapshot.contentId,
                        snapshot.volume,
                        snapshot.playState,
                        snapshot.speed,
                        timestampMs);
                adjustedMeasurementEvent.payload = payload;
                sender.send(((EventRequestFactory) eventConfig.requestFactory).create(adjustedMeasurementEvent));
            }
        } else {
            long serverTimestamp = ((Clock) storage.clock).read();
            AdjustedMeasurementEvent adjustedMeasurementEvent = new AdjustedMeasurementEvent(
                    payload, serverTimestamp, timestampMs);
            pendingEvents.add(adjustedMeasurementEvent);
        }
    }

    /**
     * Needs no timestamp or snapshot: the record carries only the client id, name and attributes,
     * and the pending form stores no clock reading.
     */
    public final void trackEvent(String eventName, Map customAttributes) {
        if (enabled) {
            if (!deviceInfo.isEnabled()) {
                return;
            }
            EventConfig eventConfig = settings;
            ClientConfig clientConfig = (ClientConfig) eventConfig.client;
            TrackEvent event = new TrackEvent((String) clientConfig.clientId);
            event.name = eventName;
            event.attributes = customAttributes;
            sender.send(((EventRequestFactory) eventConfig.requestFactory).create(event));
        } else {
            // Only a null check on storage, since its clock is not read for custom events.
            storage.getClass();
            PendingTrackEvent trackEvent = new PendingTrackEvent();
            trackEvent.name = eventName;
            trackEvent.attributes = customAttributes;
            pendingEvents.add(trackEvent);
        }
    }

    public final void trackErrorWithTiming(
            String errorMessage,
            String errorType,
            Map errorContext,
            @Nullable Long duration,
            @Nullable Long startTime) {
        long timestampMs = startTime == null
                ? deviceInfo.getServerTimeMillis()
                : startTime + deviceInfo.timeOffset;
        throw null;
    }

    public final void trackNetworkError(
            String requestUrl,
            String httpMethod,
            int statusCode,
            String details,
            Map context,
            @Nullable Long duration,
            @Nullable Long startTime) {
        long timestampMs = startTime == null
                ? deviceInfo.getServerTimeMillis()
                : startTime + deviceInfo.timeOffset;
        throw null;
    }
}
