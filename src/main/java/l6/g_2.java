package l6;

/**
 * A generated message; only its default instance is held here.
 */
public final class g_2 extends s6.i_2 {

    private static final g_2 a = new g_2();

    private g_2() {
    }

    public static g_2 E() {
        return a;
    }
}
