/*
 * Serves as one callback class whose two untyped fields are reinterpreted by whichever interface
 * method runs. As an HTTP response callback it finishes tracker start-up: it derives the server
 * clock offset, requests any returned location, builds the sender, analytics settings and
 * heartbeat timer, replays queued events, releases the ready latch and sends the SUI identity on a
 * background thread. As a guarded section it loads events for a section renderer, and as a task
 * continuation it drops a finished request key. Each use must supply the matching field types, or
 * the casts fail.
 */
package app.identity;

import android.util.Log;

import app.factories.UploadTask;
import app.session.DelegateCallback;
import app.session.EventTracker;
import app.session.FragmentCallback;
import app.util3.HttpRequests;
import app.util3.ResponseCallback;

import app.analytics2.AnalyticsRequestFactory;
import analytics.AnalyticsSettings;
import app.analytics2.CompositeSequenceableLoader;
import analytics.SegmentProcessor;
import analytics.SessionInfo;
import analytics.StreamType;

import render.SectionRenderer;

import callbacks.PendingRequests;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import heartbeat.HeartbeatSettings;
import heartbeat.HeartbeatTimer;

import http.Response;

import java.util.ConcurrentModificationException;
import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import sync.Guard;

import tasks.DispatchRunnable;

import timing.HeartbeatState;

import tracking.TrackingSender;

public final class EventDispatcher implements ResponseCallback, Guard.CriticalSection, Continuation {
	/**
	 * Meaning depends on the method invoked: a SessionTracker for onResponse, an UploadTask for
	 * execute, a PendingRequests for then.
	 */
	public final Object target;

	/**
	 * A TrackingRequest, a SectionRenderer or a request key String, matching the role of target.
	 */
	public final Object payload;

	public EventDispatcher(final Object actual, Object collectedAnalyticsSent) {
		target = actual;
		payload = collectedAnalyticsSent;
	}

