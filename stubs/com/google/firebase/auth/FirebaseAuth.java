// A stand-in for Firebase Authentication (FirebaseAuth), not the real library. The TV signs in
// with a code and API tokens, never through Firebase Authentication, so there is no user to drop.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
