/*
 * Stores live-module settings in static fields so any class can read them without an instance.
 * Either init overload sets them, and the getters read them back. The two-argument init leaves the
 * placeholder fields unchanged, so they keep 0 unless set earlier.
 */
package com.dravator.live;

public class NoahLiveConfigure {
    private static String mLiveAddressIp;
    private static long mCompanyId;

    private static int mPlaceHolderBig16_9;
    private static int mPlaceHolderSmall4_3;


    public static void init(String liveAddressIp, long companyId) {
        mLiveAddressIp = liveAddressIp;
        mCompanyId = companyId;
    }

    public static void init(String liveAddressIp, long companyId, int placeHolderBig16_9, int placeHolderSmall4_3) {
        mLiveAddressIp = liveAddressIp;
        mCompanyId = companyId;
        mPlaceHolderBig16_9 = placeHolderBig16_9;
        mPlaceHolderSmall4_3 = placeHolderSmall4_3;
    }

    public static String getLiveAddressIp() {
        return mLiveAddressIp;
    }

    public static long getCompanyId() {
        return mCompanyId;
    }

    public static int getPlaceHolderBig16_9() {

        // 0 is the default value of an int field, so an unset or zero placeholder reads as
        // R.color.lightgray. For example, after init(ip, id) alone, both placeholder getters
        // return the light gray colour.
        return mPlaceHolderBig16_9 == 0 ? R.color.lightgray : mPlaceHolderBig16_9;
    }

    public static int getPlaceHolderSmall4_3() {
        return mPlaceHolderSmall4_3 == 0 ? R.color.lightgray : mPlaceHolderSmall4_3;
    }
}
