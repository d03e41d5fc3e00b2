// Stand-in for kotlin-reflect's NoLookupLocation under its renamed name: the served type.
package wt

typealias c = kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
