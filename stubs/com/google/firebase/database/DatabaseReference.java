package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's {@code DatabaseReference}: a location in the in-memory
 * {@link FirebaseDatabase} that can be written (setValue, updateChildren, removeValue), walked
 * (child, push) and listened to (see {@link Query}). Writes complete at once.
 */
public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public String getKey() {
        return FirebaseDatabase.lastKey(path);
    }

    public DatabaseReference child(String pathString) {
        // Any characters are kept in a key here; the real SDK throws a DatabaseException for a
        // path holding '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, FirebaseDatabase.concat(path, FirebaseDatabase.segments(pathString)));
    }

    /** A child under a new key that sorts after every key pushed before it (time, then a counter). */
    public DatabaseReference push() {
        return child(nextPushId());
    }

    public Task<Void> setValue(Object value) {
        database.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Each key may be a relative path; all of them are written as one change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            // Overlapping paths are written in hash-map order here; the real SDK rejects an update
            // where one path lies under another.
            values.put(FirebaseDatabase.concat(path, FirebaseDatabase.segments(entry.getKey())), entry.getValue());
        }
        database.write(values);
        return Tasks.forResult(null);
    }

    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(id);
    }
}
