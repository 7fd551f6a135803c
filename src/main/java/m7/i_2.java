package m7;

/**
 * A type-model marker that p_2 takes and returns; it declares no members.
 */
public interface i_2 {}
