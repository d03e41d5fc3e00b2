// Stand-in for the sign-in SDK's token result (see FirebaseAuth.java): a is the obfuscated name of
// the token.
package com.google.firebase.auth;

public class GetTokenResult {
    public String a;
}
