/*
 * Compares an annotation made by c_2.a with the one reflection reads from a class: member values,
 * equality both ways, hash and toString.
 */
package m5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class c_2Test {

    /**
     * RUNTIME retention lets getAnnotation read the real Tag.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Tag {
        String name();

        int[] sizes();
    }

    @Tag(name = "wifi", sizes = {1, 2})
    private static final class Tagged {
    }

    /**
     * A null sizes leaves the key out of the map, so calling sizes() on the result throws.
     */
    private static Tag make(String name, int[] sizes) {
        Map<String, Object> values = new HashMap<>();
        values.put("name", name);
        if (sizes != null) {
            values.put("sizes", sizes);
        }
        return c_2.a(Tag.class, values);
    }

    @Test
    public void madeAnnotationActsLikeARealOne() {
        Tag real = Tagged.class.getAnnotation(Tag.class);
        Tag made = make("wifi", new int[] {1, 2});

        assertEquals("wifi", made.name());
        assertArrayEquals(new int[] {1, 2}, made.sizes());
        assertEquals(Tag.class, made.annotationType());
        assertEquals(made, real);
        // The reflected annotation's own equals reads made's members, so this checks the answers
        // from i; the hash check shows annotationHash matches the JDK's.
        assertEquals(real, made);
        assertEquals(real.hashCode(), made.hashCode());
        assertNotEquals(made, make("wifi", new int[] {1, 3}));
        assertNotEquals(made, "wifi");
        // toString is checked piece by piece because getDeclaredMethods fixes no member order.
        assertTrue(made.toString().startsWith("@m5.c_2Test$Tag("));
        assertTrue(made.toString().contains("name=wifi"));
        assertTrue(made.toString().contains("sizes={1, 2}"));
        assertThrows(IllegalStateException.class, () -> make("wifi", null).sizes());
    }
}
