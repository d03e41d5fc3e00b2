/*
 * Forwards each MemberHandler call, in order, to every element of y_2.a, casting each element to
 * MemberHandler. The collect methods pass the caller's list or act straight through, so all
 * handlers work on the same target. The get methods instead start a fresh list and hand it to
 * t_2.R together with each handler's result.
 */
package handlers

import au.g_2
import ms.t_2
import ms.y_2
import nu.f_2
import ns.b_2
import descriptors.e_2
import zt.c

internal class CompositeHandler: MemberHandler {

    override fun collectFunctionsByName(ctx: g_2,
                                        thisDescriptor: e_2,
                                        name: f_2,
                                        result: ArrayList<Any>) {
        // Each element must implement MemberHandler, otherwise the cast throws ClassCastException.
        // If y_2.a is empty, this method does nothing.
        for(me in y_2.a) {
            (me as MemberHandler).collectFunctionsByName(ctx, thisDescriptor, name, result)
        }
    }

    override fun collectProperties(ctx: g_2,
                                   thisDescriptor: c,
                                   name: f_2,
                                   presentProperties: ArrayList<Any>) {
        for (me in y_2.a) {
            (me as MemberHandler).collectProperties(ctx, thisDescriptor, name, presentProperties)
        }
    }

    override fun collectSyntheticFunctions(ctx: g_2,
                                           thisDescriptor: e_2,
                                           name: f_2,
                                           act: b_2) {
        for (me in y_2.a) {
            (me as MemberHandler).collectSyntheticFunctions(ctx, thisDescriptor, name, act)
        }
    }

    override fun collectFunctions(ctx: g_2,
                                  thisDescriptor: e_2,
                                  result: ArrayList<Any>) {
        for (me in y_2.a) {
            (me as MemberHandler).collectFunctions(ctx, thisDescriptor, result)
        }
    }

    /**
     * If y_2.a is empty this returns an empty list. Otherwise it returns whatever t_2.R left in
     * result after each handler's list. getNestedClassifiers and getConstructors follow the same
     * pattern.
     */
    override fun getProperties(ctx: g_2, thisDescriptor: e_2): ArrayList<Any> {
        val result = ArrayList<Any>()

        y_2.a.forEach {
            t_2.R((it as MemberHandler).getProperties(ctx, thisDescriptor), result)
        }

        return result
    }

    override fun getNestedClassifiers(ctx: g_2, thisDescriptor: c): ArrayList<Any> {
        val result = ArrayList<Any>()

        y_2.a.forEach {
            t_2.R((it as MemberHandler).getNestedClassifiers(ctx, thisDescriptor), result)
        }

        return result
    }

    override fun getConstructors(ctx: g_2, thisDescriptor: e_2): ArrayList<Any> {
        val result = ArrayList<Any>()

        y_2.a.forEach {
            t_2.R((it as MemberHandler).getConstructors(ctx, thisDescriptor), result)
        }

        return result
    }
}
