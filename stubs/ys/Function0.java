package ys;

/** Stand-in for kotlin.jvm.functions.Function0 under the renamed package some Java lambdas import. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
