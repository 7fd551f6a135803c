/*
 * Lets an ArrayList of TypeArgumentMarker be used as a TypeArgumentListMarker. Each Object
 * overload checks the type and passes the cast value to a typed helper, which calls the ArrayList
 * method: d for contains, g for indexOf, E for lastIndexOf and F for remove. size() goes through
 * f.
 */
package m7;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

/**
 * List of TypeArgumentMarker elements; the Object overloads only look up TypeArgumentMarker
 * values.
 */
public final class a_2 extends ArrayList<TypeArgumentMarker> implements TypeArgumentListMarker {
   public a_2(int initialCapacity) {
      super(initialCapacity);
   }

   public int E(TypeArgumentMarker element) {
      return super.lastIndexOf(element);
   }

   public boolean F(TypeArgumentMarker element) {
      return super.remove(element);
   }

   /**
    * The Object overloads return false or -1 for anything that is not a TypeArgumentMarker, null
    * included, without calling ArrayList.
    */
   @Override
   public  final boolean contains(Object value) {
      return !((value) instanceof TypeArgumentMarker) ? false : this.d((TypeArgumentMarker)(value));
   }

   public boolean d(TypeArgumentMarker element) {
      return super.contains(element);
   }

   /**
    * Must call super.size() rather than size(), since size() delegates here and the two would
    * otherwise recurse without end.
    */
   public int f() {
      return super.size();
   }

   public int g(TypeArgumentMarker element) {
      return super.indexOf(element);
   }

   @Override
   public  final int indexOf(Object value) {
      return !((value) instanceof TypeArgumentMarker) ? -1 : this.g((TypeArgumentMarker)(value));
   }

   @Override
   public  final int lastIndexOf(Object value) {
      return !((value) instanceof TypeArgumentMarker) ? -1 : this.E((TypeArgumentMarker)(value));
   }

   @Override
   public  final boolean remove(Object value) {
      // Only remove(Object) is guarded; remove(int) is inherited unchanged and still removes by
      // index.
      return !((value) instanceof TypeArgumentMarker) ? false : this.F((TypeArgumentMarker)(value));
   }

   @Override
   public  final int size() {
      return this.f();
   }
}
