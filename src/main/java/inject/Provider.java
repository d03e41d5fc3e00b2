package inject;

/**
 * The renamed javax.inject.Provider that the generated injectors and components of the app take.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
