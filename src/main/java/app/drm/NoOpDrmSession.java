package app.drm;

import com.google.android.exoplayer2.decoder.CryptoConfig;

/**
 * Implements CryptoConfig without adding any fields or methods of its own.
 */
public final class NoOpDrmSession implements CryptoConfig {
}
