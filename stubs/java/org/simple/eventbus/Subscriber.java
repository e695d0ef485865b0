/*
 * Stands in for AndroidEventBus's @Subscriber (no registry serves the library): marks a
 * one-parameter method that EventBus calls with each posted event its parameter type accepts.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    /**
     * Only events posted with this tag reach the method.
     */
    String tag() default EventBus.DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
