package l6;

/**
 * A generated message; only its default instance is held here.
 */
public final class n_2 extends s6.i_2 {

    private static final n_2 a = new n_2();

    private n_2() {
    }

    public static n_2 Z() {
        return a;
    }
}
