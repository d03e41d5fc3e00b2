package pw;

/** Stand-in for the renamed copy of retrofit2.Callback: a = onResponse, b = onFailure. */
public interface f_2<T> {
    void a(d<T> call, b0_2<T> response);

    void b(d<T> call, Throwable t);
}
