/*
 * Holds per-tracker state shared by the config and pixel callbacks: context, instance id, loaded
 * config, init flag and the offset between server and local clocks.
 */
package app.identity;

import android.content.Context;
import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public final class SessionTracker implements ClassificationUseCase {

	public final Context context;
	public boolean initialized = false;

	public String lastSessionId;
	public final String unknownId = "UNKNOWN";

	public final String instanceId;

	public Map<String, String> headers;

	public MediaPlaybackController config;

	public long serverTimeOffset = 0;

	public String deviceModel = "";

	public Boolean optedOut;
	public SessionTracker(Context context) {
		this.lastSessionId = null;

		this.instanceId = app.util3.Defaults.createInstanceId();
		this.context = context;
		this.config = new MediaPlaybackController();
		// Installs a 10 MiB (10485760 = 10 × 1024 × 1024) HTTP response cache under the app cache
		// directory; on IOException it carries on with no cache.
		try {
			final File httpCacheDir = new File(context.getCacheDir(), "s2s-http");
			HttpResponseCache.install(httpCacheDir, 10485760);
		} catch (IOException e) {
			e.toString();
		}
	}

	/**
	 * An unset enabled flag counts as enabled, so tracking stays on until a loaded config says
	 * false.
	 */
	public Boolean isEnabled() {
		if (config.enabled == null) {
			return true;
		} else {
			return config.enabled;
		}
	}
	public static long getUtcTimeMillis() {
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss.SSSZ");
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		final String format = simpleDateFormat.format(new Date());
		final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss:SSSZ");
		long time;
		// If parsing the formatted text with the second pattern fails, the plain system time is
		// returned.
		try {
			time = simpleDateFormat2.parse(format).getTime();
		} catch (ParseException ex) {
			time = new Date().getTime();
		}
		return time;
	}
	/**
	 * Local UTC time shifted by the offset from the last pixel response; with offset -200 and
	 * local 5,000 it returns 4,800.
	 */
	public long getServerTimeMillis() {
		return getUtcTimeMillis() + serverTimeOffset;
	}
}
