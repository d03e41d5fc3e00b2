package es.eltavia.prisacom.as.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Lectura de los ficheros guardados en el directorio de la aplicación.
 */
public class FileUtils {

	/**
	 * @return el contenido del fichero, o null si no existe
	 */
	public static String readLocalFile(Context ctx, String fileName) throws IOException {
		File file = new File(ctx.getFilesDir(), fileName);
		if (!file.exists()) {
			return null;
		}
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
