/*
 * Derives a 16-character hex token from a string through two MD5 rounds, built on an MD5 hex
 * helper.
 */
package app.interop;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {


    // Mixes slices of the input's hash with the salt's hash and hashes the result again
    public static String buildToken(final @NonNull String str) {
        String prehash = md5Hex(str);
        String dot = md5Hex("YOUR_TOKEN_SALT");
        // Indices 5 to 7 of the input hash, 5 to 7 of the salt hash and 10 to 12 of the input hash
        // make a 9-character string.
        dot = prehash.substring(5,8) + dot.substring(5,8) + prehash.substring(10,13);
        String fin = md5Hex(dot);
        // Hex characters 12 to 19 and then 2 to 9 of the final hash give 16 characters.
        return fin.substring(12,20) + fin.substring(2, 10);
    }

    public static String md5Hex(final @NonNull String message) {
        try {
            MessageDigest digest;
            digest = MessageDigest.getInstance("MD5");
            digest.update(message.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps negative bytes to 0 to 255 so each byte yields at most
                // two hex digits; the loop pads single digits, so 0x0A becomes "0a".
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; buildToken's substring calls would then throw on
        // this empty result.
        return "";
    }

}
