package m6;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import s6.g_2;

public class b_2Test {

    @Test
    public void registersEveryExtensionUnderItsMessageAndNumber() {
        g_2 registry = new g_2();
        b_2.a(registry);

        assertSame(b_2.a, registry.b(l6.l_2.L(), 151));
        assertSame(b_2.b, registry.b(l6.c_2.z0(), 150));
        assertSame(b_2.c, registry.b(l6.d_2.I(), 150));
        assertSame(b_2.d, registry.b(l6.i_2.b0(), 150));
        assertSame(b_2.e, registry.b(l6.n_2.Z(), 150));
        assertSame(b_2.h, registry.b(l6.n_2.Z(), 151));
        assertSame(b_2.f, registry.b(l6.n_2.Z(), 152));
        assertSame(b_2.g, registry.b(l6.n_2.Z(), 153));
        assertSame(b_2.i, registry.b(l6.g_2.E(), 150));
        assertSame(b_2.j, registry.b(l6.u_2.J(), 150));
        assertSame(b_2.k, registry.b(l6.q_2.Y(), 150));
        assertSame(b_2.l, registry.b(l6.s_2.L(), 150));
    }
}
