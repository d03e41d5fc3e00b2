// Stand-ins for the renamed copies of kotlin.reflect's KClassifier, KClass, KTypeParameter and KType: the served types.
package et

typealias e_2 = kotlin.reflect.KClassifier
typealias d = kotlin.reflect.KClass<*>
typealias p_2 = kotlin.reflect.KTypeParameter
typealias o_2 = kotlin.reflect.KType
