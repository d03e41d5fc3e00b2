// Stand-in for the renamed, untyped provider that the app's service factories implement
// (get() builds the object the factory's case selects).
package factory;

public interface Provider extends javax.inject.Provider<Object> {
}
