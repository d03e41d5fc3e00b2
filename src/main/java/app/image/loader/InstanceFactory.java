package app.image.loader;

import androidx.annotation.NonNull;

/**
 * Get a new instance of T by calling Class#newInstance.
 *
 * @param <T> The type of class to instantiate.
 */
public final class InstanceFactory<T> implements Factory<T> {
    public final Class<? extends T> type;

    /**
     * create needs an accessible no-argument constructor on type. Without one it throws the
     * declared exceptions.
     */
    public InstanceFactory(@NonNull final Class<? extends T> type) {
        this.type = type;
    }

    @Override
    @NonNull
    public final T create() throws IllegalAccessException, InstantiationException {
        return type.newInstance();
    }
}
