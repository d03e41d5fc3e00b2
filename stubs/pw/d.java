package pw;

import java.io.IOException;

/** Stand-in for the renamed copy of retrofit2.Call; c0_2 and Retrofit adapt the served Retrofit's calls to it. */
public interface d<T> extends Cloneable {
    /** Call.execute: runs the request now and returns its response. */
    b0_2<T> execute() throws IOException;

    /** Call.enqueue: runs the request in the background and hands its response or failure to the callback. */
    void enqueue(f_2<T> callback);

    /** Call.clone: a new, unexecuted call for the same request. */
    d<T> clone();
}
