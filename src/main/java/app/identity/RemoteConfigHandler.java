/*
 * Handles several callbacks through one class whose target and payload fields change meaning per
 * method. For a config response it builds a MediaPlaybackController from the JSON body, using a
 * disabled config on a null response and a default one on an empty or malformed body, stores it on
 * the SessionTracker and sends a tracking-pixel request whose response goes to EventDispatcher
 * with a TrackingRequest. For consent results it passes the consent info to each registered
 * listener once consent is granted; for registration results it only checks the value for null.
 */
package app.identity;

import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import listeners.Callbacks;

import consent.ConsentInfo;
import consent.ConsentManager;
import consent.ConsentResult;
import consent.ConsentStatus;

import heartbeat.HeartbeatSettings;

import http.Response;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.social.RegistrationResult;
import app.session.DelegateCallback;
import app.util3.HttpRequests;
import app.util3.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import content.ContentInclude;

@SuppressWarnings("unchecked")
public final class RemoteConfigHandler implements ResponseCallback, Callbacks.Callback, ContentInclude {
	public final Object target;

	public final Object payload;

	public RemoteConfigHandler(Object actual, Object collectedAnalyticsSent) {
		this.target = actual;

		this.payload = collectedAnalyticsSent;

	}

	@Override
	public final void onResponse(final Response data) {
		final SessionTracker tracker = (SessionTracker) this.target;
		final DelegateCallback session = (DelegateCallback) this.payload;
		// Skipped once EventDispatcher has marked the tracker initialized, so a repeated response
		// cannot replace the config.
		if (!tracker.initialized) {
			MediaPlaybackController config;
			if (data == null) {
				config = new MediaPlaybackController();
				// No response disables tracking explicitly, whereas an empty body leaves enabled
				// unset, which SessionTracker.isEnabled reads as true.
				config.enabled = false;
			} else {
				final String body = data.body;
				if (TextUtils.isEmpty((CharSequence)body)) {
					config = new MediaPlaybackController();
				} else {
					config = new MediaPlaybackController();
					// Every key read here is required: any missing or mistyped field throws
					// JSONException and the partly filled config is replaced by a default one.
					try {
						final JSONObject jsonObject = new JSONObject(body);
						config.enabled = jsonObject.getBoolean("enabled");
						config.projectVersion = jsonObject.getString("projectVersion");
						config.projectName = jsonObject.getString("projectName");
						config.configVersion = jsonObject.getString("configVersion");
						config.tech = jsonObject.getString("tech");
						config.trackingUrl = jsonObject.getString("trackingUrl");
						final JSONObject jsonObject2 = jsonObject.getJSONObject("heartbeat");
						final JSONArray jsonArray = jsonObject2.getJSONArray("interval");
						// Intervals keep the JSON order, e.g. [10, 30] becomes {10L, 30L}.
						final Long[] array = new Long[jsonArray.length()];
						for (int i = 0; i < jsonArray.length(); ++i) {
							array[i] = jsonArray.getLong(i);
						}
						final boolean boolean1 = jsonObject2.getBoolean("enabled");
						final int int1 = jsonObject2.getInt("maximum");
						final HeartbeatSettings heartbeat = new HeartbeatSettings();
						heartbeat.enabled = boolean1;
						heartbeat.intervals = array;
						heartbeat.maximum = int1;
						config.heartbeat = heartbeat;
						final JSONObject jsonObject3 = jsonObject.getJSONObject("segment");
						final int int2 = jsonObject3.getInt("minSegmentDuration");
						final int int3 = jsonObject3.getInt("maxSegmentStateItems");
						final int int4 = jsonObject3.getInt("maxSegments");
						final SegmentSettings segment = new SegmentSettings();
						segment.minSegmentDuration = int2;
						segment.maxSegmentStateItems = int3;
						segment.maxSegments = int4;
						config.segment = segment;
						final JSONArray jsonArray2 = jsonObject.getJSONArray("streamCustom");
						config.streamCustom = new ArrayList<String>();
						for (int j = 0; j < jsonArray2.length(); ++j) {
							config.streamCustom.add(jsonArray2.getString(j));
						}
						final JSONArray jsonArray3 = jsonObject.getJSONArray("contentCustom");
						config.contentCustom = new ArrayList<String>();
						for (int k = 0; k < jsonArray3.length(); ++k) {
							config.contentCustom.add(jsonArray3.getString(k));
						}
					} catch (JSONException ex) {
						config = new MediaPlaybackController();
					}
				}
			}
			// Stored before the URL is built because the URL reads projectName from
			// tracker.config.
			tracker.config = config;
			final TrackingRequest trackingRequest = new TrackingRequest(tracker, session, config, data);
			final String instanceId = tracker.instanceId;
			// The instance id fills the host placeholder and is also sent as a query value,
			// alongside the package name, device model and project name, each passed through
			// Uri.encode.
			HttpRequests.request(androidx.concurrent.futures.b_2.i(android.support.v4.media.a_2.k(android.support.v4.media.a_2.k(android.support.v4.media.a_2.k(android.support.v4.media.a_2.k("https://<instanceid>.trk.sensic.net/tp.gif".replace((CharSequence)"<instanceid>", (CharSequence)instanceId), "?r=").append(Uri.encode(tracker.context.getPackageName(), "UTF-8")).toString(), "&m=").append(Uri.encode(tracker.deviceModel, "UTF-8")).toString(), "&p=").append(Uri.encode(tracker.config.projectName, "UTF-8")).toString(), "&instanceid=").append(Uri.encode(instanceId, "UTF-8")).toString(), "&redirect=manual"), 0, false, new EventDispatcher(tracker, trackingRequest));
		}
	}

	@Override
	public final void invoke(Object obj) {
		// Only a cast and a null check; an argument of another type throws ClassCastException.
		RegistrationResult result = (RegistrationResult) obj;
		result.getClass();
	}

	@Override
	public final void onResult(Object obj) {
		ConsentManager manager = (ConsentManager) target;
		ConsentInfo info = (ConsentInfo) payload;
		ConsentResult result = (ConsentResult) obj;

		manager.getClass();
		// Null results and any status other than GRANTED notify nobody; iterating the
		// copy-on-write list walks a snapshot, so listeners added during a callback wait for the
		// next result.
		if (result != null && result.status == ConsentStatus.GRANTED) {
			for (Consumer consumer : (CopyOnWriteArrayList<Consumer>) manager.listeners) {
				consumer.accept(info);
			}
		}
	}
}
