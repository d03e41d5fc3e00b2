// Stand-in for the sign-in SDK's obfuscated multi-factor entry (see
// com/google/firebase/auth/FirebaseAuth.java): with no user signed in there is no entry, so only
// its accessors exist.
package com.google.android.gms.internal.firebase_auth_api;

public abstract class zzwk {
    public abstract String zza();

    public abstract String zzb();

    public abstract String zzc();

    public abstract String zzd();
}
