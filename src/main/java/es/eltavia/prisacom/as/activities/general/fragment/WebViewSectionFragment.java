/*
 * Shows a section's page in a JavaScript-enabled WebView. loadInformation loads the section's url,
 * after passing it through ServerRedirect.rewrite. onBackPressedAction steps back through the
 * page's history before letting back leave the section.
 */
package es.eltavia.prisacom.as.activities.general.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import es.eltavia.prisacom.as.R;

/**
 * A section of type "web_view": the section's page in a web view; back goes back in its history.
 */
public class WebViewSectionFragment extends SectionFragment {

	private WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		generalView = inflater.inflate(R.layout.fragment_webview_section, container, false);
		return generalView;
	}

	@Override
	protected void configureView() {
		webView = (WebView) generalView.findViewById(R.id.sectionWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		// With a WebViewClient set, links the page follows open inside this view rather than in an
		// outside browser.
		webView.setWebViewClient(new WebViewClient());
	}

	@Override
	public void loadInformation() {
		// Does nothing until configureView has found the web view and the section has a url.
		if (webView != null && section != null && section.getUrl() != null) {
			webView.loadUrl(network.ServerRedirect.rewrite(section.getUrl()));
		}
	}

	@Override
	public boolean onBackPressedAction() {
		// Returns true when it went back one page. It returns false when there is no history,
		// leaving the back press to the caller.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}
}
