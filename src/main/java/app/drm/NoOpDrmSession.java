package app.drm;

/**
 * Implements DrmSession without adding any fields or methods of its own.
 */
public final class NoOpDrmSession implements DrmSession {
}
