/*
 * Builds annotation instances at run time as proxies over an annotation interface, backed by a map
 * from member name to value. a reads the interface's members, makes them accessible and prepares
 * lazy toString text and hash for the proxy's handler. i answers one call: it handles equals,
 * annotationType, toString and hashCode itself and looks every other no-argument call up in the
 * map.
 */
package m5;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Makes annotation instances from member values and answers their calls by the contract of
 * {@link java.lang.annotation.Annotation}.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * Makes an instance of the annotation interface whose members return the values in the map,
     * keyed by member name.
     */
    public static <T> T a(final Class<T> annotationType, final Map<String, Object> values) {
        // Only the interface's own members come back, not the Object methods, and in no fixed
        // order, which is the order toString lists them in.
        final List<Method> members = Arrays.asList(annotationType.getDeclaredMethods());
        for (final Method member : members) {
            // Lets sameAnnotation invoke these methods on another instance even when the
            // annotation interface is not public.
            member.setAccessible(true);
        }
        // Each lazy computes once, on the first toString or hashCode call, and reuses the result
        // after that.
        final Lazy<String> text =
                LazyKt.lazy(() -> annotationText(annotationType, values, members));
        final Lazy<Integer> hash = LazyKt.lazy(() -> annotationHash(values));
        final Object instance = Proxy.newProxyInstance(annotationType.getClassLoader(),
                new Class<?>[] {annotationType},
                new b_2(annotationType, values, text, hash, members));
        return annotationType.cast(instance);
    }

    /**
     * Answers a call to an instance made by a: text and hash give its toString and hashCode, and
     * members are the annotation interface's member methods.
     */
    static Object i(final Class annotationType, final Map values, final Lazy text, final Lazy hash,
                    final List members, final Object proxy, final Method method,
                    final Object[] args) {
        final String name = method.getName();
        // equals is the only one-argument call answered; its argument may be null.
        if (method.getParameterCount() == 1 && name.equals("equals")) {
            return sameAnnotation(annotationType, values, members, args[0]);
        }
        if (method.getParameterCount() == 0) {
            if (name.equals("annotationType")) {
                return annotationType;
            }
            if (name.equals("toString")) {
                return text.getValue();
            }
            if (name.equals("hashCode")) {
                return hash.getValue();
            }
            // A member absent from the map reaches the exception, so a missing value fails only
            // when that member is called; the map's own object is returned, arrays included.
            if (values.containsKey(name)) {
                return values.get(name);
            }
        }
        throw new IllegalStateException("No value for " + method + " in "
                + annotationType.getName());
    }

    /**
     * Java's text of an annotation: @name(member=value, ...), arrays in braces.
     */
    private static String annotationText(final Class<?> type, final Map<String, Object> values,
                                         final List<Method> members) {
        final StringJoiner text = new StringJoiner(", ", "@" + type.getName() + "(", ")");
        for (final Method member : members) {
            final Object value = values.get(member.getName());
            // Arrays are rebuilt element by element, so int[]{1, 2} shows as {1, 2}, because an
            // array's own toString shows only type and identity; a missing value shows as null.
            String shown = String.valueOf(value);
            if (value != null && value.getClass().isArray()) {
                final StringJoiner items = new StringJoiner(", ", "{", "}");
                for (int index = 0; index < Array.getLength(value); index++) {
                    items.add(String.valueOf(Array.get(value, index)));
                }
                shown = items.toString();
            }
            text.add(member.getName() + "=" + shown);
        }
        return text.toString();
    }

    /**
     * The sum over members of 127 times the name's hash XOR the value's hash, arrays by content.
     */
    private static int annotationHash(final Map<String, Object> values) {
        int hash = 0;
        for (final Map.Entry<String, Object> entry : values.entrySet()) {
            // deepHashCode of a one-element array is 31 plus that element's content hash
            final int valueHash = Arrays.deepHashCode(new Object[] {entry.getValue()}) - 31;
            // Runs over map entries rather than members; overflow wraps, and entry order does not
            // change the sum.
            hash += (127 * entry.getKey().hashCode()) ^ valueHash;
        }
        return hash;
    }

    /**
     * True when other is an instance of the annotation type whose every member returns an equal
     * value, arrays by content.
     */
    private static boolean sameAnnotation(final Class<?> type, final Map<?, ?> values,
                                          final List<?> members, final Object other) {
        // False for null and for any other type, such as a String.
        if (!type.isInstance(other)) {
            return false;
        }
        try {
            for (final Object member : members) {
                final Method method = (Method) member;
                // The other side is read through its own member method, so an annotation read by
                // reflection can equal a made one.
                if (!Objects.deepEquals(values.get(method.getName()), method.invoke(other))) {
                    return false;
                }
            }
        } catch (IllegalAccessException | InvocationTargetException ex) {
            // A member that cannot be invoked, or that throws on the other instance, makes the
            // pair unequal.
            return false;
        }
        return true;
    }
}
