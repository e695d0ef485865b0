package com.dravator.xinhuasdk.smartrefresh;

/**
 * Which gestures a RecyclerView base offers: NONE neither, TOP pull-down refresh only, BOTTOM
 * load-more only, BOTH both.
 */
public enum RecyclerMode {
    NONE, TOP, BOTTOM, BOTH
}
