package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database's {@code FirebaseDatabase} (firebase-database is not
 * served). One in-memory database per URL: a tree of values (String, Long, Double, Boolean and
 * child maps) that references write with setValue/updateChildren/removeValue and that value and
 * child listeners observe. Every write builds a new tree (the old one stays as it was), so each
 * listener compares its location before and after and hears only what changed there. Events reach
 * listeners on the main thread, as in the real SDK: at once when written from it, posted otherwise.
 */
public class FirebaseDatabase {
    private static final String DEFAULT = "(default)";
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    static final Gson GSON = new Gson();

    /** Firebase's key order: keys that read as 32-bit integers first (numerically), then the rest. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a), ib = asIndex(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        // Needs no FirebaseApp, and this default tree is separate from every URL instance, so
        // writes through one never show in another; the real default resolves to the app's
        // configured URL and throws when no default app is initialized.
        return instance(DEFAULT);
    }

    /** As the SDK, refuses a URL that is not http(s)://host/. */
    public static synchronized FirebaseDatabase getInstance(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (Exception e) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        if (uri.getHost() == null || !("https".equals(uri.getScheme()) || "http".equals(uri.getScheme()))) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        // Any path after the host is dropped, so such a URL reaches the host's database; the real
        // SDK throws a DatabaseException for a URL with a path.
        return instance(uri.getScheme() + "://" + uri.getAuthority());
    }

    private static FirebaseDatabase instance(String key) {
        FirebaseDatabase database = INSTANCES.get(key);
        if (database == null) {
            database = new FirebaseDatabase();
            INSTANCES.put(key, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, segments(path));
    }

    // ---- tree ----

    static List<String> segments(String path) {
        List<String> result = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) result.add(part);
        }
        return result;
    }

    static List<String> concat(List<String> path, List<String> more) {
        List<String> result = new ArrayList<>(path);
        result.addAll(more);
        return result;
    }

    synchronized Object read(List<String> path) {
        return get(root, path);
    }

    @SuppressWarnings("unchecked")
    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    /** A copy of {@code node} with {@code value} at {@code path}; an emptied map becomes null. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        Object child = put(map.get(path.get(index)), path, index + 1, value);
        if (child == null) map.remove(path.get(index));
        else map.put(path.get(index), child);
        return map.isEmpty() ? null : map;
    }

    /** Writes every (path, value) pair as one change, then tells the listeners what changed. */
    void write(Map<List<String>, Object> values) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Object before = root;
            for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
                root = put(root, entry.getKey(), 0, toNode(entry.getValue()));
            }
            for (Registration registration : new ArrayList<>(registrations)) {
                registration.collect(get(before, registration.path), get(root, registration.path), events);
            }
        }
        deliver(events);
    }

    // ---- listeners ----

    void addValueListener(List<String> path, ValueEventListener listener, boolean once) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            if (!once) registrations.add(new Registration(path, listener, null));
            Object value = get(root, path);
            events.add(() -> listener.onDataChange(new DataSnapshot(lastKey(path), value)));
        }
        deliver(events);
    }

    void addChildListener(List<String> path, ChildEventListener listener) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Registration registration = new Registration(path, null, listener);
            registrations.add(registration);
            registration.collect(null, get(root, path), events);
        }
        deliver(events);
    }

    synchronized void removeListener(List<String> path, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.path.equals(path)
                    && (registration.valueListener == listener || registration.childListener == listener)) {
                registrations.remove(i);
            }
        }
    }

    private static void deliver(List<Runnable> events) {
        if (events.isEmpty()) return;
        Runnable all = () -> {
            for (Runnable event : events) event.run();
        };
        if (Looper.getMainLooper().isCurrentThread()) all.run();
        else new Handler(Looper.getMainLooper()).post(all);
    }

    static String lastKey(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;

        Registration(List<String> path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        /** The events this listener hears when its location goes from {@code before} to {@code after}. */
        @SuppressWarnings("unchecked")
        void collect(Object before, Object after, List<Runnable> events) {
            if (before == null ? after == null : before.equals(after)) return;
            if (valueListener != null) {
                DataSnapshot snapshot = new DataSnapshot(lastKey(path), after);
                events.add(() -> valueListener.onDataChange(snapshot));
                return;
            }
            Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before : Collections.emptyMap();
            Map<String, Object> now = after instanceof Map ? (Map<String, Object>) after : Collections.emptyMap();
            for (Map.Entry<String, Object> entry : old.entrySet()) {
                if (!now.containsKey(entry.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                    events.add(() -> childListener.onChildRemoved(snapshot));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> entry : now.entrySet()) {
                Object was = old.get(entry.getKey());
                DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                String previousKey = previous;
                if (was == null) events.add(() -> childListener.onChildAdded(snapshot, previousKey));
                else if (!was.equals(entry.getValue())) events.add(() -> childListener.onChildChanged(snapshot, previousKey));
                previous = entry.getKey();
            }
        }
    }

    // ---- values in and out ----

    /** What the tree keeps for a written value: numbers as Long (when whole) or Double, maps by key. */
    @SuppressWarnings("unchecked")
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        // A Character becomes a string and an enum its toString() here; the real SDK rejects
        // characters and writes an enum by its name().
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Number) return number((Number) value);
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toNode(entry.getValue());
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Object[]) value = Arrays.asList((Object[]) value);
        if (value instanceof List) {
            Map<String, Object> map = new HashMap<>();
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) map.put(String.valueOf(i), list.get(i));
            return toNode(map);
        }
        if (value instanceof JsonElement) return fromJson((JsonElement) value);
        // Other objects go through Gson, which reads every non-static, non-transient field,
        // private ones included; the real SDK maps public fields and getters.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) map.put(entry.getKey(), entry.getValue());
            return toNode(map);
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement element : (JsonArray) json) list.add(element);
            return toNode(list);
        }
        JsonPrimitive primitive = (JsonPrimitive) json;
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) return number(primitive.getAsBigDecimal());
        return primitive.getAsString();
    }

    private static Object number(Number number) {
        if (number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return number.longValue();
        }
        double d = number.doubleValue();
        if (d == Math.rint(d) && Math.abs(d) <= Long.MAX_VALUE) return (long) d;
        return d;
    }

    /** What a snapshot hands out: maps as HashMap, maps keyed 0..n (mostly filled) as ArrayList. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = (Map<String, Object>) node;
        int max = -1;
        boolean indexed = true;
        for (String key : map.keySet()) {
            Integer index = asIndex(key);
            if (index == null || index < 0) {
                indexed = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (indexed && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<String, Object> entry : map.entrySet()) list.set(Integer.parseInt(entry.getKey()), toPlain(entry.getValue()));
            return list;
        }
        HashMap<String, Object> plain = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) plain.put(entry.getKey(), toPlain(entry.getValue()));
        return plain;
    }

    private static Integer asIndex(String key) {
        try {
            int index = Integer.parseInt(key);
            return String.valueOf(index).equals(key) ? index : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
