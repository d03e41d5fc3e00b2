/*
 * Defers one of five calls chosen by kind on a target and one argument: a query interceptor helper
 * with a string, finishing a JobScheduler job, telling a renderer-events listener a name was
 * released, and two Didomi SDK helpers.
 */
package androidx.room;

import android.app.job.JobParameters;
import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import events.RendererEvents;

import io.didomi.sdk.b3_2;
import io.didomi.sdk.ni;
import io.didomi.sdk.pe_2;

// Runs one of several deferred tasks, selected by kind.
public final class ServiceTaskRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public ServiceTaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.o((QueryInterceptorDatabase) target, (String) argument);
                return;
            case 1:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            case 2:
                RendererEvents.Dispatcher dispatcher = (RendererEvents.Dispatcher) target;
                final String str = (String) argument;
                // The listener is read from the dispatcher when run executes, not when the task
                // was created.
                dispatcher.listener.onReleased(str);
                return;
            case 3:
                ni.d((View) target, (io.didomi.sdk.a_2) argument);
                return;
            // Kind 4 and any higher value.
            default:
                pe_2.g0((b3_2) target, (pe_2) argument);
                return;
        }
    }
}
