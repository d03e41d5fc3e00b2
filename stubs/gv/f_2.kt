// Stand-in for kotlin-reflect's ErrorType under its renamed name: the served type.
package gv

typealias f_2 = kotlin.reflect.jvm.internal.impl.types.error.ErrorType
