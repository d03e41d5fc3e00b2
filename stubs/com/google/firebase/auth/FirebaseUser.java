// Stand-in for the sign-in SDK's user (see FirebaseAuth.java): only its accessors exist. H0 is the obfuscated name of getting the user's app.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract FirebaseApp H0();
}
