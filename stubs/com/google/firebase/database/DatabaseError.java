package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's {@code DatabaseError}: why a listener was cancelled.
 */
public class DatabaseError {
    public static final int PERMISSION_DENIED = -3;

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static DatabaseError fromCode(int code) {
        // Other codes get a generic message here, unlike the real per-code texts.
        return new DatabaseError(code, code == PERMISSION_DENIED
                ? "Client doesn't have permission to access the desired data." : "Database error " + code);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
