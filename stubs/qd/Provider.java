package qd;

/** Stand-in for the renamed Dagger provider that app.sport.model.ServiceProvider implements (untyped). */
public interface Provider extends js.Provider<Object>, d<Object> {
}
