/*
 * Declares a sink that takes one value per described field, with overloads for objects, boolean,
 * int and long. Each add returns a context so calls can be chained, and may throw IOException.
 */
package app.encoding;

import java.io.IOException;

/** Accepts values for described fields. */
public interface ObjectEncoderContext {

  public ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

  public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException;

  public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

  public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;
}
