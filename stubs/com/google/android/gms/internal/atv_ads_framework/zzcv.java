// Stand-in for an obfuscated protocol-buffer helper of the Play services SDKs
// (com.google.android.gms.internal.atv_ads_framework.zzcv), which no served jar holds under this name: zzx is the
// size of an int written as a varint, handed on to the served protobuf copy of kotlin-reflect.
package com.google.android.gms.internal.atv_ads_framework;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;

public final class zzcv {
    public static int zzx(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
