package m7;

/**
 * p_2 extends this, so every p_2 must also implement g0.
 */
public interface s_2 {
    boolean g0(k_2 first, k_2 second);
}
