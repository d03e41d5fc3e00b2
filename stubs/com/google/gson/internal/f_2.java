package com.google.gson.internal;

import g9.c;
import g9.d;

/**
 * Stand-in for a renamed library class that no served jar holds under this name: the e-paper page
 * adapter keeps one as its cache loader and the alerts component as its gson, and neither calls a
 * member of it (Gson itself is final, so the name can't stand for it). The Data Matrix writer
 * (com.cyratra.android.utils.i_2) uses it as its ASCII encoder: a pair of digits is one codeword, a
 * character above 127 an upper shift and the character less 128, any other the character plus one.
 */
public class f_2 implements c {
    @Override
    public void b(d context) {
        char ch = context.a();
        int next = context.f + 1;
        if (Character.isDigit(ch) && ch < 128 && next < context.a.length()
                && context.a.charAt(next) >= '0' && context.a.charAt(next) <= '9') {
            context.d((char) ((ch - '0') * 10 + (context.a.charAt(next) - '0') + 130));
            context.f += 2;
        } else if (ch > 127) {
            context.d((char) 235);
            context.d((char) (ch - 127));
            context.f++;
        } else {
            context.d((char) (ch + 1));
            context.f++;
        }
    }
}
