package pw;

import java.io.IOException;

/** Stand-in for the renamed copy of retrofit2.Converter (a = convert); the served Retrofit can use it as is. */
public interface h_2<F, T> extends retrofit2.Converter<F, T> {
    T a(F value) throws IOException;

    @Override
    default T convert(F value) throws IOException {
        return a(value);
    }
}
