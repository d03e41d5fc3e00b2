package js;

/** Stand-in for javax.inject.Provider under the renamed package the generated comments DI code imports. */
public interface Provider<T> extends javax.inject.Provider<T> {
}
