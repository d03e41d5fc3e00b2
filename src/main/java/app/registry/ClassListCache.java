/*
 * Holds an atomic reference to one Key next to an ArrayMap from Keys to lists of classes.
 */
package app.registry;

import androidx.collection.ArrayMap;

import keys.Key;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassListCache {

	public final AtomicReference<Key> key = new AtomicReference<>();

	public final ArrayMap<Key, List<Class<?>>> classCache = new ArrayMap<>();
}
