package m7;

/**
 * The variance of a type; toString() gives its keyword.
 */
public enum u_2 {

    IN("in"),
    OUT("out"),
    /**
     * INV prints as an empty string, so no keyword appears.
     */
    INV("");

    private final String n;

    u_2(String label) {
        this.n = label;
    }

    @Override
    public String toString() {
        return n;
    }
}
