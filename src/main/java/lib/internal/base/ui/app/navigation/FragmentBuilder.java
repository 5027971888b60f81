/*
 * Creates fragments by reflection from a class, passing along an optional argument Bundle.
 */
package lib.internal.base.ui.app.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Creates fragments of a class with their arguments.
 */
public class FragmentBuilder {
    public static <T extends Fragment> Builder of(Class<T> fragmentClass) {
        return new Builder(fragmentClass);
    }

    /** The fragment class and the arguments it gets. */
    public static class Builder {
        private final Class<? extends Fragment> fragmentClass;
        /**
         * Null until setArguments; the fragment then gets no arguments.
         */
        private Bundle arguments;

        Builder(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public Builder setArguments(Bundle arguments) {
            this.arguments = arguments;
            return this;
        }

        /**
         * A new fragment made with the class's public no-argument constructor, with a copy of the
         * arguments when some were set.
         */
        public Fragment build() {
            try {
                // newInstance needs an accessible no-argument constructor; an abstract class, a
                // missing constructor or a constructor that throws all end in the
                // IllegalStateException below.
                Fragment fragment = fragmentClass.newInstance();
                if (arguments != null) {
                    // A copy, so later changes to the caller's bundle do not reach the fragment.
                    fragment.setArguments(new Bundle(arguments));
                }
                return fragment;
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + fragmentClass.getName(), e);
            }
        }
    }
}
