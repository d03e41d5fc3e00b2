/*
 * Groups unrelated stateless static helpers with several single-method interface implementations.
 * No method reads shared state or calls another method here, so each one can be changed on its
 * own.
 */
package androidx.profileinstaller;

import android.database.Cursor;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.atv_ads_framework.zzcv;

import d4.Callbacks;

import app.di2.AppComponent;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.refresh.EventDispatcher;

public final class b_2 implements l3.TagDecoder.FramePredicate, AppComponent.Matcher, Callbacks.Callback, com.google.android.exoplayer2.drm.d.b_2 {
    public static String b(int i) {
        // Any value other than 1, 2 or 3 is rejected.
        if (i != 1 && i != 2 && i != 3) {
            // Throwing null raises a NullPointerException, so out-of-range input fails here
            // instead of returning a string.
            throw null;
        }
        // Traced: 1 gives "clasico", 2 gives "google", and 3 falls through both tests to
        // "facebook".
        return i != 1 ? i != 2 ? "facebook" : "google" : "clasico";
    }

    public static int c(int i, int j, int k) {
        return zzcv.zzx(i) + j + k;
    }

    public static int d(int i, int j, int k, int l) {
        // Example: (1 + 2) * 3 + 4 gives 13.
        return (i + j) * k + l;
    }

    public static IObjectWrapper e(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled once the binder has been read, so callers must not touch it after
        // this call.
        parcel.recycle();
        return wrapper;
    }

    public static String f(String str, long value) {
        return str + value;
    }

    public static String g(StringBuilder sb, List list, String str) {
        sb.append(list);
        sb.append(str);
        return sb.toString();
    }

    public static Map h(String str, String str2) {
        return MapsKt.mapOf(new Pair<>(str, str2));
    }

    @Override
    public final boolean a(int i, int id0, int id1, int id2, int id3) {
        // Matches the frame ids "COMM" and "MLLT"; with i == 2 only the first three characters are compared.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || i == 2) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || i == 2));
    }

    @Override // d4.Callbacks.Callback
    public final void invoke(Object obj) {
        ((EventDispatcher.Listener) obj).onEvent();
    }

    @Override
    public final void release() {
    }

    /**
     * Returns the first column of the cursor's next row as a Long, or null when no row remains.
     */
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Long result;
        // moveToNext advances the cursor, so each call consumes one row.
        if (!cursor.moveToNext()) {
            return null;
        }
        long first = cursor.getLong(0);
        result = Long.valueOf(first);
        return result;
    }
}
