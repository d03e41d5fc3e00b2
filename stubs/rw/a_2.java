package rw;

import com.squareup.moshi.Moshi;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** Stand-in for the renamed copy of Retrofit's MoshiConverterFactory: c = create(), d = create(moshi). */
public final class a_2 {
    private a_2() {
    }

    public static MoshiConverterFactory c() {
        return MoshiConverterFactory.create();
    }

    public static MoshiConverterFactory d(Moshi moshi) {
        return MoshiConverterFactory.create(moshi);
    }
}
