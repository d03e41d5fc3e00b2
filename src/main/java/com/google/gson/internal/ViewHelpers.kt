// The app's view helpers under the names the live-text cards import: text from HTML, show/hide by
// content, margins and paddings from dimension resources, night mode and colours. The shipped
// build merged them into Gson's package (the stand-in b_2 holds them under their renamed names,
// which these call, and which some cards import as J, C, B, D, w, y).
@file:JvmName("ViewHelpers")

package com.google.gson.internal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

fun String?.fromHtmlToText(): CharSequence = b_2.J(this)

fun TextView.showIfNotEmpty(text: CharSequence?) = b_2.C(this, text)

fun View.setViewVisible(visible: Boolean?) = b_2.B(this, visible)

fun View.isVisible(condition: Boolean?) = b_2.B(this, condition)

fun View.visible() = b_2.B(this, true)

fun View.gone() = b_2.B(this, false)

fun View.hide() = b_2.B(this, false)

fun TextView.setTextOrHide(text: CharSequence?) = b_2.D(this, text)

fun View.setMarginDimen(top: Int? = null, right: Int? = null, bottom: Int? = null, left: Int? = null) =
    b_2.w(this, top, right, bottom, left)

fun View.setMarginDimenWithDefaults(top: Int? = null, right: Int? = null, bottom: Int? = null, left: Int? = null) =
    b_2.w(this, top, right, bottom, left)

fun View.setPaddingDimen(top: Int?, end: Int?, bottom: Int?, start: Int?) = b_2.y(this, top, end, bottom, start)

fun View.setPaddingDimenWithDefaults(top: Int? = null, end: Int? = null, bottom: Int? = null, start: Int? = null) =
    b_2.y(this, top, end, bottom, start)

fun View.clearTopPadding() = b_2.t(this)

fun ViewGroup.resetMargins() = b_2.s(this)

val Context.isNightMode: Boolean get() = b_2.k(this)

fun Boolean?.isTrue(): Boolean = this == true

fun Context.color(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

// The renamed forms some cards import.
fun String?.J(): CharSequence = b_2.J(this)

fun TextView.C(text: CharSequence?) = b_2.C(this, text)

fun View.B(visible: Boolean?) = b_2.B(this, visible)

fun TextView.D(text: CharSequence?) = b_2.D(this, text)

// The words of a text, split at white space
fun String.m(): List<String> = split(Regex("\\s+")).filter { it.isNotEmpty() }

fun View.w(top: Int? = null, right: Int? = null, bottom: Int? = null, left: Int? = null) = b_2.w(this, top, right, bottom, left)

fun View.y(top: Int? = null, end: Int? = null, bottom: Int? = null, start: Int? = null) = b_2.y(this, top, end, bottom, start)

fun View.x(top: Int?, end: Int?, bottom: Int?, start: Int?) = b_2.y(this, top, end, bottom, start)

fun ImageView.v(resId: Int) = b_2.v(this, resId)

fun ImageView.setImageResourceOrHide(resId: Int) = b_2.v(this, resId)

fun ViewGroup.s() = b_2.s(this)
