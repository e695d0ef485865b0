/*
 * Stands in for the desugar tool's ThrowableExtension (a runtime class the Android build injects,
 * in no registry): the desugared form of Throwable.printStackTrace().
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }
}
