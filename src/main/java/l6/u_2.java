package l6;

/**
 * A generated message; only its default instance is held here.
 */
public final class u_2 extends s6.i_2 {

    private static final u_2 a = new u_2();

    private u_2() {
    }

    public static u_2 J() {
        return a;
    }
}
