/*
 * Stores EncoderEntry pairs, each tying a data class to its Encoder, in a public list; no lookup
 * logic lives here.
 */
package app.registry;

import androidx.annotation.NonNull;

import codec.Encoder;

import java.util.ArrayList;

/**
 * Contains the set of registered {@link Encoder}s.
 */

public final class EncoderRegistry {

	public final ArrayList<EncoderEntry<?>> entries = new ArrayList<>();

	public static final class EncoderEntry<T> {

		public final Class<T> dataClass;
		public final Encoder<T> encoder;

		public EncoderEntry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
			this.dataClass = dataClass;
			this.encoder = encoder;
		}
	}
}
