package l6;

/**
 * A generated message; only its default instance is held here.
 */
public final class d_2 extends s6.i_2 {

    private static final d_2 a = new d_2();

    private d_2() {
    }

    public static d_2 I() {
        return a;
    }
}
