package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Auth's {@code FirebaseAuth} (firebase-auth is not served). Sign-in is
 * plain: any non-blank custom token signs in a user whose uid is the token; the user stays signed
 * in until signOut().
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        // No FirebaseApp is needed here; the real getInstance throws IllegalStateException when
        // the default app is not initialized.
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.trim().isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The custom token format is incorrect."));
        }
        FirebaseUser user = new FirebaseUser(token);
        currentUser = user;
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
