/*
 * Describes a field by name plus annotations keyed by annotation type. of() gives a descriptor
 * with no annotations, while Builder collects annotations and freezes a copy on build(); equals
 * and hashCode cover both name and annotations.
 */
package descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

    private final String name;
    /**
     * Keyed by Annotation.annotationType(), so at most one annotation per type is held, and a
     * later add of the same type replaces the earlier one.
     */
    private final Map<Class<?>, Object> properties;

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    public String getName() {
        return name;
    }

    public <T extends Annotation> T getAnnotation(Class<T> annotationKlass) {
        // Looks up by the exact annotation class, returns null when none was added, and the cast
        // is unchecked.
        return (T) properties.get(annotationKlass);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }

        final FieldDescriptor other = (FieldDescriptor) obj;
        return name.equals(other.name) && properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Reduces to 31 * name.hashCode() + properties.hashCode(); for of("x"), whose empty map
        // hashes to 0, that is 31 * 120 = 3720.
        hash = 31 * hash + name.hashCode();
        hash = 31 * hash + properties.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "FieldDescriptor{"
                + "name=" + name
                + ", properties=" + properties.values() + '}';
    }

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Builder for {@link FieldDescriptor}
     */
    public static final class Builder {

        private final String name;
        /**
         * Null until the first addAnnotation; build() then falls back to an empty map.
         */
        private Map<Class<?>, Object> annotations = null;

        Builder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            // The copy means annotations added after build() do not change descriptors already
            // built.
            return new FieldDescriptor(name, annotations == null ? Collections.<Class<?>, Object>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<Class<?>, Object>(annotations)));
        }

        public <T extends Annotation> Builder addAnnotation(T annotation) {
            if (annotations == null) {
                annotations = new HashMap<Class<?>, Object>();
            }
            annotations.put(annotation.annotationType(), annotation);
            return this;
        }
    }
}
