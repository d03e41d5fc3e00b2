package es.eltavia.prisacom.as.dao.reader;

import android.content.Context;

import es.eltavia.prisacom.as.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Functions needed regarding cache
 *
 */
public class CacheDAO {

    /**
     * Copies a file inside the application files directory
     * @param originFileName {@link String} filename that is stored in the files directory
     * @param destinyFileName {@link String} filename that has to be stored
     * @param ctx {@link Context} application context
     */
    public static void cacheFile ( String originFileName, String destinyFileName,
            Context ctx) throws IOException {

        // A null argument returns without copying anything.
        if ( originFileName == null || destinyFileName == null
                || ctx == null ) {
            return;
        }

        // Only the destination name is cleaned. Both files are resolved inside the app's files
        // directory.
        String fileName = StringUtils.cleanUrlFileName(destinyFileName);
        if( fileName == null) {
            return;
        }

        File destinyFile = new File(ctx.getFilesDir(),fileName);
        // Any existing destination is deleted first, so a copy that then fails leaves no cached
        // file.
        if ( destinyFile.exists() ) {
            destinyFile.delete();
        }

        try {

            File originCopy = new File(ctx.getFilesDir(), originFileName);
            File destinyCopy = new File(ctx.getFilesDir(), fileName);
            InputStream in = new FileInputStream(originCopy);
            try {
                OutputStream out = new FileOutputStream(destinyCopy);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while ((len = in.read(buf)) > 0){
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            System.out.println("File " + fileName + " has been cached successfully!");
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

    }

}
