package l6;

/**
 * A generated message; only its default instance is held here.
 */
public final class s_2 extends s6.i_2 {

    private static final s_2 a = new s_2();

    private s_2() {
    }

    public static s_2 L() {
        return a;
    }
}
