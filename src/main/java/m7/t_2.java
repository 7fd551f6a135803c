package m7;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

/**
 * Adds no members, so a t_2 is accepted wherever a TypeConstructorMarker is.
 */
public interface t_2 extends TypeConstructorMarker {}
