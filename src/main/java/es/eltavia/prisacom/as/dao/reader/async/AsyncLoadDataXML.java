/*
 * Loads the app's general settings on a background thread, preferring the network and falling back
 * to plist copies kept in app storage. doInBackground picks the remote or local path by
 * connectivity. readSettingsFromRemote downloads a root document in which each section has a
 * timestamp and a URL. Each section reader compares that timestamp with one stored in the
 * "ASPreferences" shared preferences, then either reads the cached file or downloads, caches and
 * stamps a fresh one. The error and conexion flags set during the background work choose the
 * listener callback in onPostExecute. sp and editor are assigned only on the online path, and the
 * section readers run only after that point.
 */
package es.eltavia.prisacom.as.dao.reader.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import es.eltavia.prisacom.as.dao.model.ads.AdsSettings;
import es.eltavia.prisacom.as.dao.model.alert.ConfigAlert;
import es.eltavia.prisacom.as.dao.model.general.ConfigSettings;
import es.eltavia.prisacom.as.dao.model.general.GeneralSettings;
import es.eltavia.prisacom.as.dao.reader.CacheDAO;
import es.eltavia.prisacom.as.dao.reader.NotificationsDAO;
import es.eltavia.prisacom.as.dao.reader.parser.ParsePlistAlerts;
import es.eltavia.prisacom.as.dao.reader.parser.ParsePlistConfigLoad;
import es.eltavia.prisacom.as.dao.reader.parser.ParsePlistLoad;
import es.eltavia.prisacom.as.dao.reader.parser.ParseXMLAd;
import es.eltavia.prisacom.as.utils.Decompress;
import es.eltavia.prisacom.as.utils.FileUtils;
import es.eltavia.prisacom.as.utils.Reachability;
import es.eltavia.prisacom.as.utils.ReadRemote;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.text.ParseException;

/**
 * Tarea encargada de realizar las operaciones de lectura de la configuración desde el propio dispositivo.
 * En caso de haber conexión se encarga de realizar también la lectura del remoto.
 */
public class AsyncLoadDataXML extends AsyncTask<String, Void, GeneralSettings> {
    /**
     * Timeout passed for both timeout arguments of the root document request; section files and
     * the template zip use the longer second level instead.
     */
    private static final int DEFAULT_TIMEOUT_FIRST_LEVEL = 5000;
    private static final int DEFAULT_TIMEOUT_SECOND_LEVEL = 15000; /* milliseconds */
    AsyncLoadDataXMLListener listener;
    /**
     * Set by any failed read and never cleared until the next run; once true, onPostExecute
     * reports failure and drops the result.
     */
    boolean error;
    Context appContext;
    /**
     * Only assigned once the device is known to be online; every section reader reads its stored
     * timestamps from here.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * True only when the device was online at the start, which chooses between the two non-error
     * callbacks.
     */
    private boolean conexion;
    /**
     * Status values returned by downloadHTMLTemplates and compared by readCSSConfig.
     */
    private final String errorString = "Error";
    private final String okString = "Ok";

    public AsyncLoadDataXML(AsyncLoadDataXMLListener l, Context ctx) {
        this.listener = l;
        this.error = false;
        this.appContext = ctx;
    }

