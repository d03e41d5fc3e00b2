// Stand-in for kotlin-reflect's FqName under its renamed name: the served type.
package nu

typealias c = kotlin.reflect.jvm.internal.impl.name.FqName
