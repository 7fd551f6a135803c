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
     * order a to e, followed by proxy, method and args.
     */
    private final Class a;
    private final Map b;
    private final Lazy c;
    private final Lazy d;
    private final List e;

    public b_2(final Class interfaceType, final Map cache, final Lazy primaryHandler,
               final Lazy fallbackHandler, final List interceptors) {
        super();

        this.a = interfaceType;
        this.b = cache;
        this.c = primaryHandler;
        this.d = fallbackHandler;
        this.e = interceptors;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) {
        return c_2.i(this.a, this.b, this.c,
                                    this.d, this.e, proxy, method, args);
    }
}
