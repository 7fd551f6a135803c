package i7;

/**
 * Holds c_2, the type that m7.p_2.k returns; neither declares members.
 */
public final class f1_2 {

    private f1_2() {}

    public interface c_2 {}
}
