package com.cyratra.android.utils

/**
 * The marker DailymotionMapHandler attaches to a player view (PlayerWebView.q) when it sets the
 * view's embed up; nothing reads a member of it.
 */
class c
