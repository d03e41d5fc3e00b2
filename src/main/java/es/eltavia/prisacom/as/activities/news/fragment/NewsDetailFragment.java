/*
 * Shows one news item in a WebView: it loads an HTML template file from the RemoteDataDAO template
 * path, then, when the page finishes loading, calls the page's pinta_noticia function with the
 * item's escaped JSON and an online flag. Video events reach sendStatistics in one of two ways.
 * Special as_detalle_video URLs are caught in shouldOverrideUrlLoading, and below Jelly Bean the
 * page can also call the "Android" JavaScript interface. The WebView is paused and resumed with
 * the fragment through reflection, and the instance is retained across configuration changes.
 */
package es.eltavia.prisacom.as.activities.news.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.activities.news.NewsDetailActivity;
import es.eltavia.prisacom.as.dao.model.home.Item;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;
import es.eltavia.prisacom.as.dao.reader.StatisticsDAO;
import es.eltavia.prisacom.as.utils.Reachability;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/*
 * Fragmento que contiene un WebView que se usan para mostrar el detalle de cada noticia.
 */
public class NewsDetailFragment extends Fragment {

    // Contexto
    private Context mContext = null;

    // Vista general que se infla al crear el Fragment
    private View generalView = null;

    // Instancia del objeto WebView que se carga dentro del Fragment
    private WebView newsWebView = null;

    /**
     * Comes from the "news" argument and stays null if that argument is absent;
     * finishActionWebView and sendStatistics both handle the null case.
     */
    private Item news = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context is stored, not the activity, and it is cleared again in
        // onDestroy.
        mContext = getActivity().getApplicationContext();
        if (getArguments().containsKey("news")) {
            news = (Item) getArguments().getSerializable("news");
        }
        // With the instance retained, onCreate does not run again on a configuration change and
        // the deserialized news item is kept.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        generalView = inflater.inflate(R.layout.fragment_news_detail, container, false);
        return generalView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here rather than in onCreate because configureView needs generalView, which
        // onCreateView assigns first.
        configureView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mContext = null;
        // Clearing mContext makes finishActionWebView skip any page load that finishes after the
        // fragment is destroyed.
        generalView = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the WebView whenever the fragment pauses; onResume below undoes it.
        toggleWebViewState(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        toggleWebViewState(false);
    }

    protected void configureView() {
        newsWebView = (WebView) generalView.findViewById(R.id.newsWebView);
        newsWebView.setWebViewClient(new WebViewNewsDetailClient());
        newsWebView.getSettings().setJavaScriptEnabled(true);
        newsWebView.setWebChromeClient(new WebChromeClient());
        newsWebView.getSettings().setAllowFileAccess(true);
        newsWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        newsWebView.getSettings().setDomStorageEnabled(true);
        // Jelly Bean and later turn off universal access from file URLs. Older versions instead
        // expose WebAppInterface to the page as "Android" and are sent setDevice("android") once
        // the page loads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newsWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        } else {
            newsWebView.addJavascriptInterface(new WebAppInterface(getActivity()), "Android");
        }

