package com.ixsafen.dznews.app;

/**
 * The device's last known location as the app's start saves it (DUtils.setLocationInfo) and
 * InitParam and the local-edition screens read it. A location never taken reads 0/0 with null
 * names.
 */
public class LocationInfo {

    private double Latitude;
    private double Longitude;
    private String Province;
    private String District;
    /**
     * The full address line, e.g. province, city, district and street.
     */
    private String AddrStr;

    public LocationInfo() {
    }

    public LocationInfo(double latitude, double longitude, String province, String district, String addrStr) {
        Latitude = latitude;
        Longitude = longitude;
        Province = province;
        District = district;
        AddrStr = addrStr;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getProvince() {
        return Province;
    }

    public String getDistrict() {
        return District;
    }

    public String getAddrStr() {
        return AddrStr;
    }
}