    /**
     * The urls argument is ignored: the root address is fixed and the section addresses come from
     * the root document.
     */
    protected GeneralSettings doInBackground(String... urls) {
        GeneralSettings result = null;
        error = false;
        conexion = false;
        try {
            if (!Reachability.isOnline(appContext)) {
                result = readSettingsFromLocal();
            } else {
                conexion = true;
                sp = appContext.getSharedPreferences("ASPreferences", 0);
                editor = sp.edit();
                // Any exception from the remote path, including parsing or template unzip
                // failures, lands in the catch below and falls back to the cached files.
                result = readSettingsFromRemote();
                // Null means the root document or the general config could not be read. Falling
                // back still sets error, so the listener gets onLoadFailureExecute even when the
                // cached copy parses.
                if (result == null) {
                    result = readSettingsFromLocal();
                    error = true;
                }
            }
        } catch (Exception e) {
            error = true;
            try {
                // If the local read also throws, null is returned with error set.
                result = readSettingsFromLocal();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Runs on the main thread. Error gives onLoadFailureExecute with no settings; online without
     * error gives onLoadFailureExecuteNotConexion's counterpart onLoadSuccessfulExecute; offline
     * without error passes the cached settings to onLoadFailureExecuteNotConexion. A null listener
     * means nothing is reported.
     */
    @Override
    protected void onPostExecute(GeneralSettings result) {
        super.onPostExecute(result);
        if (listener != null) {
            if (!error) {
                if (conexion) {
                    listener.onLoadSuccessfulExecute(result);
                } else {
                    listener.onLoadFailureExecuteNotConexion(result);
                }
            } else {
                listener.onLoadFailureExecute();
            }
        }
    }

    /**
     * Lee la configuración desde local
     *
     * @return DTO de la configuración general
     * @throws IOException
     * @throws ParseException
     */
    private GeneralSettings readSettingsFromLocal() throws IOException, ParseException {
        // Only the root plist is checked for emptiness; when it is missing, error is set and null
        // is returned. The other files go to their parsers as read.
        String lines = null;
        GeneralSettings result = null;
        lines = FileUtils.readLocalFile(appContext, "config-android.plist");
        if (lines == null || lines.equalsIgnoreCase("")) {
            error = true;
        } else {
            ParsePlistLoad parser = new ParsePlistLoad(lines);
            result = parser.parsePlistGeneral();

            lines = FileUtils.readLocalFile(appContext, "config.plist");
            ParsePlistConfigLoad parserConfig = new ParsePlistConfigLoad();
            // The override must come after the general config, because parsePlistUpdateSettings
            // layers it onto result.getConfig().
            result.setConfig(parserConfig.parsePlistGeneralSettings(lines));

            lines = FileUtils.readLocalFile(appContext, "config-override.plist");
            result.setConfig(parserConfig.parsePlistUpdateSettings(lines, result.getConfig()));

            lines = FileUtils.readLocalFile(appContext, "config-alertas.plist");
            ParsePlistAlerts parserAlerts = new ParsePlistAlerts();
            result.setAlertSettings(parserAlerts.parsePlistALerts(lines));

            lines = FileUtils.readLocalFile(appContext, "config-publi.plist");
            ParseXMLAd parserPubli = new ParseXMLAd();
            result.setAdsSettings(parserPubli.parsePlistPubli(lines));
        }
        return result;
    }

    /**
     * Lee la configuración desde el remoto
     *
     * @return DTO de la configuración general
     * @throws Exception
     */
    private GeneralSettings readSettingsFromRemote() throws Exception {
        // Each section below stays behind the general config: if that config is null, the whole
        // result becomes null so doInBackground falls back to local.
        String lines = null;
        GeneralSettings result = null;

        lines = ReadRemote.readRemoteFile("https://media.example/apps/movil/config/v1.x/v1.2/android/config-android.xml",
                false, DEFAULT_TIMEOUT_FIRST_LEVEL, DEFAULT_TIMEOUT_FIRST_LEVEL);
        // An empty root document sets error and returns null, which doInBackground then also
        // treats as a remote failure.
        if (lines == null || lines.equalsIgnoreCase("")) {
            error = true;
        } else {
            ParsePlistLoad parser = new ParsePlistLoad(lines);
            result = parser.parsePlistGeneral();
            if (result != null) {
                // Handed to ReadRemote.copyFile under the same name readSettingsFromLocal reads,
                // so a later offline start can parse this root document.
                ReadRemote.copyFile(appContext, "config-android.plist", lines);

                long timestamp = result.getGeneralConfig().getTimestamp().getTime();
                String url = result.getGeneralConfig().getUrl();
                ConfigSettings config = readConfig(timestamp, url);

                if (config != null) {
                    result.setConfig(config);

                    timestamp = result.getUpdateConfig().getTimestamp().getTime();
                    url = result.getUpdateConfig().getUrl();
                    // Runs after readConfig because the override is merged into the general config
                    // just obtained. A null keeps that config unchanged.
                    config = readUpdateConfig(timestamp, url, config);
                    if (config != null) {
                        result.setConfig(config);
                    }

                    timestamp = result.getAlertConfig().getTimestamp().getTime();
                    url = result.getAlertConfig().getUrl();
                    ConfigAlert alerts = readAlertTypesConfig(timestamp, url);
                    // Optional sections: when their reader returns null, the field stays as the
                    // root parser left it.
                    if (alerts != null) {
                        result.setAlertSettings(alerts);
                    }

                    timestamp = result.getPubliConfig().getTimestamp().getTime();
                    url = result.getPubliConfig().getUrl();
                    AdsSettings publi = readAdsConfig(timestamp, url);
                    if (publi != null) {
                        result.setAdsSettings(publi);
                    }

                    timestamp = result.getTemplatesConfig().getTimestamp().getTime();
                    url = result.getTemplatesConfig().getUrl();
                    // The templates produce no settings, only files on disk and the "auxpath"
                    // preference.
                    readCSSConfig(timestamp, url);
                } else {
                    result = null;
                }
            }
        }
        return result;
    }

    /**
     * Lee las configuración general y la actualiza o no en funcion de si ha sido actualizada en el remoto
     *
     * @param timestamp tiempo de la version actualizada en el remoto
     * @param url       url donde se encuentra la configuración
     * @return Un DTO de la configuración general
     * @throws IOException
     * @throws Exception
     */
    private ConfigSettings readConfig(long timestamp, String url) throws IOException, Exception {
        // A stored 0 means no copy has been cached yet, so any positive remote timestamp triggers
        // a download. Example: stored 1000 and root 1000 reads the cached config.plist; root 2000
        // downloads, caches the file and stores 2000.
        long oldtime = sp.getLong("configfileupdate", 0);
        String lines = null;
        ConfigSettings config = null;
        ParsePlistConfigLoad parser = new ParsePlistConfigLoad();
        if (oldtime >= timestamp) {
            // Leo Local
            lines = FileUtils.readLocalFile(appContext, "config.plist");
            config = parser.parsePlistGeneralSettings(lines);
        } else {
            // Leo Remoto
            if (listener != null) {
                // Called from the worker thread, before each section download.
                listener.onReadRemote();
            }
            lines = ReadRemote.readRemoteFile(url, false, DEFAULT_TIMEOUT_SECOND_LEVEL, DEFAULT_TIMEOUT_SECOND_LEVEL);
            config = parser.parsePlistGeneralSettings(lines);
            // On a failed parse nothing is cached and the stamp is not advanced, so the next run
            // downloads again. The null return makes readSettingsFromRemote return null.
            if (config != null) {
                String filename = "config.plist";
                ReadRemote.copyFile(appContext, filename, lines);

                // The stamp is written only after the file has been passed to copyFile, so a
                // stored stamp always follows a cache write. commit writes synchronously on this
                // worker thread.
                editor.putLong("configfileupdate", timestamp);
                editor.commit();
            } else {
                Log.e(AsyncLoadDataXML.class.getSimpleName(),
                        "Fallo al leer el fichero de Configuracion General");
            }
        }
        return config;
    }

    /**
     * Lee las configuración de actualización y la actualiza o no en funcion de si ha sido actualizada en el remoto
     *
     * @param timestamp tiempo de la version actualizada en el remoto
     * @param url       url donde se encuentra la configuración
     * @param previous  plista de la configuración anterior
     * @return Un DTO de la actualización de la configuración
     * @throws IOException
     * @throws Exception
     */
    private ConfigSettings readUpdateConfig(long timestamp, String url, ConfigSettings previous) throws IOException, Exception {
        // Same timestamp scheme under "overridefileupdate". Both branches merge the override onto
        // previous, and a null return makes the caller keep previous.
        long oldtime = sp.getLong("overridefileupdate", 0);
        String lines = null;
        ConfigSettings configUpdate = null;
        ParsePlistConfigLoad parser = new ParsePlistConfigLoad();
        if (oldtime >= timestamp) {
            // Leo Local
            lines = FileUtils.readLocalFile(appContext, "config-override.plist");
            configUpdate = parser.parsePlistUpdateSettings(lines, previous);
        } else {
            // Leo Remoto
            if (listener != null) {
                listener.onReadRemote();
            }
            lines = ReadRemote.readRemoteFile(url, false, DEFAULT_TIMEOUT_SECOND_LEVEL, DEFAULT_TIMEOUT_SECOND_LEVEL);
            configUpdate = parser.parsePlistUpdateSettings(lines, previous);
            if (configUpdate != null) {
                String filename = "config-override.plist";
                ReadRemote.copyFile(appContext, filename, lines);

                editor.putLong("overridefileupdate", timestamp);
                editor.commit();
            } else {
                Log.e(AsyncLoadDataXML.class.getSimpleName(),
                        "Fallo al leer el fichero de Configuracion Update");
            }
        }
        return configUpdate;
    }

    /**
     * Lee las configuración de alertas y la actualiza o no en funcion de si ha sido actualizada en el remoto
     *
     * @param timestamp tiempo de la version actualizada en el remoto
     * @param url       url donde se encuentra la configuración
     * @return DTO de la configuración de alertas
     * @throws IOException
     * @throws Exception
     */
    private ConfigAlert readAlertTypesConfig(long timestamp, String url) throws IOException, Exception {
        // Same timestamp scheme under "alertfileupdate". This download uses the two-argument
        // readRemoteFile, without the explicit timeouts.
        long oldtime = sp.getLong("alertfileupdate", 0);
        String lines = null;
        ConfigAlert alerts = null;
        ParsePlistAlerts parser = new ParsePlistAlerts();
        if (oldtime >= timestamp) {
            // Leo Local
            lines = FileUtils.readLocalFile(appContext, "config-alertas.plist");
            alerts = parser.parsePlistALerts(lines);
        } else {
            // Leo Remoto
            if (listener != null) {
                listener.onReadRemote();
            }
            lines = ReadRemote.readRemoteFile(url, false);
            alerts = parser.parsePlistALerts(lines);
            if (alerts != null) {
                String filename = "config-alertas.plist";
                ReadRemote.copyFile(appContext, filename, lines);
                // A local editor that shadows the field; the stamp is still written only after the
                // file is cached.
                SharedPreferences.Editor editor = sp.edit();
                editor.putLong("alertfileupdate", timestamp);
                editor.commit();

                // Alert versions are toggled only after a fresh download, never when the cached
                // copy is read. The old version is switched off before the new one is switched on,
                // so if both are equal that alert ends up active.
                if (alerts.getOldVersion() != null && !alerts.getOldVersion().equalsIgnoreCase("")) {
                    NotificationsDAO.getInstance(appContext).activeAlert(alerts.getOldVersion(), false);
                }
                if (alerts.getNewVersion() != null && !alerts.getNewVersion().equalsIgnoreCase("")) {
                    NotificationsDAO.getInstance(appContext).activeAlert(alerts.getNewVersion(), true);
                }
            } else {
                Log.e(AsyncLoadDataXML.class.getSimpleName(),
                        "Fallo al leer el fichero de Configuracion Alerts");
            }
        }
        return alerts;
    }

    /**
     * Lee las configuración de publicidad y la actualiza o no en funcion de si ha sido actualizada en el remoto
     *
     * @param timestamp tiempo de la version actualizada en el remoto
     * @param url       url donde se encuentra la configuración
     * @return DTO de la configuración de publicidad
     * @throws IOException
     * @throws Exception
     */
    private AdsSettings readAdsConfig(long timestamp, String url) throws IOException, Exception {
        // Same timestamp scheme under "adsfileupdate", with the two-argument readRemoteFile.
        long oldtime = sp.getLong("adsfileupdate", 0);
        String lines = null;
        AdsSettings publi = null;
        ParseXMLAd parser = new ParseXMLAd();
        if (oldtime >= timestamp) {
            // Leo Local
            lines = FileUtils.readLocalFile(appContext, "config-publi.plist");
            publi = parser.parsePlistPubli(lines);
        } else {
            // Leo Remoto
            if (listener != null) {
                listener.onReadRemote();
            }
            lines = ReadRemote.readRemoteFile(url, false);
            publi = parser.parsePlistPubli(lines);
            if (publi != null) {
                String filename = "config-publi.plist";
                ReadRemote.copyFile(appContext, filename, lines);
                SharedPreferences.Editor editor = sp.edit();
                editor.putLong("adsfileupdate", timestamp);
                editor.commit();
            } else {
                Log.e(AsyncLoadDataXML.class.getSimpleName(),
                        "Fallo al leer el fichero de Configuracion Ads");
            }
        }
        return publi;
    }

    /**
     * Lee los css y los sobrescribe si ha sido actualizado en el remoto
     *
     * @param timestamp tiempo de la version actualizada en el remoto
     * @param url       url donde se encuentra la configuración
     * @throws IOException
     * @throws Exception
     */
    private void readCSSConfig(long timestamp, String url) throws IOException, Exception {
        // There is no local branch: templates are already on disk, so a timestamp that is not
        // newer does nothing.
        long oldtime = sp.getLong("cssfileupdate", 0);
        if (oldtime < timestamp) {
            // Leo Remoto
            if (listener != null) {
                listener.onReadRemote();
            }
            String descarga = downloadHTMLTemplates(url);
            // On failure the stamp is left unchanged, so the next online start retries the
            // download.
            if (descarga.equalsIgnoreCase(okString)) {
                checkAuxPath(url);

                SharedPreferences.Editor editor = sp.edit();
                editor.putLong("cssfileupdate", timestamp);
                editor.commit();
            } else {
                Log.e(AsyncLoadDataXML.class.getSimpleName(),
                        "Fallo al sobreescribir los CSS");
            }
        }
    }


    /**
     * Comprueba el auxpath que toca y lo escribe en las sharedpreferences
     */
    private void checkAuxPath(String url) {
        // Takes the zip's base name from the URL. Example: ".../tpl/plantillas_v3.zip" gives
        // "plantillas_v3". A URL without ".zip" gives -1 as the end index, substring throws, and
        // doInBackground falls back to local.
        int iniPos = (url.lastIndexOf("/")) + 1;
        int finPos = (url.indexOf(".zip"));
        String auxString = url.substring(iniPos, finPos);

        SharedPreferences sp = appContext.getSharedPreferences("ASPreferences", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("auxpath", auxString);
        editor.commit();

        Log.v("Decompress", "Decompress into: " + auxString);
    }


    /**
     * Returns okString only after the zip has been downloaded, cached as "htmlTemplates" and
     * unzipped. Any failure returns errorString, and the finally block closes the stream.
     */
    private String downloadHTMLTemplates(String myurl) throws IOException, Exception {
        InputStream is = null;
        try {
            URL obtainedURL = new URL(myurl);
            // The multi-argument URI constructor quotes characters that are illegal in a URL, so a
            // path with "a b" is requested as "a%20b".
            URI uri = new URI(obtainedURL.getProtocol(), obtainedURL.getUserInfo(), obtainedURL.getHost(),
                    obtainedURL.getPort(), obtainedURL.getPath(), obtainedURL.getQuery(),
                    obtainedURL.getRef());
            obtainedURL = uri.toURL();

            HttpURLConnection conn = (HttpURLConnection) obtainedURL.openConnection();
            conn.setReadTimeout(DEFAULT_TIMEOUT_SECOND_LEVEL);
            // Connect timeout is twice the second level, 30000 ms; the read timeout is 15000 ms.
            conn.setConnectTimeout(2 * DEFAULT_TIMEOUT_SECOND_LEVEL);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            int response = conn.getResponseCode();
            // Any status other than 200, including redirects, is treated as failure.
            if (response != HttpURLConnection.HTTP_OK) {
                if (is != null) {
                    is.close();
                }
                return errorString;
            }
            is = new BufferedInputStream(conn.getInputStream());

            File tempFile = new File(appContext.getFilesDir(), "templatesTemp");
            // Clears any earlier partial download before writing the new one.
            if (tempFile.exists())
                tempFile.delete();

            FileOutputStream fos = null;
            try {
                fos = appContext.openFileOutput("templatesTemp", Context.MODE_PRIVATE);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
            } catch (Exception e) {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
                return errorString;
            }

            try {
                // uncompressFiles reads "htmlTemplates" from the files directory, the name given
                // to CacheDAO.cacheFile here, so these two calls must stay in this order.
                CacheDAO.cacheFile("templatesTemp", "htmlTemplates", appContext);
                uncompressFiles();

            } catch (Exception e) {
                if (is != null) {
                    is.close();
                }
                return errorString;
            }

        } catch (Exception e) {
            return errorString;
        } finally {
            if (is != null) {
                is.close();
            }
        }

        return okString;
    }


    private void uncompressFiles() {
        // Unzips into a fixed folder under the files directory; the auxpath recorded afterwards is
        // the zip's base name.
        String zipFile = appContext.getFilesDir() + "/htmlTemplates";
        String unzipLocation = appContext.getFilesDir() + "/unzippedHTMLtemplates/";

        Decompress d = new Decompress(zipFile, unzipLocation);
        d.unzip();

    }

    /**
     * onReadRemote fires on the worker thread before each section download; the other three
     * callbacks come from onPostExecute on the main thread, and exactly one of them fires per run
     * with a non-null listener.
     */
    public interface AsyncLoadDataXMLListener {
        public void onLoadSuccessfulExecute(GeneralSettings alertSettings);

        public void onLoadFailureExecute();

        public void onLoadFailureExecuteNotConexion(GeneralSettings alertSettings);

        public void onReadRemote();
    }
}
