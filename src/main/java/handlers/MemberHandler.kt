/*
 * Declares the member lookup operations that a handler supplies for a descriptor. The collect
 * methods work on a list or act given by the caller, and the get methods return a list.
 * defaultHandler is a shared CompositeHandler that forwards to every handler in y_2.a.
 */
package handlers

import au.g_2
import nu.f_2
import ns.b_2
import descriptors.e_2
import zt.c

internal interface MemberHandler {
    fun collectFunctionsByName(ctx: g_2, thisDescriptor: e_2, name: f_2, result: ArrayList<Any>)

    fun collectProperties(ctx: g_2, thisDescriptor: c, name: f_2, presentProperties: ArrayList<Any>)

    fun collectSyntheticFunctions(ctx: g_2, thisDescriptor: e_2, name: f_2, act: b_2)

    fun collectFunctions(ctx: g_2, thisDescriptor: e_2, result: ArrayList<Any>)

    fun getProperties(ctx: g_2, thisDescriptor: e_2): ArrayList<Any>

    fun getNestedClassifiers(ctx: g_2, thisDescriptor: c): ArrayList<Any>

    fun getConstructors(ctx: g_2, thisDescriptor: e_2): ArrayList<Any>

    companion object {
        val defaultHandler = CompositeHandler()
    }
}