	/**
	 * Runs when the tracking-pixel request started by RemoteConfigHandler completes; data may be
	 * null when no response arrived.
	 */
	@Override
	public final void onResponse(final Response data) {
		final SessionTracker tracker;
		final TrackingRequest trackingRequest = (TrackingRequest) this.payload;
		tracker = (SessionTracker) this.target;
		// getClass() only forces a NullPointerException on a null target before any state changes.
		tracker.getClass();
		if (data != null) {
			// Offset is the response date minus local UTC time; e.g. a server time of 1,000,500 ms
			// against 1,000,000 locally stores 500, which getServerTimeMillis adds back.
			tracker.serverTimeOffset = data.date.getTimeInMillis() - SessionTracker.getUtcTimeMillis();
			final String location = data.location;
			if (location != null) {
				// The location is requested with a ReportCallback wrapping this response, and the
				// code below continues without waiting for it.
				HttpRequests.request(location, 0, false, new ReportCallback(data));
			}
		}

		final SessionTracker requestTracker = trackingRequest.tracker;
		final DelegateCallback session = trackingRequest.session;
		final MediaPlaybackController config = trackingRequest.config;
		final Response event = trackingRequest.event;
		// Set before any setup so RemoteConfigHandler ignores later config responses, even when
		// the setup below is skipped.
		requestTracker.initialized = true;
		final EventTracker eventTracker = (EventTracker)session.owner;
		final String argument = (String)session.argument;
		// Event is the config response; when it is null no sender, settings or timer are built and
		// queued events stay queued, yet the latch below is still released.
		if (event != null) {
			eventTracker.sender = new TrackingSender(eventTracker.deviceInfo.config.trackingUrl);
			final SessionTracker deviceInfo = eventTracker.deviceInfo;
			final AnalyticsSettings builder = new AnalyticsSettings();
			builder.sessionInfo = new SessionInfo(argument);
			final SegmentSettings segment = deviceInfo.config.segment;
			final SegmentProcessor segmentProcessor = new SegmentProcessor(segment);
			builder.segmentProcessor = segmentProcessor;
			builder.requestFactory = new AnalyticsRequestFactory(deviceInfo);
			eventTracker.settings = builder;
			segmentProcessor.serverTimeOffset = deviceInfo.serverTimeOffset;
			final FragmentCallback timerCallback = new FragmentCallback(eventTracker);
			final HeartbeatSettings heartbeat = config.heartbeat;
			eventTracker.timer = new HeartbeatTimer(timerCallback, heartbeat);
			// Heartbeat starts stopped with start time 0, sharing the timer just created.
			final HeartbeatState heartbeatState = new HeartbeatState();
			heartbeatState.running = false;
			heartbeatState.startTime = 0L;
			heartbeatState.timer = eventTracker.timer;
			eventTracker.heartbeatState = heartbeatState;
			eventTracker.enabled = true;
			final CompositeSequenceableLoader storage = eventTracker.storage;
			final LinkedList<events.PendingEvent> pendingEvents = eventTracker.pendingEvents;
			// Replay the events queued before the tracker was enabled.
			synchronized (storage) {
				// Locking storage serializes the replay with other code that locks the same
				// object; if the list is still modified concurrently the exception is swallowed
				// and the queue is left uncleared.
				try {
					for (final events.PendingEvent next : pendingEvents) {
						// Dispatch compares exact classes, so a subclass of any listed event type
						// falls through to the log branch.
						final Class<? extends events.PendingEvent> class1 = next.getClass();
						if (class1 == events.ErrorEvent.class) {
							final events.BaseEvent errorEvent = (events.BaseEvent)(events.ErrorEvent)next;
							errorEvent.getClass();
							if (StreamType.live == null) {
								errorEvent.getClass();
								errorEvent.getClass();
								errorEvent.getClass();
								errorEvent.getClass();
								errorEvent.getClass();
								eventTracker.trackNetworkError(null, null, 0, null, null, errorEvent.contentParams, errorEvent.streamParams);
								throw null;
							}
							errorEvent.getClass();
							errorEvent.getClass();
							errorEvent.getClass();
							eventTracker.trackErrorWithTiming(null, null, null, errorEvent.contentParams, errorEvent.streamParams);
							throw null;
						} else if (class1 == events.StopEvent.class) {
							final events.BaseEvent stopEvent = (events.BaseEvent)(events.StopEvent)next;
							eventTracker.trackStop(stopEvent.contentParams, stopEvent.streamParams);
						} else if (class1 == events.StartEvent.class) {
							final events.BaseEvent startEvent = (events.BaseEvent)(events.StartEvent)next;
							eventTracker.trackStart(startEvent.contentParams, startEvent.streamParams);
						} else if (class1 == events.AdjustedMeasurementEvent.class) {
							final events.AdjustedMeasurementEvent adjustedEvent = (events.AdjustedMeasurementEvent)next;
							final String adjustedValue = adjustedEvent.value;
							eventTracker.trackAdjustedMeasurement(adjustedEvent.contentParams, adjustedEvent.streamParams, adjustedValue);
						} else if (class1 == events.MeasurementEvent.class) {
							final events.MeasurementEvent measurementEvent = (events.MeasurementEvent)next;
							final String measurementValue = measurementEvent.value;
							eventTracker.trackMeasurement(measurementEvent.contentParams, measurementEvent.streamParams, measurementValue);
						} else if (class1 == events.CustomEvent.class) {
							final events.CustomEvent customEvent = (events.CustomEvent)next;
							eventTracker.trackEvent(customEvent.contentParams, customEvent.streamParams);
						} else {
							Log.e("GfKlog", "Element is not handled here");
						}
					}
					// Reached only after every event is replayed, so an exception part-way keeps
					// the whole queue.
					pendingEvents.clear();
				} catch (ConcurrentModificationException ex) {
					ex.getMessage();
				}
			}
		}

		// Counted down whether or not an event was present, so waiters are released on both paths.
		eventTracker.readyLatch.countDown();
		final SuiIdSender sender = new SuiIdSender(requestTracker);

		// A new single-thread executor per response sends the identity off the callback thread;
		// shutdown in finally still lets the submitted task run, then stops the thread.
		final ExecutorService e = Executors.newSingleThreadExecutor();
		try {
			final DispatchRunnable task = new DispatchRunnable(1, requestTracker, sender);
			((Executor)e).execute(task);
		} catch (RejectedExecutionException | NullPointerException obj) {
			// If the executor refuses the task, the identity is sent synchronously on the current
			// thread instead.
			sender.sendSuiIdentity();
		} finally {
			e.shutdown();
		}
	}

	/**
	 * Runs inside the guard's critical section and returns whatever the upload task's event store
	 * loads for this renderer.
	 */
	@Override
	public final Object execute() {
		final UploadTask uploadTask = (UploadTask)this.target;
		final SectionRenderer sectionRenderer = (SectionRenderer)this.payload;
		return uploadTask.eventStore.loadEvents(sectionRenderer);
	}

	/**
	 * Removes the key while holding the PendingRequests lock and returns the same task, so the
	 * chained result is the finished task itself, whether it succeeded or failed.
	 */
	@Override
	public final Object then(final Task task) {
		final PendingRequests pendingRequests = (PendingRequests)this.target;
		final String s = (String)payload;
		synchronized (pendingRequests) {
			pendingRequests.requests.remove((Object)s);
			return task;
		}
	}
}
