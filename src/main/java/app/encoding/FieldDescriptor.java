/*
 * Pairs a field name with a property map and gives the pair value equality, so two descriptors
 * with equal names and equal maps can stand in for each other as map keys or set members.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A field's name together with a map of its properties. */
public final class FieldDescriptor {
  public final String name;
  public final Map properties;

  public FieldDescriptor(String name, Map properties, DefaultConstructorMarker marker) {
    this.name = name;
    this.properties = properties;
  }

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Gives a descriptor with an empty property map, which equals any other descriptor of the same
   * name whose map is also empty.
   */
  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal descriptors always hash alike; a null name
    // throws here and in equals.
    return 31 * name.hashCode() + properties.hashCode();
  }

  @Override
  public String toString() {
    return "FieldDescriptor{"
        + "name="
        + name
        + ", properties="
        + properties.values()
        + "}";
  }
}
