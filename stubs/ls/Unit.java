package ls;

/** Stand-in for kotlin.Unit under the renamed package some Java lambdas import: INSTANCE is kotlin.Unit.INSTANCE. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
