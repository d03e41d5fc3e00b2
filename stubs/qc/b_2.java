// Stand-in for the push SDK's renamed action arguments: b = the action's value.
package qc;

public final class b_2 {
    public final f_2 b;

    public b_2(f_2 value) {
        b = value;
    }
}
