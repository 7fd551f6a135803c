package s6;

/**
 * Wire-format types.
 */
public final class z_2 {

    private z_2() {
    }

    /**
     * The type of a field.
     */
    public enum b_2 {
        INT32,
        MESSAGE
    }
}
