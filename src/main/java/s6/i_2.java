package s6;

import java.util.Collections;

/**
 * The base class of generated messages.
 */
public abstract class i_2 {

    /**
     * Makes a singular extension of the containing message type.
     */
    public static <C extends i_2, T> f_2<C, T> o(final C containingDefault, final T defaultValue,
                                                final i_2 messageDefault, final Object enumMap,
                                                final int number, final z_2.b_2 type,
                                                final Class<?> valueClass) {
        return new f_2<>(containingDefault, defaultValue, messageDefault, number, type, false,
                false, valueClass);
    }

    /**
     * Makes a repeated extension of the containing message type; its default is the empty list.
     */
    public static <C extends i_2, T> f_2<C, T> n(final C containingDefault,
                                                final i_2 messageDefault, final Object enumMap,
                                                final int number, final z_2.b_2 type,
                                                final boolean packed, final Class<?> valueClass) {
        @SuppressWarnings("unchecked")
        final T empty = (T) Collections.emptyList();
        return new f_2<>(containingDefault, empty, messageDefault, number, type, true, packed,
                valueClass);
    }

    /**
     * Describes one extension: C is the containing message type, T the value's type.
     */
    public static final class f_2<C extends i_2, T> {
        final C a;
        final T b;
        final i_2 c;
        final int d;
        final z_2.b_2 e;
        final boolean f;
        final boolean g;
        final Class<?> h;

        f_2(final C containingDefault, final T defaultValue, final i_2 messageDefault,
            final int number, final z_2.b_2 type, final boolean repeated, final boolean packed,
            final Class<?> valueClass) {
            this.a = containingDefault;
            this.b = defaultValue;
            this.c = messageDefault;
            this.d = number;
            this.e = type;
            this.f = repeated;
            this.g = packed;
            this.h = valueClass;
        }
    }
}
