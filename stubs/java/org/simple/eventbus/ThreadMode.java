/*
 * Stands in for AndroidEventBus's ThreadMode (no registry serves the library): the thread a
 * subscriber method runs on.
 */
package org.simple.eventbus;

public enum ThreadMode {
    /**
     * The main looper, through a Handler, wherever the event is posted.
     */
    MAIN
}
