// A stand-in for Firebase Realtime Database's DatabaseError, not the real library.
package com.google.firebase.database;

/** Never raised here: the in-process tree has no permissions or connection to lose. */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
