/*
 * Unlike Firebase's Query, this stub offers no orderByChild, limitToFirst or other ordering and
 * filtering methods.
 */
package com.google.firebase.database;

import java.util.List;

/**
 * Stand-in for Firebase Realtime Database's {@code Query}: listens to one location of the in-memory
 * {@link FirebaseDatabase}. A value listener hears the location's value now and after each change;
 * a child listener hears each child now (added) and then every child added, changed or removed.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addValueListener(path, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(path, listener);
    }
}
