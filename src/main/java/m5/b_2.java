package m5;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * Forwards every proxied call, together with the captured state, to {@code c_2.i}.
 */
class b_2 implements InvocationHandler {

    /**
     * These fields hold the constructor arguments unchanged. invoke passes them to c_2.i in field
     * order, followed by proxy, method and args.
     */
    private final Class annotationType;
    private final Map values;
    private final Lazy text;
    private final Lazy hash;
    private final List members;

    public b_2(final Class annotationType, final Map values, final Lazy text,
               final Lazy hash, final List members) {
        super();

        this.annotationType = annotationType;
        this.values = values;
        this.text = text;
        this.hash = hash;
        this.members = members;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) {
        return c_2.i(this.annotationType, this.values, this.text,
                                    this.hash, this.members, proxy, method, args);
    }
}
