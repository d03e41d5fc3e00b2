package ls;

/** Stand-in for the renamed copy of kotlin.Unit that Java callables return: a is its only value. */
public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
