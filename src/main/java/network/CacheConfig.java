/*
 * Holds 26214400, which is 25 × 1024 × 1024 bytes, or 25 MiB.
 */
package network;

public final class CacheConfig {
    public static final Integer MAX_CACHE_SIZE_BYTES = 26214400;
}
