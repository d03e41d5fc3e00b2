/*
 * Wraps one non-null object as a resource that reports a fixed size of 1 and does nothing on
 * recycle.
 */
package app.resource;

import androidx.annotation.NonNull;

import network.api.Resource;

public class SimpleResource<T> implements Resource<T> {
	public final T value;

	public SimpleResource(@NonNull T content) {
		if (content == null) {
			throw new NullPointerException("Argument must not be null");
		}
		value = content;
	}

	@Override
	@NonNull
	public final Class<T> getResourceClass() {
		// Returns the runtime class of the value, which may be a subclass of T.
		return (Class<T>)value.getClass();
	}

	@Override
	@NonNull
	public final T get() {
		return value;
	}

	@Override
	public final int getSize() {
		return 1;
	}

	@Override
	public final void recycle() { }
}
