package l6;

/**
 * A generated message; only its default instance is held here.
 */
public final class i_2 extends s6.i_2 {

    private static final i_2 a = new i_2();

    private i_2() {
    }

    public static i_2 b0() {
        return a;
    }
}
