package app.registry;

import androidx.collection.ArrayMap;

import keys.Key;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import decode.DecodePath;
import decode.LoadPath;

import transcode.UnitTranscoder;

/**
 * Maps class keys to their {@link LoadPath}s.
 */
public final class DecodePathCache {

	// Placeholder path over Object with a single decode path and no decoders
	public static final LoadPath<?, ?, ?> EMPTY_PATH = new LoadPath<>(Object.class, Object.class, Object.class,
			Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
					Collections.emptyList(), new UnitTranscoder<>(), null)), null);

	/**
	 * ArrayMap is not thread-safe, so concurrent access has to be guarded by callers.
	 */
	public final ArrayMap<Key, LoadPath<?, ?, ?>> cache = new ArrayMap<>();

	/**
	 * Holds one Key that can be swapped atomically; starts null.
	 */
	public final AtomicReference<Key> key = new AtomicReference<>();
}
