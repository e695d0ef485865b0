package com.dravator.xinhuasdk.base;

/**
 * Constants holder that the app's own constants extend.
 */
public class HConstant {
}
