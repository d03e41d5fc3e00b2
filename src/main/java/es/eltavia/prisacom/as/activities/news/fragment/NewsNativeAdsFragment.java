/*
 * Shows one news Item, passed in the "news" argument, in a WebView. It fills an HTML template from
 * the app's assets with a stylesheet and the item's fields. onCreate reads the item.
 * onActivityCreated then configures the WebView and builds and loads the page. Whether the
 * template has an image slot depends on the item's photos. How the page is handed to the WebView
 * depends on the Android version.
 */
package es.eltavia.prisacom.as.activities.news.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.home.Item;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewsNativeAdsFragment extends Fragment {

	/**
	 * Stays null when the "news" argument is absent; loadInformationWeb then returns without
	 * loading anything.
	 */
	private Item news = null;
	private WebView newsWebView;
	private View generalView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recuperamos el objeto de las noticias parseados
		if (getArguments().containsKey("news")) {
			news = (Item) getArguments().getSerializable("news");
		}

		// The fragment object is kept across configuration changes, so news survives without
		// onCreate running again.
		setRetainInstance(true);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		generalView = inflater.inflate(R.layout.fragment_news_detail,
				container, false);
		return generalView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Configuramos la vista
		configureView();

		loadInformationWeb();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		generalView = null;
	}

	protected void configureView() {
		newsWebView = (WebView) generalView.findViewById(R.id.newsWebView);
		// JavaScript, file access, plugins and DOM storage are enabled for whatever the template
		// and body markup need.
		newsWebView.getSettings().setJavaScriptEnabled(true);

		newsWebView.setWebChromeClient(new WebChromeClient());

		// Permitir el acceso a Archivos y reproducir plugin (Reproductor/Player
		// de video flash, java....)
		newsWebView.getSettings().setAllowFileAccess(true);
		newsWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		newsWebView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= 16) {
			// setAllowUniversalAccessFromFileURLs exists only from API 16, so older versions skip
			// the call.
			newsWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		}

	}

	public void pauseDetailWebView() {
	}

	private void loadInformationWeb() {

		String html = "";
		String css = "";
		boolean hasImage = false;

		WebView newsWebView = (WebView) generalView
				.findViewById(R.id.newsWebView);

		// hide scroll right
		newsWebView.setHorizontalScrollBarEnabled(false);

		try {
			if (null != news) {
				// The no-image template is chosen only when both bigPhoto and newsPhoto are null;
				// a thumbnailPhoto alone does not count as an image here.
				if (news.getBigPhoto() == null && news.getNewsPhoto() == null) {
					html = readFileAsString("web/salida_noticia_noimage_template.html");					
				} else {
					html = readFileAsString("web/salida_noticia_template.html");
					hasImage = true;
				}
				css = readFileAsString("web/salida_noticia.css");
			}
		} catch (IOException e) {
			e.printStackTrace();
			// If any asset cannot be read, nothing is loaded into the WebView.
			return;
		}

		if (null == news) {
			return;
		}

		String dateFromString = null;

		// The timestamp is in seconds and Date wants milliseconds, so 1000 becomes 1 000 000 ms; a
		// value of 0 means no date line.
		if (news.getTimeStamp() != 0) {
			SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM HH:mm",
					Locale.getDefault());
			Date dTS = new Date(news.getTimeStamp() * 1000);
			if (null != dTS) {
				dateFromString = sdf.format(dTS);
			}
		}

		String htmlWebView = "";

		if (null != dateFromString) {

			// With a date the author line reads "date | author"; the whole string is HTML-encoded
			// once, so each field is not encoded separately.
			String authorAndDate = TextUtils.htmlEncode(dateFromString + " | " + news.getAuthor());

			if (hasImage) {
				String imageURL = "";
				// bigPhoto is preferred; newsPhoto is used only when bigPhoto is null, which
				// hasImage guarantees is then non-null.
				if (news.getBigPhoto() != null) {
					imageURL = news.getBigPhoto().getUrl();
				} else {
					imageURL = news.getNewsPhoto().getUrl();
				}

				// Each placeholder word is replaced wherever it appears. The image url, title and
				// author are HTML-encoded, while the body is inserted as raw markup.
				htmlWebView = html.replace("cssAndroid", css)
						.replace("enclosureAndroid", TextUtils.htmlEncode(imageURL))
						.replace("subtitleAndroid", "")
						.replace("titleAndroid", TextUtils.htmlEncode(news.getTitle()))
						.replace("authorAndroid", authorAndDate)
						.replace("bodyAndroid", news.getBody());
			} else {
				htmlWebView = html.replace("cssAndroid", css)
						.replace("subtitleAndroid", "")
						.replace("titleAndroid", TextUtils.htmlEncode(news.getTitle()))
						.replace("authorAndroid", authorAndDate)
						.replace("bodyAndroid", news.getBody());
			}
		} else {
			if (hasImage) {
				String imageURL = "";
				if (news.getBigPhoto() != null) {
					imageURL = news.getBigPhoto().getUrl();
				} else {
					imageURL = news.getNewsPhoto().getUrl();
				}
				htmlWebView = html.replace("cssAndroid", css)
						.replace("enclosureAndroid", TextUtils.htmlEncode(imageURL))
						.replace("subtitleAndroid", "")
						.replace("titleAndroid", TextUtils.htmlEncode(news.getTitle()))
						.replace("authorAndroid", TextUtils.htmlEncode(news.getAuthor()))
						.replace("bodyAndroid", news.getBody());
			} else {
				htmlWebView = html.replace("cssAndroid", css)
						.replace("subtitleAndroid", "")
						.replace("titleAndroid", TextUtils.htmlEncode(news.getTitle()))
						.replace("authorAndroid", TextUtils.htmlEncode(news.getAuthor()))
						.replace("bodyAndroid", news.getBody());
			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// From Honeycomb on, the charset goes in the MIME type and the HTML is passed
			// unencoded.
			newsWebView.loadData(htmlWebView, "text/html; charset=UTF-8", null);
		} else {

			try {
				// Without base64, loadData on older versions expects URL-encoded data. URLEncoder
				// writes spaces as '+', so '+' is turned back into spaces, while a real '+' is
				// already %2B. For example, "a b+c" becomes "a+b%2Bc" and then "a b%2Bc".
				String unicodeefcodeadfinish = URLEncoder.encode(htmlWebView,
						"utf-8");
				String withSpaces = unicodeefcodeadfinish.replaceAll("\\+",
						" ");
				newsWebView.loadData(withSpaces, "text/html", "utf-8");
			} catch (UnsupportedEncodingException e) {
				newsWebView.loadData(htmlWebView, "text/html; charset=UTF-8",
						null);
			}

		}
	}

	public String readFileAsString(String filName) throws IOException {
		// Opening an asset that does not exist throws IOException, which the caller handles.
		InputStream stream = getActivity().getAssets().open(filName);
		Reader reader = new InputStreamReader(stream, "UTF-8");
		StringBuffer fileData = new StringBuffer(1000);
		char[] buf = new char[1024];
		int numRead = 0;
		String readData = "";
		// Only numRead characters are appended, so a short last chunk does not add leftover
		// characters from the 1024-char buffer.
		while ((numRead = reader.read(buf)) != -1) {
			readData = String.valueOf(buf, 0, numRead);
			fileData.append(readData);
			buf = new char[1024];
		}
		reader.close();
		return fileData.toString();
	}
}
