package jsonencoding;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for Firebase Encoders' JsonDataEncoderBuilder configuration: object encoders and value encoders (value to a
 * plain JSON value) by class, the encoder for any other class, and whether null fields are left out.
 */
public class JsonEncoderSettings {
    public final Map<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Function<Object, Object>> valueEncoders = new HashMap<>();
    public ObjectEncoder fallbackEncoder = (value, context) -> {
        throw new IOException("No encoder for " + value.getClass().getName());
    };
    public boolean ignoreNullValues;
}
