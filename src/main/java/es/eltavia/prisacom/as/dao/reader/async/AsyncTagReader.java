/*
 * Success carries the parsed sections stamped with the URL they came from; an exception or a null
 * parse result both end as a failure call. Unlike the list loaders, no error field is kept:
 * onPostExecute decides only by checking the result for null. Both fields are final and set once
 * by the constructor.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;

import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONNews;
import es.eltavia.prisacom.as.utils.ReadRemote;

/**
 * Descarga las noticias de un tag de params[0], las parsea y comunica el resultado al listener al
 * terminar.
 */
public class AsyncTagReader extends AsyncTask<String, Void, SectionNewsSections> {

	public interface AsyncTagReaderListener {
		public void onSuccessfulTagExecute(SectionNewsSections results);

		public void onFailureTagExecute();
	}

	private final AsyncTagReaderListener listener;
	private final Context appContext;

	public AsyncTagReader(AsyncTagReaderListener listener, Context ctx) {
		this.listener = listener;
		this.appContext = ctx;
	}

	@Override
	protected SectionNewsSections doInBackground(String... params) {
		try {
			String strFileContents = ReadRemote.readRemoteFile(params[0], true);
			SectionNewsSections news = new ParseJSONNews().parsePlistTagNews(appContext, strFileContents);
			if (news != null) {
				// Records the source URL on the result; skipped when the parser returns null.
				news.setLink(params[0]);
			}
			return news;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(SectionNewsSections result) {
		if (listener != null) {
			// A null result, whether from the parser or from the catch, is the only failure
			// signal.
			if (result != null) {
				listener.onSuccessfulTagExecute(result);
			} else {
				listener.onFailureTagExecute();
			}
		}
	}
}
