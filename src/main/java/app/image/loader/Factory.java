package app.image.loader;

import androidx.annotation.NonNull;

/**
 * Creates instances of another type.
 *
 * @param <T> The type of object created by the factory.
 */
public interface Factory<T> {
    /**
     * Implementations return non-null or throw one of the declared exceptions.
     */
    @NonNull
    T create() throws IllegalAccessException, InstantiationException;
}
