// Stand-in for the sign-in SDK's entry point (com.google.firebase.auth), which no registry serves;
// sign-in services are not rebuilt. The custom token the account server gives signs its user in
// (the user's id and ID token are that token), as the login and the preferences service's calls
// need; nobody is signed in before. b and g are the obfuscated names of signInWithCustomToken and
// getAccessToken.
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

    private FirebaseUser currentUser;

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<Object> b(String customToken) {
        currentUser = new FirebaseUser() {
            @Override
            public String getUid() {
                return customToken;
            }

            @Override
            public FirebaseApp H0() {
                return null;
            }
        };
        return Tasks.forResult(currentUser);
    }

    public Task<GetTokenResult> g(FirebaseUser user, boolean forceRefresh) {
        if (user == null || user != currentUser) return Tasks.forException(new IllegalStateException("No user is signed in"));
        GetTokenResult result = new GetTokenResult();
        result.a = user.getUid();
        return Tasks.forResult(result);
    }
}
