/*
 * Defers one of two actions chosen by kind: kind 0 hands a query and its program to a query
 * interceptor helper, and any other kind rebuilds a playback controller's queue from a builder.
 * The queue update replaces the item list, records the first item and selected entry when the list
 * is non-empty, fills current only if unset, then refreshes from the source state.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.exoplayer2.source.i_2;

import collect.AppComponent;
import collect.ItemList;

import playback.PlaybackController;
import playback.PlaybackSource;

import tracking.QueueCollector;

// Runs one of several deferred tasks, selected by kind.
public final class SqlQueryRunnable implements Runnable {
    public final Object argument;
    public final Object extra;
    public final int kind;
    public final Object target;

    public SqlQueryRunnable(Object target, Object argument, int kind, Object extra) {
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
                QueryInterceptorDatabase.a((QueryInterceptorDatabase) target, (SupportSQLiteQuery) argument, (QueryInterceptorProgram) extra);
                return;
            default:
                PlaybackController controller = (PlaybackController) target;
                AppComponent.Builder builder = (AppComponent.Builder) argument;
                i_2.a_2 selected = (i_2.a_2) extra;
                ItemList items = builder.build();
                QueueCollector collector = controller.collector;
                PlaybackSource source = collector.source;
                // getClass() throws NullPointerException when source is null, before any queue
                // field is changed.
                source.getClass();
                QueueCollector.Queue queue = collector.queue;
                queue.items = AppComponent.copyOf(items);
                // With an empty list, first and selected keep their previous values.
                if (!items.isEmpty()) {
                    queue.first = (i_2.a_2) items.get(0);
                    // Same null check for selected before it is stored.
                    selected.getClass();
                    queue.selected = selected;
                }
                // current is resolved only when unset; an existing value is kept even though items
                // were just replaced.
                if (queue.current == null) {
                    queue.current = QueueCollector.Queue.resolveCurrent(source, queue.items, queue.first, queue.period);
                }
                // Refresh runs last so it sees the updated items, first, selected and current.
                queue.refresh(source.state());
                return;
        }
    }
}
