package l6;

/**
 * A generated message; only its default instance and the nested c_2 are held here.
 */
public final class b_2 extends s6.i_2 {

    private static final b_2 a = new b_2();

    private b_2() {
    }

    public static b_2 A() {
        return a;
    }

    public static final class b_3 {

        private b_3() {
        }

        /**
         * A generated message nested in b_3; only its default instance is held here.
         */
        public static final class c_2 extends s6.i_2 {

            private static final c_2 a = new c_2();

            private c_2() {
            }

            public static c_2 M() {
                return a;
            }
        }
    }
}
