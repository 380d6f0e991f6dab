package com.google.firebase.auth;

/** Stand-in for Firebase Auth's {@code AuthResult}: the outcome of a sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
