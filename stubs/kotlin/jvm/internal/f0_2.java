// Stand-in for a value the shipped build merged into this renamed standard-library class: the news
// detail's properties, which the mapper builds with no field of its own (NewsDetailBO.properties).
// Java, as Kotlin sources may not declare classes in kotlin.*.
package kotlin.jvm.internal;

public final class f0_2 {
}
