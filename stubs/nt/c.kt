// Stand-in for kotlin-reflect's JavaToKotlinClassMap under its renamed name: the served type.
package nt

typealias c = kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
