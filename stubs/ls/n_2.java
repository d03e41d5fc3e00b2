package ls;

/** Stand-in for the renamed holder of kotlin.Unit that Java callables return: a is kotlin.Unit.INSTANCE. */
public final class n_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private n_2() {
    }
}
