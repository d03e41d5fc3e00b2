// Stand-in for kotlin-reflect's JvmClassName under its renamed name: the served type.
package vu

typealias b_2 = kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
