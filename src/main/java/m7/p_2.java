/*
 * Declares only abstract methods, each taking one or two Kotlin type-model markers. They return a
 * boolean test result, an int, another marker, a u_2, a CaptureStatus (n), a
 * TypeCheckerState.SupertypesPolicy (k), or a list or collection of markers. Some also take an int
 * index (s0, u, v, Y), a boolean flag (e, x) or a CaptureStatus (e0), and l, w and j0 take two
 * markers. The interface defines no state or default bodies, so each implementation decides its
 * own null handling and valid index range.
 */
package m7;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RawTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

/**
 * Queries and tests over the type-model markers. Because p_2 extends s_2, an implementation must
 * also provide g0. Several methods share a name apart from a trailing 0; the parameter types are
 * what distinguish them.
 */
public interface p_2 extends s_2 {
   TypeArgumentListMarker A(SimpleTypeMarker value);

   TypeArgumentMarker A0(CapturedTypeConstructorMarker value);

   /**
    * Returns a u_2, so results are limited to its constants IN, OUT and INV; w0 returns the same
    * enum for a TypeArgumentMarker.
    */
   u_2 B(TypeParameterMarker value);

   SimpleTypeMarker B0(DefinitelyNotNullTypeMarker value);

   int C(KotlinTypeMarker value);

   boolean C0(KotlinTypeMarker value);

   boolean D(TypeConstructorMarker value);

   /**
    * E and Y both take a TypeArgumentListMarker; the interface states no range for Y's index, so
    * callers must rely on the implementation.
    */
   int E(TypeArgumentListMarker value);

   int E0(TypeConstructorMarker value);

   KotlinTypeMarker F(KotlinTypeMarker value);

   SimpleTypeMarker F0(KotlinTypeMarker value);

   DynamicTypeMarker G(FlexibleTypeMarker value);

   boolean H(SimpleTypeMarker value);

   /**
    * The wildcard lets callers pass a list of any subtype of KotlinTypeMarker, such as a
    * List<SimpleTypeMarker>.
    */
   KotlinTypeMarker J(List<? extends KotlinTypeMarker> values);

   SimpleTypeMarker L(SimpleTypeMarker value);

   boolean M(TypeConstructorMarker value);

   TypeConstructorMarker N(KotlinTypeMarker value);

   boolean Q(KotlinTypeMarker value);

   /**
    * R is the only method taking a t_2. Since t_2 extends TypeConstructorMarker, the same object
    * can also be passed to every TypeConstructorMarker overload.
    */
   TypeParameterMarker R(t_2 value);

   Collection<KotlinTypeMarker> T(SimpleTypeMarker value);

   boolean U(KotlinTypeMarker value);

   boolean V(SimpleTypeMarker value);

   FlexibleTypeMarker X(KotlinTypeMarker value);

   TypeArgumentMarker Y(TypeArgumentListMarker value, int index);

   boolean Z(CapturedTypeMarker value);

   SimpleTypeMarker a(FlexibleTypeMarker value);

   boolean a0(KotlinTypeMarker value);

   boolean b(SimpleTypeMarker value);

   boolean b0(KotlinTypeMarker value);

   SimpleTypeMarker c(KotlinTypeMarker value);

   boolean c0(SimpleTypeMarker value);

   TypeConstructorMarker d(SimpleTypeMarker value);

   SimpleTypeMarker e(SimpleTypeMarker value, boolean flag);

   SimpleTypeMarker e0(SimpleTypeMarker value, CaptureStatus other);

   SimpleTypeMarker f(FlexibleTypeMarker value);

   boolean f0(SimpleTypeMarker value);

   CapturedTypeMarker g(SimpleTypeMarker value);

   boolean h(KotlinTypeMarker value);

   boolean h0(TypeArgumentMarker value);

   DefinitelyNotNullTypeMarker i(SimpleTypeMarker value);

   boolean i0(TypeConstructorMarker value);

   List<KotlinTypeMarker> j(TypeParameterMarker value);

   List<SimpleTypeMarker> j0(SimpleTypeMarker value, TypeConstructorMarker other);

   TypeCheckerState.SupertypesPolicy k(SimpleTypeMarker value);

   KotlinTypeMarker k0(TypeArgumentMarker value);

   /**
    * l takes its two constructors in a fixed order, and nothing here requires l(a, b) to equal
    * l(b, a).
    */
   boolean l(TypeConstructorMarker first, TypeConstructorMarker second);

   boolean l0(TypeConstructorMarker value);

   KotlinTypeMarker m(CapturedTypeMarker value);

   RawTypeMarker m0(FlexibleTypeMarker value);

   CaptureStatus n(CapturedTypeMarker value);

   boolean n0(CapturedTypeMarker value);

   boolean o(KotlinTypeMarker value);

   Collection<KotlinTypeMarker> o0(TypeConstructorMarker value);

   boolean p(TypeConstructorMarker value);

   boolean q(KotlinTypeMarker value);

   boolean q0(TypeConstructorMarker value);

   CapturedTypeConstructorMarker r(CapturedTypeMarker value);

   SimpleTypeMarker r0(KotlinTypeMarker value);

   TypeParameterMarker s(TypeConstructorMarker value);

   TypeArgumentMarker s0(SimpleTypeMarker value, int index);

   boolean t(SimpleTypeMarker value);

   /**
    * t0 returns a List<TypeArgumentMarker>, while A returns a TypeArgumentListMarker; a_2 is a
    * class that is both.
    */
   List<TypeArgumentMarker> t0(KotlinTypeMarker value);

   TypeArgumentMarker u(KotlinTypeMarker value, int index);

   List<TypeParameterMarker> u0(TypeConstructorMarker value);

   TypeParameterMarker v(TypeConstructorMarker value, int index);

   boolean v0(TypeConstructorMarker value);

   boolean w(TypeParameterMarker value, TypeConstructorMarker other);

   u_2 w0(TypeArgumentMarker value);

   KotlinTypeMarker x(KotlinTypeMarker value, boolean flag);

   boolean x0(SimpleTypeMarker value);

   boolean y0(KotlinTypeMarker value);

   boolean z(KotlinTypeMarker value);

   TypeArgumentMarker z0(KotlinTypeMarker value);
}
