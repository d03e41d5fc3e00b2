/*
 * Downloads a news feed on a background thread, parses it with ParseJSONNews, stamps it with its
 * source URL and stores it through DatabaseDAO before reporting back. The error flag and
 * currentUrl are written in doInBackground and read in onPostExecute, which calls one listener
 * method, or none when the listener is null.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import es.eltavia.prisacom.as.dao.model.news.SectionNewsSections;
import es.eltavia.prisacom.as.dao.reader.DatabaseDAO;
import es.eltavia.prisacom.as.dao.reader.parser.ParseJSONNews;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.IOException;

public class AsyncLoadNewsJSON extends AsyncTask<String, Void, SectionNewsSections> {

	public interface AsyncLoadNewsJSONListener {
		public void onFailureExecute(String url);
		public void onSuccessfulExecute(String url, SectionNewsSections news);
	}

	AsyncLoadNewsJSONListener listener;
	boolean error;
	private String currentUrl;
	Context appContext;

	public AsyncLoadNewsJSON(AsyncLoadNewsJSONListener listener, Context ctx) {
		this.listener = listener;
		this.error = false;
		appContext = ctx;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		Log.d("NEWS", "onPreExecute");
		// onPreExecute runs on the thread that called execute, so this raises that thread's
		// priority, not the priority of the background worker.
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
	}

	@Override
	protected SectionNewsSections doInBackground(String... params) {
		this.error = false;
		SectionNewsSections news = null;
		
		try {			
			// 1.- Leemos el fichero remoto
			this.currentUrl = params[0];
			String strFileContents = ReadRemote.readRemoteFile(currentUrl, false);			
			
			// 2- Realizar la operación de parsing
			ParseJSONNews parseNews = new ParseJSONNews();
			news = parseNews.parsePlistNews(appContext, strFileContents);
			if (news == null) {
				// A null parse result counts as failure, and nothing is stored.
				this.error = true;
			} else {
				// The link is set before persisting so the stored record carries the URL it was
				// read from.
				news.setLink(params[0]);
				
				DatabaseDAO daoToPersist = DatabaseDAO.getInstance(appContext);
	        	daoToPersist.updateNews(news);
			}
		} catch (IOException exc) {
			// Se marca el error para notificarlo al listener en onPostExecute
			this.error = true;
			news = null;
		} catch (Exception e) {
			this.error = true;
			news = null;
		}	
		
		return news;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(SectionNewsSections result) {
		if (listener != null) {
			if (!this.error) {
				listener.onSuccessfulExecute(currentUrl, result);
			} else {
				listener.onFailureExecute(currentUrl);
			}
		}		
	}
}
