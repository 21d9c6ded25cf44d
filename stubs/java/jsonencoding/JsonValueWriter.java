package jsonencoding;

import android.util.JsonWriter;

import app.encoding.FieldDescriptor;
import app.encoding.ObjectEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

/** Stand-in for Firebase Encoders' JsonValueObjectEncoderContext: writes values and encoded objects as JSON. */
public class JsonValueWriter implements ObjectEncoderContext {
    public final JsonWriter writer;
    private final Map<Class<?>, ObjectEncoder> objectEncoders;
    private final Map<Class<?>, Function<Object, Object>> valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, Map<Class<?>, ObjectEncoder> objectEncoders,
            Map<Class<?>, Function<Object, Object>> valueEncoders, ObjectEncoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes value; with inline, an encoded object's fields go into the object already open. */
    public JsonValueWriter add(Object value, boolean inline) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object element : (Collection<?>) value) {
                add(element, false);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf here, unlike Firebase Encoders, which takes only
                // String map keys and throws for any other.
                add(FieldDescriptor.of(String.valueOf(entry.getKey())), entry.getValue());
            }
            writer.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            add(valueEncoders.get(value.getClass()).apply(value), false);
        } else {
            // Java arrays reach this branch and are encoded as objects, unlike Firebase Encoders,
            // which writes arrays as JSON arrays and byte arrays as Base64.
            ObjectEncoder encoder = objectEncoders.getOrDefault(value.getClass(), fallbackEncoder);
            if (!inline) {
                writer.beginObject();
            }
            encoder.encode(value, this);
            if (!inline) {
                writer.endObject();
            }
        }
        return this;
    }

    /** Nothing stays open after add; this pushes the written JSON on to the writer's target. */
    public void finish() throws IOException {
        writer.flush();
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        writer.name(field.name);
        return add(value, false);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        writer.name(field.name).value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        writer.name(field.name).value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        writer.name(field.name).value(value);
        return this;
    }
}
