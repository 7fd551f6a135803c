package m6;

import java.util.List;

import l6.d_2;
import l6.g_2;
import l6.l_2;
import l6.n_2;
import l6.q_2;
import l6.s_2;
import l6.u_2;

import s6.i_2;
import s6.z_2;

/**
 * Message extensions and their registration.
 */
public final class b_2 {

    /**
     * Singular INT32 extension with default 0, numbered 151. Numbers only need to differ within
     * one containing type, so a and h can both use 151.
     */
    public static final i_2.f_2<l_2, Integer> a =
            i_2.o(
                    l_2.L(),
                    0,
                    null,
                    null,
                    151,
                    z_2.b_2.INT32,
                    Integer.class);

    /**
     * List-valued extensions of l6.b_2 messages are built with i_2.n. Most use 150, which is fine
     * because each one extends a different containing type.
     */
    public static final i_2.f_2<l6.c_2, List<l6.b_2>> b =
            i_2.n(
                    l6.c_2.z0(),
                    l6.b_2.A(),
                    null,
                    150,
                    z_2.b_2.MESSAGE,
                    false,
                    l6.b_2.class);

    public static final i_2.f_2<d_2, List<l6.b_2>> c =
            i_2.n(
                    d_2.I(),
                    l6.b_2.A(),
                    null,
                    150,
                    z_2.b_2.MESSAGE,
                    false,
                    l6.b_2.class);

    public static final i_2.f_2<l6.i_2, List<l6.b_2>> d =
            i_2.n(
                    l6.i_2.b0(),
                    l6.b_2.A(),
                    null,
                    150,
                    z_2.b_2.MESSAGE,
                    false,
                    l6.b_2.class);

    /**
     * n_2 carries four extensions here: e, f, g and h, numbered 150, 152, 153 and 151. Keep them
     * distinct so each field of n_2 has its own number.
     */
    public static final i_2.f_2<n_2, List<l6.b_2>> e =
            i_2.n(
                    n_2.Z(),
                    l6.b_2.A(),
                    null,
                    150,
                    z_2.b_2.MESSAGE,
                    false,
                    l6.b_2.class);

    public static final i_2.f_2<n_2, List<l6.b_2>> f =
            i_2.n(
                    n_2.Z(),
                    l6.b_2.A(),
                    null,
                    152,
                    z_2.b_2.MESSAGE,
                    false,
                    l6.b_2.class);

    public static final i_2.f_2<n_2, List<l6.b_2>> g =
            i_2.n(
                    n_2.Z(),
                    l6.b_2.A(),
                    null,
                    153,
                    z_2.b_2.MESSAGE,
                    false,
                    l6.b_2.class);

    /**
     * This is a single message rather than a list, so, like a, it is built with i_2.o. It is the
     * only n_2 extension that is not repeated.
     */
    public static final i_2.f_2<n_2, l6.b_2.b_3.c_2> h =
            i_2.o(
                    n_2.Z(),
                    l6.b_2.b_3.c_2.M(),
                    l6.b_2.b_3.c_2.M(),
                    null,
                    151,
                    z_2.b_2.MESSAGE,
                    l6.b_2.b_3.c_2.class);

    public static final i_2.f_2<g_2, List<l6.b_2>> i =
            i_2.n(
                    g_2.E(),
                    l6.b_2.A(),
                    null,
                    150,
                    z_2.b_2.MESSAGE,
                    false,
                    l6.b_2.class);

    public static final i_2.f_2<u_2, List<l6.b_2>> j =
            i_2.n(
                    u_2.J(),
                    l6.b_2.A(),
                    null,
                    150,
                    z_2.b_2.MESSAGE,
                    false,
                    l6.b_2.class);

    public static final i_2.f_2<q_2, List<l6.b_2>> k =
            i_2.n(
                    q_2.Y(),
                    l6.b_2.A(),
                    null,
                    150,
                    z_2.b_2.MESSAGE,
                    false,
                    l6.b_2.class);

    public static final i_2.f_2<s_2, List<l6.b_2>> l =
            i_2.n(
                    s_2.L(),
                    l6.b_2.A(),
                    null,
                    150,
                    z_2.b_2.MESSAGE,
                    false,
                    l6.b_2.class);

    /**
     * Registers every extension declared here in the given registry.
     */
    public static void a(final s6.g_2 registry) {
        // Every extension declared above must appear here; one left out never reaches the
        // registry. Each add is independent of the others.
        registry.a(a);
        registry.a(b);
        registry.a(c);
        registry.a(d);
        registry.a(e);
        registry.a(f);
        registry.a(g);
        registry.a(h);
        registry.a(i);
        registry.a(j);
        registry.a(k);
        registry.a(l);
    }
}
