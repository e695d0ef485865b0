package com.ixsafen.dznews.event;

/**
 * desc: 通知更换应用
 */

public class NotifiChangeApp {
}
