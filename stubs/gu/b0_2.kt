// Stand-in for kotlin-reflect's TypeMappingConfigurationImpl under its renamed name: the served type.
package gu

typealias b0_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
