// Stand-in for kotlin-reflect's KotlinReflectionInternalError under its renamed name (the served one is
// internal to kotlin-reflect).
package ht;

public class q0_2 extends Error {
    public q0_2(String message) {
        super(message);
    }
}
