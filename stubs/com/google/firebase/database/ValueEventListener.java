package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database's {@code ValueEventListener}. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
