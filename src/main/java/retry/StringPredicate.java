/*
 * String test contract whose shared Predicates instance offers two constant predicates that ignore
 * their input and return true or false.
 */
package retry;

public interface StringPredicate {

    boolean test(String toCheck);


    /**
     * As an interface field this is implicitly public static final, so callers reach the
     * predicates through StringPredicate.INSTANCE.
     */
    Predicates INSTANCE = Predicates.INSTANCE;

    final class Predicates {

        static final Predicates INSTANCE = new Predicates();

        /**
         * Method references to the private helpers below; each constant is built once, when
         * Predicates is initialized.
         */
        private static final StringPredicate ALWAYS_TRUE =
                Predicates::alwaysTrue;
        private static final StringPredicate ALWAYS_FALSE =
                Predicates::alwaysFalse;

        private static final boolean alwaysFalse(String str) {
            return false;
        }

        private static final boolean alwaysTrue(String str) {
            return true;
        }

        public final StringPredicate getAlwaysFalse() {
            return ALWAYS_FALSE;
        }

        public final StringPredicate getAlwaysTrue() {
            return ALWAYS_TRUE;
        }

        /**
         * A private constructor keeps INSTANCE as the only Predicates object.
         */
        private Predicates() {
        }
    }

}
