package com.ixsafen.dznews.app;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.base.delegate.AppLifecycles;
import com.dravator.xinhuasdk.http.GlobalHttpHandler;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.config.AppLifecyclesImpl;
import com.ixsafen.dznews.app.config.GlobalHttpHandlerImpl;
import com.ixsafen.dznews.app.util.DZToastUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import timber.log.Timber;

/**
 * The app's Application: hands the framework the backend's address, the global HTTP headers
 * (GlobalHttpHandlerImpl) and the app's lifecycles, shows failed requests, and takes the device's
 * location for the next init.
 */
public class EDApp extends HBaseApplication {

    private static EDApp sInstance;

    public static EDApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    @Override
    protected String getBaseUrl() {
        return getString(R.string.base_url);
    }

    @Override
    protected GlobalHttpHandler getGlobalHttpHandler() {
        return new GlobalHttpHandlerImpl(this);
    }

    /**
     * A request that could not reach the server says the network is not available; any other
     * failure (an HTTP error, a reply that does not parse) says network error.
     */
    @Override
    protected ResponseErrorListener getResponseErrorListener() {
        return (context, t) -> {
            Timber.w(t, "Request failed");
            DZToastUtil.showShort(t instanceof IOException ? R.string.network_not_geili : R.string.net_error);
        };
    }

    @Override
    protected List<AppLifecycles> getAppLifecycles() {
        return Collections.<AppLifecycles>singletonList(new AppLifecyclesImpl());
    }

    /**
     * Takes the device's location (the newest last known fix, else one update from the best
     * enabled provider) and saves it where DUtils.getLocationInfo reads it, so that the next init
     * sends it. Needs a location permission, which the caller asks for; without it nothing happens.
     */
    public void startLbsLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            Location newest = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            if (newest != null) {
                saveLocation(newest);
                return;
            }
            String provider = locationManager.getBestProvider(new Criteria(), true);
            if (provider != null) {
                locationManager.requestSingleUpdate(provider, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        saveLocation(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                }, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Timber.w(e, "Location refused");
        }
    }

    /**
     * Saves the coordinates at once, then the province, district and address line that the
     * geocoder gives for them (off the main thread: it may ask a server).
     */
    private void saveLocation(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        DUtils.setLocationInfo(this, new LocationInfo(latitude, longitude, null, null, null));
        if (!Geocoder.isPresent()) {
            return;
        }
        Observable.fromCallable(() -> {
            List<Address> addresses = new Geocoder(this).getFromLocation(latitude, longitude, 1);
            return addresses == null ? Collections.<Address>emptyList() : addresses;
        })
                .subscribeOn(Schedulers.io())
                .subscribe(addresses -> {
                    if (addresses.isEmpty()) {
                        return;
                    }
                    Address address = addresses.get(0);
                    String district = address.getSubLocality() != null ? address.getSubLocality() : address.getSubAdminArea();
                    String addressLine = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                    DUtils.setLocationInfo(this, new LocationInfo(latitude, longitude, address.getAdminArea(), district, addressLine));
                }, e -> Timber.w(e, "No address for the location"));
    }
}
