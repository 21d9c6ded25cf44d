/*
 * Checks that FieldDescriptor equality and hash code follow its name and properties map. of(name)
 * must equal the descriptor built with an empty map, and a different name or a non-empty map must
 * make them unequal.
 */
package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldDescriptorTest {

    @Test
    public void equalityAndHashCoverNameAndProperties() {
        FieldDescriptor name = FieldDescriptor.of("name");
        assertEquals(new FieldDescriptor("name", Collections.emptyMap(), null), name);
        assertEquals(new FieldDescriptor("name", Collections.emptyMap()).hashCode(), name.hashCode());
        assertNotEquals(new FieldDescriptor("name", Map.of("tag", 1)), name);
        assertNotEquals(FieldDescriptor.of("id"), name);
    }
}
