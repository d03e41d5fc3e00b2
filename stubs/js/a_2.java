package js;

/** Stand-in for the renamed copy of javax.inject.Provider that the app's generated DI code uses. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
