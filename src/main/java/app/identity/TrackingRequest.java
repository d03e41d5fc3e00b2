/*
 * Bundles the tracker, session callback, parsed config and config response that
 * RemoteConfigHandler hands to EventDispatcher for use once the tracking-pixel response arrives.
 */
package app.identity;

import app.session.DelegateCallback;

import http.Response;

public final class TrackingRequest {
	public final SessionTracker tracker;

	public final DelegateCallback session;

	public final MediaPlaybackController config;

	public final Response event;

	public TrackingRequest(final SessionTracker tracker, final DelegateCallback session, final MediaPlaybackController config, final Response event) {
		this.tracker = tracker;
		this.session = session;
		this.config = config;
		this.event = event;
	}
}
