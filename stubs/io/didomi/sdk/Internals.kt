// Stand-ins for the consent SDK's obfuscated internal classes (io.didomi.sdk.a_2, b3_2, c, … yh_2), which
// no registry serves. Only the SDK's own notice and preference screens create these objects, and the
// stand-in (see Didomi.java) shows none: their click handlers have nothing to change, and their
// LiveData helpers hand the value on to the callback.
package io.didomi.sdk

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.view.ctv.DidomiTVSwitch

class a_2
class b3_2
class d4_2
class la
class n3_2
class s4_2
class s9_2
class u5_2
class v5_2
class y4_2
class v9_2<T>
class ci_2 { class a_2 }
class he_2 { class a_2 }
class hd_2 { class f_2 }
class mf_2 { class a_2 }
class p9_2 { class a_2 }
class qd_2 { class b_2 }
class yh_2 { class c }
class xf_2 { class a_2; class e_2; class i_2 }

class c { companion object { @JvmStatic fun N(self: c?, v: View?) {} } }
class ah_2 { companion object { @JvmStatic fun b(view: TextView?, background: GradientDrawable?) {} } }
class e9_2 { companion object { @JvmStatic fun b(owner: la?, item: s9_2?, self: e9_2?, v: View?) {} } }
class ei_2 { companion object { @JvmStatic fun i0(self: ei_2?, v: View?) {} } }
class f9 { companion object { @JvmStatic fun c(button: AppCompatButton?, self: f9?, item: p9_2.a_2?, v: View?) {} } }
class g9_2 { companion object { @JvmStatic fun d(owner: n3_2?, v: View?) {} } }
class gf_2 { companion object { @JvmStatic fun i0(owner: v5_2?, v: View?) {} } }
class gi_2 { companion object { @JvmStatic fun c(v: View?, action: () -> Unit) {} } }
class jf_2 { companion object { @JvmStatic fun h0(self: jf_2?, v: View?) {} } }
class jg_2 { companion object { @JvmStatic fun b(switch: DidomiTVSwitch?, v: View?) {} } }
class ji_2 { companion object { @JvmStatic fun e(item: ci_2.a_2?, holder: yh_2.c?, v: View?) {} } }
class kd_2 { companion object { @JvmStatic fun c(owner: d4_2?, v: View?) {} } }
class m9_2 { companion object { @JvmStatic fun g0(self: m9_2?, purpose: Purpose?, v: View?) {} } }
class ne_2 { companion object { @JvmStatic fun d(item: he_2.a_2?, holder: hd_2.f_2?, v: View?) {} } }
class nf_2 { companion object { @JvmStatic fun b(item: xf_2.a_2?, holder: mf_2.a_2?, v: View?) {} } }
class ni { companion object { @JvmStatic fun d(v: View?, item: a_2?) {} } }
class of_2 { companion object { @JvmStatic fun c(switch: DidomiTVSwitch?, v: View?) {} } }
class rd_2 { companion object { @JvmStatic fun b(switch: DidomiTVSwitch?, v: View?) {} } }
class rf_2 { companion object { @JvmStatic fun b(holder: mf_2.a_2?, item: xf_2.e_2?, v: View?) {} } }
class sd_2 {
    companion object {
        @JvmStatic fun b(v: View?) {}
        @JvmStatic fun g(self: sd_2?, item: qd_2.b_2?, v: View?) {}
    }
}
class vb_2 { companion object { @JvmStatic fun g0(self: vb_2?, v: View?) {} } }
class yf_2 { companion object { @JvmStatic fun b(owner: y4_2?, item: xf_2.i_2?, holder: mf_2.a_2?, v: View?) {} } }
class z9_2 { companion object { @JvmStatic fun c(owner: v9_2<*>?, self: z9_2?, v: View?) {} } }
class ff_2 {
    companion object {
        @JvmStatic fun b(switch: DidomiTVSwitch?) {}
        @JvmStatic fun c(owner: s4_2?, v: View?) {}
    }
}
class i9 {
    companion object {
        @JvmStatic fun g0(self: i9?) {}
        @JvmStatic fun h0(self: i9?, v: View?) {}
        @JvmStatic fun j0(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun N(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
class ma_2 {
    companion object {
        @JvmStatic fun g0(self: ma_2?, v: View?) {}
        @JvmStatic fun j0(self: ma_2?, v: View?) {}
        @JvmStatic fun k0(self: ma_2?, v: View?) {}
        @JvmStatic fun l0(self: ma_2?, v: View?) {}
    }
}
class md_2 {
    companion object {
        @JvmStatic fun N(self: md_2?, v: View?) {}
        @JvmStatic fun g0(owner: u5_2?, v: View?) {}
    }
}
class mg_2 {
    companion object {
        @JvmStatic fun j0(owner: u5_2?, self: mg_2?, v: View?) {}
        @JvmStatic fun k0(owner: u5_2?, v: View?) {}
    }
}
class mh_2 {
    companion object {
        @JvmStatic fun N(self: mh_2?, v: View?) {}
        @JvmStatic fun h0(self: mh_2?, v: View?) {}
    }
}
class o0_2 {
    companion object {
        @JvmStatic fun h(self: o0_2?, v: View?) {}
        @JvmStatic fun j(self: o0_2?, v: View?) {}
        @JvmStatic fun l(self: o0_2?, v: View?) {}
        @JvmStatic fun o(self: o0_2?, v: View?) {}
        @JvmStatic fun p(self: o0_2?, v: View?) {}
        @JvmStatic fun r(self: o0_2?, v: View?) {}
    }
}
class pe_2 {
    companion object {
        @JvmStatic fun g0(owner: b3_2?, self: pe_2?) {}
        @JvmStatic fun h0(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
class rb_2 {
    companion object {
        @JvmStatic fun g0(self: rb_2?, category: PurposeCategory?, button: Button?, v: View?) {}
        @JvmStatic fun h0(self: rb_2?, v: View?) {}
    }
}
class tc_2 {
    companion object {
        @JvmStatic fun N(button: Button?) {}
        @JvmStatic fun g0(self: tc_2?, v: View?) {}
        @JvmStatic fun h0(self: tc_2?, v: View?) {}
        @JvmStatic fun i0(self: tc_2?, v: View?) {}
        @JvmStatic fun j0(self: tc_2?, v: View?) {}
    }
}
class tg_2 { companion object { @JvmStatic fun g0(value: Any?, callback: (Any?) -> Unit) = callback(value) } }
class v1_2 {
    companion object {
        @JvmStatic fun N(self: v1_2?, v: View?) {}
        @JvmStatic fun h0(self: v1_2?, v: View?) {}
    }
}
class vf_2 { companion object { @JvmStatic fun g0(value: Any?, callback: (Any?) -> Unit) = callback(value) } }
class vh_2 {
    companion object {
        @JvmStatic fun g0(id: String?, button: AppCompatButton?, v: View?) {}
        @JvmStatic fun i0(self: vh_2?, button: AppCompatButton?, v: View?) {}
        @JvmStatic fun j0(self: vh_2?, v: View?) {}
    }
}
class w7_2 { companion object { @JvmStatic fun b(value: Any?, callback: (Any?) -> Unit) = callback(value) } }
