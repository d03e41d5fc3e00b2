/*
 * Stores ResourceEncoder entries, each with its data class. getEncoder returns the first entry in
 * list order whose class is the requested class or a supertype of it, so list order decides
 * priority. It locks on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import codec.ResourceEncoder;

import java.util.ArrayList;

public final class ResourceEncoderRegistry {

	public final ArrayList<ResourceEncoderEntry<?>> entries = new ArrayList<>();

	@Nullable
	@SuppressWarnings("unchecked")
	public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			ResourceEncoderEntry<?> entry = entries.get(i);
			// Example: with entries [Object, Bitmap], a request for Bitmap returns the Object
			// entry's encoder.
			if (entry.dataClass.isAssignableFrom(dataClass)) {
				return (ResourceEncoder<Z>) entry.encoder;
			}
		}

		// Null means no entry's class is assignable from dataClass, including when the list is
		// empty.
		return null;
	}

	public static final class ResourceEncoderEntry<T> {

		public final Class<T> dataClass;
		public final ResourceEncoder<T> encoder;

		public ResourceEncoderEntry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
			this.dataClass = dataClass;
			this.encoder = encoder;
		}
	}
}
