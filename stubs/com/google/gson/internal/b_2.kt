// Stand-in for the R8-renamed view helpers that the shipped build placed in Gson's package. They are the
// ones MiscUtils (same package) holds under plain names; MiscUtils is left out of the build for now.
package com.google.gson.internal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object b_2 {
    /** The index of a counted loop overflowed (the stdlib's throwIndexOverflow). */
    @JvmStatic
    fun F(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** The settings map (MiscUtils.map). */
    @JvmField
    var a: Map<Any?, Any?>? = null

    /** Offers the text to the apps that share plain text (shareLink). */
    @JvmStatic
    fun A(context: android.content.Context, link: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, link)
        androidx.core.content.ContextCompat.startActivity(context, android.content.Intent.createChooser(intent, "Share link using"), null)
    }

    /** Shows the view, or hides it with GONE (setVisible). */
    @JvmStatic
    fun B(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /** Shows the view only when text is not empty (setVisibleIfNotEmpty). */
    @JvmStatic
    fun C(view: TextView, text: CharSequence?) = B(view, !text.isNullOrEmpty())

    /** Sets non-empty text; empty text hides the view and keeps the old text (setTextOrHide). */
    @JvmStatic
    fun D(view: TextView, text: CharSequence?) {
        if (!text.isNullOrEmpty()) view.text = text else view.visibility = View.GONE
    }

    /** The HTML text as styled text, block elements on single lines, trimmed (fromHtml). */
    @JvmStatic
    fun J(text: String?): CharSequence = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT).trim()

    /** At most two decimals, '.' as separator whatever the locale, "" for null (formatDecimal). */
    @JvmStatic
    fun K(value: Double?): String =
        if (value == null) "" else DecimalFormat("#.##", DecimalFormatSymbols().apply { decimalSeparator = '.' }).format(value)

    /** Whether the UI is in night mode (isDarkMode). */
    @JvmStatic
    fun k(context: Context): Boolean = (context.resources.configuration.uiMode and 0x30) == 0x20

    /** Clears the top margin (clearTopMargin). */
    @JvmStatic
    fun s(group: ViewGroup) {
        val params = group.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
        group.requestLayout()
    }

    /** Clears the top padding (clearTopPadding). */
    @JvmStatic
    fun t(view: View) = view.setPadding(view.paddingStart, 0, view.paddingEnd, view.paddingBottom)

    /** Sets the image, or hides the view when the resource is 0 (setImageOrHide). */
    @JvmStatic
    fun v(view: ImageView, resId: Int) {
        if (resId == 0) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(resId)
            view.visibility = View.VISIBLE
        }
    }

    /** Margins from dimension resources; a side without one keeps its margin (setMarginRes). */
    @JvmStatic
    fun w(view: View, dpMarginTop: Int? = null, dpMarginRight: Int? = null, dpMarginBottom: Int? = null, dpMarginLeft: Int? = null) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val res = view.context.resources
        params.setMargins(
            dpMarginLeft?.let(res::getDimensionPixelSize) ?: params.leftMargin,
            dpMarginTop?.let(res::getDimensionPixelSize) ?: params.topMargin,
            dpMarginRight?.let(res::getDimensionPixelSize) ?: params.rightMargin,
            dpMarginBottom?.let(res::getDimensionPixelSize) ?: params.bottomMargin
        )
        view.requestLayout()
    }

    /** Paddings from dimension resources; a side without one keeps its padding (setPaddingRes). */
    @JvmStatic
    fun y(view: View, dpMarginTop: Int? = null, dpMarginEnd: Int? = null, dpMarginBottom: Int? = null, dpMarginStart: Int? = null) {
        val res = view.context.resources
        view.setPadding(
            dpMarginStart?.let(res::getDimensionPixelSize) ?: view.paddingStart,
            dpMarginTop?.let(res::getDimensionPixelSize) ?: view.paddingTop,
            dpMarginEnd?.let(res::getDimensionPixelSize) ?: view.paddingEnd,
            dpMarginBottom?.let(res::getDimensionPixelSize) ?: view.paddingBottom
        )
    }

    /** The served audio as the news models hold it (MiscUtils.toAudio). */
    @JvmStatic
    fun H(dto: es.braratra.capi.remote.dto.capi.AudioDTO): app.sports.model.AudioBO = app.sports.model.AudioBO(
        dto.photoInfo?.let { app.sports.model.PhotoInfoBO(it.height ?: 0.0, it.width ?: 0.0, it.size, it.uri) }
            ?: app.sports.model.PhotoInfoBO(),
        dto.title ?: "",
        dto.url ?: ""
    )

    /** The results backend's calendar API over [retrofit]; [config] is the caller's module (it holds no settings). */
    @JvmStatic
    fun c(config: Any?, retrofit: retrofit2.Retrofit): network.api2.CalendarApi = retrofit.create(network.api2.CalendarApi::class.java)
}
