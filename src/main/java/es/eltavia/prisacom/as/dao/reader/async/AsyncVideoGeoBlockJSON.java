package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

import es.eltavia.prisacom.as.utils.ReadRemote;

/**
 * Asks the geo service for a video: its answer (JSON, possibly JSONP-wrapped) gives under "url"
 * the video's path where the reader may play it (NewsDAO puts the config's videoURLPrefix before
 * it). A missing or empty url means the video is blocked in the reader's region, which is
 * reported as a failure, as is a failed read.
 */
public class AsyncVideoGeoBlockJSON extends AsyncTask<String, Void, String> {

	public interface AsyncVideoGeoBlockJSONListener {
		public void onSuccessfulVideoGeoBlock(String video, String url);
		public void onFailureVideoGeoBlock(String url);
	}

	private final AsyncVideoGeoBlockJSONListener listener;
	private String url;

	public AsyncVideoGeoBlockJSON(AsyncVideoGeoBlockJSONListener listener, Context context) {
		this.listener = listener;
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			url = params[0];
			String contents = ReadRemote.readRemoteFile(url, true);
			String video = new JSONObject(contents.substring(contents.indexOf('{'), contents.lastIndexOf('}') + 1)).optString("url", "");
			return video.length() > 0 ? video : null;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String video) {
		if (listener != null) {
			if (video != null) {
				listener.onSuccessfulVideoGeoBlock(video, url);
			} else {
				listener.onFailureVideoGeoBlock(url);
			}
		}
	}
}
