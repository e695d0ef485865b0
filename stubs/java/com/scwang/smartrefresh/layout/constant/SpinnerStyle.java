/*
 * Stands in for SmartRefreshLayout's SpinnerStyle (no registry serves the 1.0.x library): how a
 * header follows the pull. This layout moves the header with the content (Translate).
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
