/*
 * Stands in for RxErrorHandler's ResponseErrorListener (no registry serves the library): the app's
 * handling of a failed request, given to RxErrorHandler.builder().
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
