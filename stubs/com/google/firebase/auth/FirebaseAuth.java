// Stand-in for the sign-in SDK's entry point (com.google.firebase.auth), which no registry serves;
// sign-in services are not rebuilt. No user is ever signed in, and each sign-in attempt fails.
// b and g are the obfuscated names of signInWithCustomToken and getAccessToken.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<Object> b(String customToken) {
        return Tasks.forException(new IllegalStateException("Sign-in is not available"));
    }

    public Task<GetTokenResult> g(FirebaseUser user, boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("No user is signed in"));
    }
}
