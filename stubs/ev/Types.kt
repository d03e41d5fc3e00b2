// Stand-ins for kotlin-reflect's KotlinType and FlexibleType under their renamed names: the served types.
package ev

typealias e0_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias y_2 = kotlin.reflect.jvm.internal.impl.types.FlexibleType
