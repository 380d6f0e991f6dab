package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database's {@code DatabaseException}. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