        try {
            String hTMLfile = readHTMLasString(RemoteDataDAO.getInstance(mContext).getTemplateDetail());
            String path = "file:///" + RemoteDataDAO.getInstance(mContext).getPathTemplates();
            newsWebView.loadDataWithBaseURL(path, hTMLfile, "text/html", "UTF-8", null);
        } catch (IOException e) {
            Log.e("NewsDetailFragment", "Error: " + e.getMessage());
        }
    }

    public void pauseDetailWebView() {
        if (newsWebView != null) {
            // Tells the page it has lost focus through its noticia_pierde_foco function before the
            // WebView itself is paused.
            String javascriptCall = "javascript:(noticia_pierde_foco())";
            newsWebView.loadUrl(javascriptCall);
            try {
                // onPause is called by reflection, and each lookup or invocation exception is
                // ignored, so a failure leaves the WebView running.
                Class.forName("android.webkit.WebView")
                        .getMethod("onPause")
                        .invoke(newsWebView, (Object[]) null);
            } catch (ClassNotFoundException cnfe) {
                // do nothing
            } catch (NoSuchMethodException nsme) {
                // do nothing
            } catch (InvocationTargetException ite) {
                // do nothing
            } catch (IllegalAccessException iae) {
                // do nothing
            }
        }
    }

    private void toggleWebViewState(boolean pause) {
        // Works on a local copy of the field, so the null check and the invocation see the same
        // reference.
        WebView newsWebView = this.newsWebView;

        //
        // WebView.onPause / onResume are invoked through reflection.
        //
        try {
            Method method = null;
            if (newsWebView != null) {
                // The flag chooses onPause or onResume; any exception is swallowed, and a WebView
                // that was never configured is skipped by the null check.
                method = Class.forName("android.webkit.WebView").getMethod(pause ? "onPause" : "onResume");
                method.invoke(newsWebView, (Object[]) null);
            }
        } catch (Exception nsme) {
            // do nothing
        }
    }

    /**
     * Lee una plantilla HTML del fichero indicado
     *
     * @param filName Nombre del template
     * @return Contenido template
     */
    public String readHTMLasString(String filName) throws IOException {
        String content = null;
        File sectionCacheFile = new File(filName);
        // A missing file is not an error: the method returns null and nothing is read.
        if (sectionCacheFile.exists()) {
            @SuppressWarnings("resource")
            FileReader fr = new FileReader(sectionCacheFile);
            @SuppressWarnings("resource")
            BufferedReader br = new BufferedReader(fr);

            StringBuilder sb = new StringBuilder();
            // The file is read in chunks of up to 1024 characters until read returns -1, and the
            // reader is closed on that final pass.
            final char[] buffer = new char[1024];

            while (true) {
                final int len = br.read(buffer);

                if (len == -1) {
                    br.close();
                    break;

                } else {
                    sb.append(new String(buffer, 0, len));
                }
            }

            content = sb.toString();
        }
        return content;
    }

    private String addSlashes(String originalString) {
        // Backslashes are escaped first so the backslashes added later are not doubled again. For
        // example, a"b followed by a newline becomes a\"b\n. "%" becomes "%25" so it stays a
        // literal percent inside the javascript: URL.
        String retorno = originalString.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\f", "\\f").replace("%", "%25");
        return retorno;
    }

    private boolean shouldOverrideAction(WebView view, String url) {
        // Returns true only for the three video statistics URLs, after sending event11, event79 or
        // event12; any other URL returns false and loads normally.
        boolean override = true;
        if (url.contains(url_video_statistics.STAR_VIDEO)) {
            sendStatistics("event11");
        } else if (url.contains(url_video_statistics.MIDDLE_VIDEO)) {
            sendStatistics("event79");
        } else if (url.contains(url_video_statistics.END_VIDEO)) {
            sendStatistics("event12");
        } else {
            override = false;
        }
        return override;
    }

    private void finishActionWebView(WebView view, String url) {
        // Skips URLs containing "js" or the video start marker, so only finished page loads inject
        // the news item.
        if (!url.contains("js") && !url.contains(url_video_statistics.STAR_VIDEO)) {
            if (mContext != null) {
                Log.v("AS procesando URL", "Terminando de procesar la url" + url);
                // Only this fragment's own WebView receives the news item.
                if (newsWebView != null && view == newsWebView) {
                    // Android versions below Jelly Bean
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        String javascriptAndroidOldVersions = "javascript:(setDevice(\"android\"))";
                        view.loadUrl(javascriptAndroidOldVersions);
                    }

                    String currentJSON = null;
                    if (news != null && news.getJson() != null) {
                        currentJSON = news.getJson();
                    }
                    if (currentJSON != null) {
                        String javascriptCall;
                        // The only difference between the two calls is the online flag, taken from
                        // the current Reachability state.
                        if (Reachability.isOnline(mContext)) {
                            javascriptCall = "javascript:(pinta_noticia({noticia:\"" + this.addSlashes(currentJSON) + "\",online:true}))";
                        } else {
                            javascriptCall = "javascript:(pinta_noticia({noticia:\"" + this.addSlashes(currentJSON) + "\",online:false}))";
                        }
                        view.loadUrl(javascriptCall);
                    }
                }
            }
        }
    }

    /**
     * Constants with url end notify video actions
     * statistics
     **/

    public interface url_video_statistics {
        /**
         * Matched with contains rather than equality, so extra text around a marker still counts.
         */
        String STAR_VIDEO = "as_detalle_video://markVideo?event=start";
        String MIDDLE_VIDEO = "as_detalle_video://markVideo?event=middle";
        String END_VIDEO = "as_detalle_video://markVideo?event=end";
    }

    /**
     * Registered only below Jelly Bean; page scripts reach it as "Android".
     */
    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void videoEventAction(String action) {
            // Uses the same event mapping as shouldOverrideAction, matching substrings of the
            // action text that the page sends.
            if (action.contains("start")) {
                sendStatistics("event11");
            } else if (action.contains("middle")) {
                sendStatistics("event79");
            } else if (action.contains("end")) {
                sendStatistics("event12");
            }
        }
    }

    private void sendStatistics(String event) {
        // Maps the event name to the news title; the map stays empty when there is no news item.
        HashMap<String, String> info = new HashMap<String, String>();
        if (news != null) {
            info.put(event, news.getTitle());
        }
        // The event is sent only while the fragment is attached to a live activity. The casts
        // require that activity to be a NewsDetailActivity, which supplies the section and page
        // names.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity().getApplicationContext() != null) {
            StatisticsDAO.getInstance(getActivity().getApplicationContext()).sendStatisticsAction(getActivity().getApplication(), ((NewsDetailActivity) getActivity()).getOmSection(), ((NewsDetailActivity) getActivity()).getOmSubSection(), ((NewsDetailActivity) getActivity()).getOmSubSubSection(), null, null, ((NewsDetailActivity) getActivity()).getOmPageName(), info);
        }
    }

    /**
     * Esta clase pasa por el método shouldOverrideAction las URL a las que se navega desde el
     * WebView de este fragmento; las URL de estadísticas de vídeo no se cargan.
     */
    private class WebViewNewsDetailClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The three video statistics URLs are consumed here; every other URL goes through the
            // default WebViewClient handling.
            return shouldOverrideAction(view, url) ? true : super.shouldOverrideUrlLoading(view, url);
        }


        /**
         * Se ha terminado de cargar la página, se pinta la noticia
         *
         * @param view referencia al WebView que ha cargado la página.
         * @param url  URL cargada.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            finishActionWebView(view, url);
        }

    }

}
