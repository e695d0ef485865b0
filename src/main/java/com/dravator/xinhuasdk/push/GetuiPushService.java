package com.dravator.xinhuasdk.push;

import com.igexin.sdk.PushService;

/**
 * The push service class handed to the push SDK at initialisation.
 */
public class GetuiPushService extends PushService {
}
