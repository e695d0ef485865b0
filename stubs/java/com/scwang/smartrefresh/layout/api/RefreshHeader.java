/*
 * Stands in for SmartRefreshLayout's RefreshHeader (no registry serves the 1.0.x library): a header
 * view placed in the refresh layout above its content, told of each pull and state change.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {

    @NonNull
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /**
     * Called once the layout knows the header's height.
     */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /**
     * While the user pulls: percent is offset / height.
     */
    void onPulling(float percent, int offset, int height, int extendHeight);

    /**
     * While the header moves back or open by itself.
     */
    void onReleasing(float percent, int offset, int height, int extendHeight);

    /**
     * The user let go past the header's height; a refresh follows.
     */
    void onReleased(RefreshLayout refreshLayout, int height, int extendHeight);

    /**
     * The refresh starts.
     */
    void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight);

    /**
     * The refresh is over; returns how many milliseconds the header stays open before closing.
     */
    int onFinish(RefreshLayout layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                        @NonNull RefreshState newState);
}
