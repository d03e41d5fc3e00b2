/*
 * Implements three callback roles over a single target: as a clock it returns server-corrected
 * time from a SessionTracker, as a response callback it holds the earlier Response, and as a
 * listener callback it reports an EmbedWebViewClient's state.
 */
package app.identity;

import listeners.Callbacks;

import app.refresh.EmbedWebViewClient;
import app.refresh.RefreshEvents;
import app.util3.ResponseCallback;

import http.Response;

import ui.detail.Clock;

public final class ReportCallback implements ResponseCallback, Clock, Callbacks.Callback {
	public final Object target;


	public ReportCallback(final Object actual) {
		target = actual;

	}

	@Override
	public final long getElapsedTime() {
		return ((SessionTracker)target).getServerTimeMillis();
	}

	@Override
	public final void onResponse(final Response response) {
		final Response data = (Response)target;
		String location = data.location;
	}

	@Override
	public final void invoke(Object obj) {
		// Passes the client's current state and active flag to the given listener.
		final EmbedWebViewClient client = (EmbedWebViewClient)target;
		final RefreshEvents.Listener listener = (RefreshEvents.Listener) obj;
		final boolean active = client.active;
		listener.onStateChanged(client.state, active);
	}

}
