package jsonencoding;

import app.encoding.ObjectEncoderContext;

import java.io.IOException;

/** Stand-in for Firebase Encoders' ObjectEncoder: writes an object's fields into a context. */
public interface ObjectEncoder {
    void encode(Object value, ObjectEncoderContext context) throws IOException;
}
