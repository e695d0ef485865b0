/*
 * Stands in for AndroidEventBus's ThreadMode (no registry serves the library): the thread a
 * subscriber method runs on.
 */
package org.simple.eventbus;

public enum ThreadMode {
    /**
     * The main looper: at once when posted from the main thread, else through a Handler.
     */
    MAIN
}
