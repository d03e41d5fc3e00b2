// Stand-in for the push SDK's renamed action base: a(arguments) = acceptsArguments, c(arguments) =
// perform. The SDK runs a registered action on a push that names it; this stand-in receives no push.
package qc;

public abstract class a_2 {
    public abstract boolean a(b_2 arguments);

    public abstract d c(b_2 arguments);
}
