package m7;

import i7.f1_2;

import java.util.Collection;
import java.util.List;

/**
 * Queries and tests over the m7 types. Because p_2 extends s_2, an implementation must also
 * provide g0. Several methods share a name apart from a trailing 0; the parameter types are what
 * distinguish them.
 */
public interface p_2 extends s_2 {
   l_2 A(k_2 value);

   m_2 A0(c_2 value);

   u_2 B(o_2 value);

   k_2 B0(e_2 value);

   int C(i_2 value);

   boolean C0(i_2 value);

   boolean D(n_2 value);

   int E(l_2 value);

   int E0(n_2 value);

   i_2 F(i_2 value);

   k_2 F0(i_2 value);

   j_2 G(g_2 value);

   boolean H(k_2 value);

   /**
    * The wildcard lets callers pass a list of any subtype of i_2, such as List<m_2> if m_2 is one.
    */
   i_2 J(List<? extends i_2> values);

   k_2 L(k_2 value);

   boolean M(n_2 value);

   n_2 N(i_2 value);

   boolean Q(i_2 value);

   o_2 R(t_2 value);

   Collection<i_2> T(k_2 value);

   boolean U(i_2 value);

   boolean V(k_2 value);

   g_2 X(i_2 value);

   m_2 Y(l_2 value, int index);

   boolean Z(d_2 value);

   k_2 a(g_2 value);

   boolean a0(i_2 value);

   boolean b(k_2 value);

   boolean b0(i_2 value);

   k_2 c(i_2 value);

   boolean c0(k_2 value);

   n_2 d(k_2 value);

   k_2 e(k_2 value, boolean flag);

   k_2 e0(k_2 value, b_2 other);

   k_2 f(g_2 value);

   boolean f0(k_2 value);

   d_2 g(k_2 value);

   boolean h(i_2 value);

   boolean h0(m_2 value);

   e_2 i(k_2 value);

   boolean i0(n_2 value);

   List<i_2> j(o_2 value);

   List<k_2> j0(k_2 value, n_2 other);

   f1_2.c_2 k(k_2 value);

   i_2 k0(m_2 value);

   boolean l(n_2 first, n_2 second);

   boolean l0(n_2 value);

   i_2 m(d_2 value);

   f_2 m0(g_2 value);

   b_2 n(d_2 value);

   boolean n0(d_2 value);

   boolean o(i_2 value);

   Collection<i_2> o0(n_2 value);

   boolean p(n_2 value);

   boolean q(i_2 value);

   boolean q0(n_2 value);

   c_2 r(d_2 value);

   k_2 r0(i_2 value);

   o_2 s(n_2 value);

   m_2 s0(k_2 value, int index);

   boolean t(k_2 value);

   List<m_2> t0(i_2 value);

   m_2 u(i_2 value, int index);

   List<o_2> u0(n_2 value);

   o_2 v(n_2 value, int index);

   boolean v0(n_2 value);

   boolean w(o_2 value, n_2 other);

   u_2 w0(m_2 value);

   i_2 x(i_2 value, boolean flag);

   boolean x0(k_2 value);

   boolean y0(i_2 value);

   boolean z(i_2 value);

   m_2 z0(i_2 value);
}
