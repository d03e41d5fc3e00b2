/*
 * Bundles a DRM scheme UUID, an opaque byte array and a secure-stop flag into a CryptoConfig with
 * final fields. It also computes a device flag once, when the class loads.
 */
package app.drm;

import com.google.android.exoplayer2.decoder.CryptoConfig;

import com.google.android.exoplayer2.util.Util;

import java.util.UUID;

public final class ClearKeyDrmSession implements CryptoConfig {
    public final UUID uuid;
    public final byte[] data;
    public final boolean secureStop;

    public static final boolean isAmazonFireTv;

    static {
        // True only when the manufacturer is exactly "Amazon" and the model is one of the two
        // listed codes.
        boolean z = "Amazon".equals(Util.MANUFACTURER)
                && ("AFTM".equals(Util.MODEL) || "AFTB".equals(Util.MODEL));
        isAmazonFireTv = z;
    }

    public ClearKeyDrmSession(UUID uuid, byte[] bArr, boolean z) {
        this.uuid = uuid;
        this.data = bArr;
        this.secureStop = z;
    }
}
