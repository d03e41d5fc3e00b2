// The plain-call forms of the view helpers in ViewHelpers.kt (the cards call both forms).
@file:JvmName("ViewHelperCalls")

package com.google.gson.internal

import android.content.Context
import android.widget.TextView

fun fromHtmlToText(text: String?): CharSequence = b_2.J(text)

fun setTextOrHide(view: TextView, text: CharSequence?) = b_2.D(view, text)

fun Context.isNightMode(): Boolean = b_2.k(this)
