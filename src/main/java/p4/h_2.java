package p4;

/**
 * Supplies a value on request.
 */
public interface h_2<T> {
    T a();
}
