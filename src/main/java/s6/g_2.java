package s6;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The extension registry: extensions by containing message default instance and field number.
 */
public class g_2 {

    private final Map<Map.Entry<i_2, Integer>, i_2.f_2<?, ?>> a = new HashMap<>();

    /**
     * Adds the extension under its containing default instance and number.
     */
    public final void a(final i_2.f_2<?, ?> extension) {
        this.a.put(new AbstractMap.SimpleImmutableEntry<>(extension.a, extension.d), extension);
    }

    /**
     * Finds the extension of the containing default instance with the given number, or null.
     */
    public i_2.f_2<?, ?> b(final i_2 containingDefault, final int number) {
        return this.a.get(new AbstractMap.SimpleImmutableEntry<>(containingDefault, number));
    }
}
