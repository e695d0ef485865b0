// Replacement for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout), which no registry here serves.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was tapped and is now selected. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
