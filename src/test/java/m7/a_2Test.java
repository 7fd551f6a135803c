/*
 * Checks that a_2's object lookups and remove match only the TypeArgumentMarker instances it
 * holds, compared by identity.
 */
package m7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

import org.junit.Test;

public class a_2Test {

    @Test
    public void objectLookupsFindOnlyTypeArgumentMarkers() {
        TypeArgumentMarker first = new TypeArgumentMarker() {};
        TypeArgumentMarker second = new TypeArgumentMarker() {};
        a_2 list = new a_2(3);
        list.add(first);
        list.add(second);
        // first is added twice, so indexOf gives 0 and lastIndexOf gives 2.
        list.add(first);

        assertEquals(3, list.size());
        assertTrue(list.contains(second));
        assertEquals(0, list.indexOf(first));
        assertEquals(2, list.lastIndexOf(first));
        // null, a String and a separate marker all miss, since anonymous markers inherit identity
        // equals; a failed remove leaves the size at 3.
        for (Object other : new Object[] {null, "first", new TypeArgumentMarker() {}}) {
            assertFalse(list.contains(other));
            assertEquals(-1, list.indexOf(other));
            assertEquals(-1, list.lastIndexOf(other));
            assertFalse(list.remove(other));
        }
        assertEquals(3, list.size());
        // The cast picks remove(Object) over remove(int); the first occurrence goes, so second
        // moves to index 0.
        assertTrue(list.remove((Object) first));
        assertEquals(2, list.size());
        assertEquals(second, list.get(0));
    }
}
