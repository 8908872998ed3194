// Stand-in for Firebase encoders' FieldDescriptor (firebase-encoders is not served): a field name
// with its annotation properties.
package com.google.firebase.encoders;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    /**
     * These are public, and the properties copy stays mutable; the real class keeps both private
     * behind getName and getProperty.
     */
    public final String name;
    public final Map<Class<?>, Annotation> properties;

    private FieldDescriptor(String name, Map<Class<?>, Annotation> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static final class Builder {
        private final String name;
        private final Map<Class<?>, Annotation> properties = new HashMap<>();

        Builder(String name) {
            this.name = name;
        }

        public Builder withProperty(Annotation property) {
            properties.put(property.annotationType(), property);
            return this;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(name, new HashMap<>(properties));
        }
    }
}
