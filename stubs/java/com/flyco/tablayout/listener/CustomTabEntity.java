// Replacement for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout), which no registry here serves.
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

/**
 * One tab of a {@link com.flyco.tablayout.CommonTabLayout}: its title and its two icons.
 */
public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
