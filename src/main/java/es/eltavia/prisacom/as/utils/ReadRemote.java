package es.eltavia.prisacom.as.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import network.ServerRedirect;

/**
 * Lectura de ficheros remotos (HttpURLConnection) y copia en el directorio de ficheros de la aplicación.
 */
public class ReadRemote {

	private static final int DEFAULT_TIMEOUT = 15000;

	public static String readRemoteFile(String url, boolean noCache) throws IOException {
		return readRemoteFile(url, noCache, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT);
	}

	/**
	 * Devuelve el contenido del fichero remoto, o null si el servidor no responde 200.
	 *
	 * @param noCache sin la caché de la conexión
	 */
	public static String readRemoteFile(String url, boolean noCache, int readTimeout, int connectTimeout) throws IOException {
		ServerRedirect.install();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setReadTimeout(readTimeout);
		conn.setConnectTimeout(connectTimeout);
		conn.setUseCaches(!noCache);
		conn.setRequestMethod("GET");
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream is = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int len;
				while ((len = is.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				return out.toString(StandardCharsets.UTF_8.name());
			}
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Guarda el contenido en el fichero del directorio de la aplicación, sustituyendo el anterior.
	 */
	public static void copyFile(Context ctx, String fileName, String contents) throws IOException {
		try (FileOutputStream fos = ctx.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			fos.write(contents.getBytes(StandardCharsets.UTF_8));
		}
	}
}
