/*
 * Defers one of three calls chosen by kind, each with a target, argument and extra: a query
 * interceptor helper taking a string and object array, an ApsAsyncUtil helper passing an ApsResult
 * and extra value to an execution listener, or an IOException report to an AdsMediaSource's field
 * l.
 */
package androidx.room;

import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.i_2;

import java.io.IOException;

// Runs one of several deferred tasks, selected by kind.
public final class QueryTaskRunnable implements Runnable {
    public final Object argument;
    public final Object extra;
    public final int kind;
    public final Object target;

    public QueryTaskRunnable(Object target, Object argument, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object argument = this.argument;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.h((QueryInterceptorDatabase) target, (String) argument, (Object[]) extra);
                return;
            case 1:
                ApsAsyncUtil.d((ApsAsyncUtil.ApsExecutionListener) target, (ApsResult) argument, extra);
                return;
            default:
                // Any kind other than 0 or 1 comes here.
                AdsMediaSource.b_2 callback = (AdsMediaSource.b_2) target;
                i_2.a_2 info = (i_2.a_2) argument;
                IOException exception = (IOException) extra;
                AdsMediaSource source = callback.this$0;
                // The enclosing source is both the owner of l and its first argument, followed by
                // info's b and c fields and the exception.
                source.l.B(source, info.b, info.c, exception);
                return;
        }
    }
}
