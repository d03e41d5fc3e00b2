package ls;

/** Stand-in for the renamed copy of kotlin.Unit's holder: a is kotlin.Unit.INSTANCE. */
public final class n_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private n_2() {
    }
}
