package qd;

/** Stand-in for the renamed copy of Dagger's dagger.internal.Factory. */
public interface b_2<T> extends d<T>, dagger.internal.Factory<T> {
}
