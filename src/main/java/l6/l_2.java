package l6;

/**
 * A generated message; only its default instance is held here.
 */
public final class l_2 extends s6.i_2 {

    private static final l_2 a = new l_2();

    private l_2() {
    }

    public static l_2 L() {
        return a;
    }
}
