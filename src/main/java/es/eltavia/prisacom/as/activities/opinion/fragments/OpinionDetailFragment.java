/*
 * Displays one opinion in a WebView. It loads a local HTML template, then, when loading finishes,
 * calls the template's pinta_noticia function with the opinion's JSON and the online state. The
 * opinion comes from the "opinion" argument set by the pager activity. configureView runs from
 * onActivityCreated because it needs the view inflated in onCreateView. The host activity calls
 * pauseDetailWebView to run noticia_pierde_foco in the page when the user swipes away.
 */
package es.eltavia.prisacom.as.activities.opinion.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.model.opinion.Opinion;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.utils.Reachability;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Fragment that shows the detail of an opinion.
 */
public class OpinionDetailFragment extends Fragment {

    private WebView newsWebView;

    private View generalView;
    private Context mContext;
    private Opinion currentOpinion;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        currentOpinion = (Opinion) getArguments().getSerializable("opinion");
        // The instance, and with it currentOpinion, is kept across configuration changes, so
        // onCreate and onDestroy are not repeated on rotation.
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
        configureView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // With mContext cleared, onPageFinished stops injecting the opinion into a page that
        // finishes loading after destroy.
        mContext = null;
        generalView = null;
    }


    protected void configureView() {
        newsWebView = (WebView) generalView.findViewById(R.id.newsWebView);
        newsWebView.setWebViewClient(new WebViewNewsDetailClient());
        // JavaScript is required for the javascript: calls this fragment makes into the template.
        newsWebView.getSettings().setJavaScriptEnabled(true);
        newsWebView.setWebChromeClient(new WebChromeClient());
        newsWebView.getSettings().setAllowFileAccess(true);
        newsWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        try {

            // The template path comes from RemoteDataDAO. The base URL points at the templates
            // folder, so relative scripts and styles in the template resolve against local files.
            String hTMLfile = readHTMLasString(RemoteDataDAO.getInstance(mContext).getTemplateDetail());
            String path = "file:///" + RemoteDataDAO.getInstance(mContext).getPathTemplates();
            newsWebView.loadDataWithBaseURL(path, hTMLfile, "text/html", "UTF-8", null);

        } catch (IOException e) {

            // Only logged, so a read failure leaves the WebView empty.
            Log.e("OpinionDetailFragment", "Error: " + e.getMessage());
        }
    }

    public void pauseDetailWebView() {
        // Does nothing until configureView has run and created the reference.
        if (newsWebView != null) {
            String javascriptCall = "javascript:(noticia_pierde_foco())";
            newsWebView.loadUrl(javascriptCall);
        }
    }

    /**
     * Reads the whole file in 1024-character chunks using FileReader's default charset. It returns
     * null when the file does not exist.
     */
    public String readHTMLasString(String filName) throws IOException {

        File detailHTMLFile = new File(filName);
        if (detailHTMLFile.exists()) {
            FileReader fr = new FileReader(detailHTMLFile);
            BufferedReader br = new BufferedReader(fr);
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[1024];
            int len;
            while ((len = br.read(buffer)) != -1) {
                sb.append(new String(buffer, 0, len));
            }

            br.close();

            return sb.toString();
        } else {
            return null;
        }
    }

    private class WebViewNewsDetailClient extends WebViewClient {

        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            // Injects only when the loaded URL does not contain "js", the fragment is still alive,
            // the event comes from this fragment's own WebView, and the opinion has a body.
            if (!url.contains("js") && mContext != null && newsWebView != null && view == newsWebView && currentOpinion != null && currentOpinion.getBody() != null) {
            	
            	String javascriptCall;
            	
            	if(Reachability.isOnline(mContext)){
            		// The JSON sits inside a double-quoted JavaScript string, so it is escaped by
            		// addSlashes first.
            		javascriptCall = "javascript:(pinta_noticia({noticia:\"" + addSlashes(currentOpinion.getJson()) + "\",online:true}))";
            	} else{
            		javascriptCall = "javascript:(pinta_noticia({noticia:\"" + addSlashes(currentOpinion.getJson()) + "\",online:false}))";
            	}
                view.loadUrl(javascriptCall);
            }
        }
    }

    private String addSlashes(String originalString) {

        // Backslashes are escaped first, otherwise the backslashes added by later replacements
        // would be doubled. Example: a"b becomes a\"b, and a newline becomes \n.
        // A % becomes %25, because the javascript: address is percent-decoded before it runs.
        return originalString.replace("\\", "\\\\").replace("\"", "\\\"").replace("\'", "\\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\f", "\\f").replace("%", "%25");
    }
}
