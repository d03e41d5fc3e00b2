/*
 * Extracts the files of a zip archive into a directory, creating the folders they need. An
 * IOException ends the extraction and is printed, not thrown, and files already written stay in
 * place.
 */
package es.eltavia.prisacom.as.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Descomprime un zip en un directorio.
 */
public class Decompress {

	private final String zipFile;
	private final String location;

	public Decompress(String zipFile, String location) {
		this.zipFile = zipFile;
		this.location = location;
	}

	public void unzip() {
		File root = new File(location);
		try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
			ZipEntry entry;
			byte[] buffer = new byte[4096];
			while ((entry = zin.getNextEntry()) != null) {
				File target = new File(root, entry.getName());
				// An entry whose canonical path does not lie under the target directory, such as
				// "../x", is skipped and nothing is written for it.
				if (!target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
					continue;
				}
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				// Parent folders are made here, since an archive need not list them as entries.
				target.getParentFile().mkdirs();
				try (FileOutputStream out = new FileOutputStream(target)) {
					int len;
					// zin.read stops at the end of the current entry, so each file gets only its
					// own bytes.
					while ((len = zin.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
