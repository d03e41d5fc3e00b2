// Stand-in for an obfuscated protocol-buffer helper of the Play services SDKs
// (com.google.android.gms.internal.measurement.zzjl), which no served jar holds under this name: zzA is the
// size of an int written as a varint, handed on to the served protobuf copy of kotlin-reflect.
package com.google.android.gms.internal.measurement;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;

public final class zzjl {
    public static int zzA(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
