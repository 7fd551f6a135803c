/*
 * Declares one boolean test over two SimpleTypeMarker values.
 */
package m7;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

public interface s_2 {
    boolean g0(SimpleTypeMarker first, SimpleTypeMarker second);
}
