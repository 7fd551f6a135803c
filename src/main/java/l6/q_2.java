package l6;

/**
 * A generated message; only its default instance is held here.
 */
public final class q_2 extends s6.i_2 {

    private static final q_2 a = new q_2();

    private q_2() {
    }

    public static q_2 Y() {
        return a;
    }
}
