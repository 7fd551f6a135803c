package m7;

import java.util.ArrayList;

/**
 * List of m_2 elements; the Object overloads only look up m_2 values.
 */
public final class a_2 extends ArrayList<m_2> implements l_2 {
   public a_2(int initialCapacity) {
      super(initialCapacity);
   }

   public int E(m_2 element) {
      return super.lastIndexOf(element);
   }

   public boolean F(m_2 element) {
      return super.remove(element);
   }

   /**
    * The Object overloads return false or -1 for anything that is not an m_2, null included,
    * without calling ArrayList.
    */
   @Override
   public  final boolean contains(Object value) {
      return !((value) instanceof m_2) ? false : this.d((m_2)(value));
   }

   public boolean d(m_2 element) {
      return super.contains(element);
   }

   public int f() {
      return super.size();
   }

   public int g(m_2 element) {
      return super.indexOf(element);
   }

   @Override
   public  final int indexOf(Object value) {
      return !((value) instanceof m_2) ? -1 : this.g((m_2)(value));
   }

   @Override
   public  final int lastIndexOf(Object value) {
      return !((value) instanceof m_2) ? -1 : this.E((m_2)(value));
   }

   @Override
   public  final boolean remove(Object value) {
      return !((value) instanceof m_2) ? false : this.F((m_2)(value));
   }

   /**
    * f calls super.size directly, so size and f never recurse into each other.
    */
   @Override
   public  final int size() {
      return this.f();
   }
}
