// Stand-in for kotlin-reflect's DescriptorUtils under its renamed name: the served type.
package uu

typealias c = kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
