package qd;

/** Stand-in for the renamed Dagger provider that app.sport.model.ServiceProvider implements (untyped). */
public interface Provider extends javax.inject.Provider<Object>, d<Object> {
}
