package qd;

/** Stand-in for the renamed, untyped Dagger provider that app.sport.model.ServiceProvider takes. */
public interface Provider2 extends javax.inject.Provider<Object> {
}
