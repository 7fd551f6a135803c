package l6;

/**
 * A generated message; only its default instance is held here.
 */
public final class c_2 extends s6.i_2 {

    private static final c_2 a = new c_2();

    private c_2() {
    }

    public static c_2 z0() {
        return a;
    }
}
