package m7;

/**
 * Adds no members, so a t_2 is accepted wherever an n_2 is.
 */
public interface t_2 extends n_2 {}
