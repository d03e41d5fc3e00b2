// Stand-in for an obfuscated protocol-buffer helper of the Play services SDKs
// (com.google.android.gms.internal.pal.zzach), which no served jar holds under this name: zzA is the
// size of an int written as a varint, handed on to the served protobuf copy of kotlin-reflect.
package com.google.android.gms.internal.pal;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;

public final class zzach {
    public static int zzA(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
