package ls;

/** Stand-in for the renamed copy of kotlin.Pair (final in the stdlib, so not extended). */
public final class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
