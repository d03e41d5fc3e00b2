/*
 * Runs b_2 tasks one at a time, first in first out, on a single-thread executor. b registers this
 * object as the task's listener and enqueues it, and starts it only when no task is current. The a
 * callback clears the current task and starts the next queued one.
 */
package com.iab.omid.library.taboola.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c implements b_2.a_2 {


    private final BlockingQueue<Runnable> a;
    private final ThreadPoolExecutor b;
    private final ArrayDeque<b_2> c = new ArrayDeque<>();
    private b_2 d = null;

    public c() {
        this.a = new LinkedBlockingQueue<Runnable>();
        this.b = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, a);
    }

    // Starts the next queued task, if any, on the single-thread executor
    private void a() {
        d = c.poll();

        if (d != null) {
            d.a(b);
        }
    }

    public void b(b_2 task) {
        task.a( this);
        c.add( task);

        if ( d == null) {
            a();
        }
    }

    @Override
    public void a( b_2 finishedTask) {
        d = null;
        a();
    }
}
