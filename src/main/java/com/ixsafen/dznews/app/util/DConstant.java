/*
 * Holds the app's shared constants and extends HConstant, so callers can reach these values and
 * the inherited ones through one class. Most values are string keys under which data is stored or
 * passed, next to fixed values for fonts, the web view's JavaScript bridge and the user agent.
 * Because the values are compile-time constants, changing one changes every lookup that uses it.
 */
package com.ixsafen.dznews.app.util;

import com.dravator.xinhuasdk.base.HConstant;

/**
 * Constant
 */
public class DConstant extends HConstant {

    /** APP内调本地字体 */
    public static final String FONT_PATH_LOCAL = "fonts/FZBYST.ttf";
    /** web端字体格式 */
    public static final String WEB_FONT_MIMETYPE = "application/x-font-ttf";
    /** web端字体编码格式 */
    public static final String WEB_FONT_ENCODING = "utf-8";
    /** JS名称 */
    public static final String WEB_JS_NAME = "jsInterface";

    /**
     * The value starts with a space, which keeps it apart from any text it is joined to.
     */
    public static final String WEB_USER_AGENT = " xyApp";

    /**
     * Keys with the "D_KEY_" prefix in their value sit next to keys whose value equals their name,
     * so two keys must never share a value or their stored data would collide.
     */
    public static final String KEY_FONT_SIZE = "D_KEY_FONT_SIZE";
    public static final String KEY_FONT_SIZE_KEY = "D_KEY_FONT_SIZE_KEY";
    public static final String KEY_IMEI_ID = "D_KEY_IMEI_ID";
    public static final String KEY_PUSH_ID = "D_KEY_PUSH_ID";
    public static final String KEY_LOCATION_INFO = "D_KEY_LOCATION_INFO";

    public static final String KEY_CONTENT_ID = "KEY_CONTENT_ID";
    public static final String KEY_CONTENT_TITLE = "KEY_CONTENT_TITLE";

    public static final String KEY_APP_INIT = "D_KEY_APP_INIT";
    /**
     * A number, not a key string, whose meaning is set by the code that reads it.
     */
    public static final long KEY_LIVE_COMPANY_ID = -1;
    public static final String KEY_USER_HEAD_SIGNATURE = "KEY_USER_HEAD_SIGNATURE";
    public static final String KEY_FIRST_ENTER = "D_KEY_FIRST_ENTER";
    public static final String KEY_SPLASH_DATA = "D_KEY_SPLASH_DATA";
    public static final String KEY_NAVIGATIONS = "D_KEY_NAVIGATIONS";
    public static final String KEY_DEP_DATA = "KEY_DEP_DATA";
    public static final String KEY_DEP_SUB_DATA = "KEY_DEP_SUB_DATA";
    /**
     * This value is in lower case, unlike most other keys, and must be matched exactly.
     */
    public static final String KEY_LIVE_ID = "key_live_id";
    /** 统计新发布的问政数量 */
    public static final String KEY_ADD_DATA_COUNT = "add_question_count";
    /** 直播出来 */
    public static final String KEY_LIVE_URL = "https://stream.example/v200#url_ignore";
    /** H5页面调用登入 */
    public static final String KEY_TO_LOGIN_FROM_H5 = "KEY_TO_LOGIN_FROM_H5";
    /** H5页面手机页面跳转 */
    public static final String KEY_TO_WAP_FROM_H5 = "KEY_TO_WAP_FROM_H5";
}
