package com.google.gson.internal;

/**
 * Stand-in for a renamed library class that no served jar holds under this name: the e-paper page
 * adapter keeps one as its cache loader and the alerts component as its gson, and neither calls a
 * member of it (Gson itself is final, so the name can't stand for it).
 */
public class f_2 {
}
