package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's {@code DataSnapshot}: the key and value of a location
 * of the in-memory {@link FirebaseDatabase} at one moment. getValue() gives String, Long, Double,
 * Boolean, HashMap or ArrayList as the SDK does; getValue(Class) maps the value onto a class by its
 * (Gson) field names.
 */
public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return node != null;
    }

    public Object getValue() {
        return FirebaseDatabase.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        if (node == null) return null;
        try {
            // Gson fills the class even without a no-argument constructor, which the real SDK
            // refuses with a DatabaseException.
            return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(getValue()), valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value of type " + node.getClass().getName()
                    + " to " + valueType.getName(), e);
        }
    }

    /** The children of this location in key order, as the SDK gives them. */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        java.util.List<DataSnapshot> children = new java.util.ArrayList<>();
        if (node instanceof java.util.Map) {
            for (java.util.Map.Entry<String, Object> entry : ((java.util.Map<String, Object>) node).entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    public DataSnapshot child(String path) {
        java.util.List<String> segments = FirebaseDatabase.segments(path);
        return new DataSnapshot(FirebaseDatabase.lastKey(segments), FirebaseDatabase.get(node, segments));
    }
}
