/*
 * Stands in for SmartRefreshLayout's RefreshKernel (no registry serves the 1.0.x library): what the
 * layout offers its header.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    /**
     * Paints the area the header uncovers with the given colour (0 for none).
     */
    void requestDrawBackgroundForHeader(int backgroundColor);
}
