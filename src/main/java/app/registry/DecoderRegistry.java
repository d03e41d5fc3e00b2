/*
 * Keeps ResourceDecoder entries grouped by bucket name, with bucket order set by the first request
 * for each bucket. getDecoders creates a bucket's list on demand and returns the live list for
 * callers to add to. findDecoders walks the buckets in that order and collects the distinct
 * resource classes that decoders for a data class can produce. Both methods lock on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import codec.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DecoderRegistry {

	public final ArrayList<String> bucketPriorityList = new ArrayList<>();

	public final HashMap<String, List<DecoderEntry<?, ?>>> decoders = new HashMap<>();

	@NonNull
	public synchronized List<DecoderEntry<?, ?>> getDecoders(@NonNull String bucket) {
		// A bucket is appended only on its first request, so buckets requested earlier are scanned
		// earlier by findDecoders.
		if (!bucketPriorityList.contains(bucket)) {
			bucketPriorityList.add(bucket);
		}

		List<DecoderEntry<?, ?>> entries = decoders.get(bucket);
		if (entries == null) {
			// The list stored in the map is returned, so entries a caller adds to it are seen by
			// later lookups.
			entries = new ArrayList<>();
			decoders.put(bucket, entries);
		}
		return entries;
	}

	@NonNull
	public synchronized <T, R> ArrayList<Class<?>> findDecoders(@NonNull Class<T> dataClass,
	                                                            @NonNull Class<R> resourceClass) {
		ArrayList<Class<?>> result = new ArrayList<>();
		for (String bucket : bucketPriorityList) {
			List<DecoderEntry<?, ?>> entries = decoders.get(bucket);
			// The map field is public, so it can lack a bucket that is in the priority list.
			if (entries == null) {
				continue;
			}
			for (DecoderEntry<?, ?> entry : entries) {
				// Example: an InputStream-to-Bitmap entry matches dataClass FileInputStream with
				// resourceClass Object. A class found again in a later bucket is skipped, so the
				// order of first finds is kept.
				if (entry.sourceClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
						&& !result.contains(entry.resourceClass)) {
					result.add(entry.resourceClass);
				}
			}
		}
		return result;
	}

	public static final class DecoderEntry<T, R> {
		public final Class<T> sourceClass;
		public final Class<R> resourceClass;

		public final ResourceDecoder<T, R> decoder;

		public DecoderEntry(@NonNull Class<T> sourceClass, @NonNull Class<R> resourceClass,
		                    ResourceDecoder<T, R> decoder) {
			this.sourceClass = sourceClass;
			this.resourceClass = resourceClass;
			this.decoder = decoder;
		}
	}
}
