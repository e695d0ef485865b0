/*
 * Gathers the app, device, network, screen and start-location values sent when the client starts,
 * all held as strings. Every value is computed once, eagerly, in the constructor from fixed
 * literals, Build fields and helper utilities. The getters and setters then only read or replace
 * single values, so nothing is recomputed after construction.
 */
package com.ixsafen.dznews.mvp.model.entity.config.param;

import android.content.Context;
import android.os.Build;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.tools.PackageUtil;

public class InitParam {

    /**
     * 客户端启动时需要向服务器端发送的参数
     * clientPrison：Android系统是否被ROOT，有传1，无传0；
     * clientStartLongitude/clientStartLatitude/clientStartProvince/clientStartAddress：客户端启动时的定位信息
     */

    private String projectId;
    /**
     * The fields are all strings, even for numeric values such as the screen size or coordinates,
     * so numbers are converted on the way in.
     */
    private String appId;
    private String clientLable;
    private String clientBundleID;
    private String clientType;
    private String appVersion;
    private String clientMarket;
    private String clientOS;
    private String clientModel;
    private String clientNet;
    private String clientToken;
    private String clientDev;
    private String clientPrison;
    private String clientWidth;
    private String clientHeight;
    private String getuiClientId;

    /**
     * These four start as empty strings, but the constructor always overwrites all of them, so
     * after construction they hold whatever the location helper returned.
     */
    private String clientStartLongitude = "";
    private String clientStartLatitude = "";
    private String clientStartProvince = "";
    private String clientStartAddress = "";

    /**
     * Every lookup runs here in turn, so construction needs a usable context, and an exception
     * from any helper call stops the object from being created.
     */
    public InitParam(Context context) {
        // projectId, appId, clientType, clientMarket and clientDev are fixed literals, not read
        // from the device.
        projectId = "5";
        appId = "110112";
        clientLable = DUtils.getIMEI(context);
        clientBundleID = PackageUtil.getPackageName(context);
        clientType = "2";
        appVersion = PackageUtil.getVersionName(context);
        clientMarket = "337";
        clientOS = Build.VERSION.RELEASE;
        clientModel = Build.MODEL;
        // The network type is lower-cased using the default locale before it is stored.
        clientNet = DeviceUtils.getCurrentNetType(context).toLowerCase();
        // clientToken and getuiClientId are filled by the same getClientToken call, so they start
        // with equal values and differ only if a setter later changes one of them.
        clientToken = DUtils.getClientToken(context);
        clientDev = "0";
        // A rooted device is sent as "1", any other result as "0".
        clientPrison = DeviceUtils.isDeviceRooted() ? "1" : "0";
        // Width and height are converted by concatenating with an empty string; for example, 1080
        // becomes "1080".
        clientWidth = DeviceUtils.getScreenWidth(context)+"";
        clientHeight = DeviceUtils.getScreenHeight(context)+"";
        getuiClientId = DUtils.getClientToken(context);
        // getLocationInfo is called once per field, four calls in all. Longitude and latitude are
        // turned into strings by concatenation, while province and address are stored exactly as
        // returned, so these two can be null.
        clientStartLongitude = DUtils.getLocationInfo(context).getLongitude()+"";
        clientStartLatitude = DUtils.getLocationInfo(context).getLatitude()+"";
        clientStartProvince = DUtils.getLocationInfo(context).getProvince();
        clientStartAddress = DUtils.getLocationInfo(context).getAddrStr();
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * Each setter replaces the constructor's value as given, with no validation or formatting.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClientLable() {
        return clientLable;
    }

    public void setClientLable(String clientLable) {
        this.clientLable = clientLable;
    }

    public String getClientBundleID() {
        return clientBundleID;
    }

    public void setClientBundleID(String clientBundleID) {
        this.clientBundleID = clientBundleID;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getClientMarket() {
        return clientMarket;
    }

    public void setClientMarket(String clientMarket) {
        this.clientMarket = clientMarket;
    }

    public String getClientOS() {
        return clientOS;
    }

    public void setClientOS(String clientOS) {
        this.clientOS = clientOS;
    }

    public String getClientModel() {
        return clientModel;
    }

    public void setClientModel(String clientModel) {
        this.clientModel = clientModel;
    }

    public String getClientNet() {
        return clientNet;
    }

    public void setClientNet(String clientNet) {
        this.clientNet = clientNet;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public String getClientDev() {
        return clientDev;
    }

    public void setClientDev(String clientDev) {
        this.clientDev = clientDev;
    }

    public String getClientPrison() {
        return clientPrison;
    }

    public void setClientPrison(String clientPrison) {
        this.clientPrison = clientPrison;
    }

    public String getClientWidth() {
        return clientWidth;
    }

    public void setClientWidth(String clientWidth) {
        this.clientWidth = clientWidth;
    }

    public String getClientHeight() {
        return clientHeight;
    }

    public void setClientHeight(String clientHeight) {
        this.clientHeight = clientHeight;
    }

    public String getClientStartLongitude() {
        return clientStartLongitude;
    }

    public void setClientStartLongitude(String clientStartLongitude) {
        this.clientStartLongitude = clientStartLongitude;
    }

    public String getClientStartLatitude() {
        return clientStartLatitude;
    }

    public void setClientStartLatitude(String clientStartLatitude) {
        this.clientStartLatitude = clientStartLatitude;
    }

    public String getClientStartProvince() {
        return clientStartProvince;
    }

    public void setClientStartProvince(String clientStartProvince) {
        this.clientStartProvince = clientStartProvince;
    }

    public String getClientStartAddress() {
        return clientStartAddress;
    }

    public void setClientStartAddress(String clientStartAddress) {
        this.clientStartAddress = clientStartAddress;
    }

    public String getGetuiClientId() {
        return getuiClientId;
    }

    public void setGetuiClientId(String getuiClientId) {
        this.getuiClientId = getuiClientId;
    }
}
