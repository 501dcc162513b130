/*
 * Reads the device position once, in the constructor, through the system location service. It
 * first records whether GPS or network is enabled. Then, only with fine-location permission, it
 * takes a stored fix (GPS before network) and asks every enabled provider for one update on the
 * main looper. Both the stored fix and any later update go through onLocationChanged, which
 * overwrites the coordinates, so the getters can return new values some time after construction.
 */
package com.jalsarix.health.meditor.Helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * The device's position from the GPS or network provider. Made on the spot, it reads the last known
 * position (0.0, 0.0 when there is none) and asks each enabled provider for one fresh fix, which
 * updates it and the providers' last known position for the next time.
 */
public class TrackGPS implements LocationListener {

    /**
     * True when either provider is enabled. It is set before the permission check, so it can be
     * true even when no position was ever read.
     */
    private boolean canGetLocation;
    /**
     * Both coordinates start at 0.0 and are written only in onLocationChanged.
     */
    private double latitude;
    private double longitude;

    public TrackGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        canGetLocation = isGPSEnabled || isNetworkEnabled;

        // Without fine-location permission the constructor stops here: no stored fix is read, no
        // update is requested, and the coordinates stay 0.0.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = null;
        // GPS is read first, so its stored fix takes priority over the network one.
        if (isGPSEnabled) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // The single update arrives later on the main thread through onLocationChanged and
            // replaces whatever the stored fix set.
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, Looper.getMainLooper());
        }
        if (isNetworkEnabled) {
            // The network's stored fix is used only when GPS gave none, for example when GPS is
            // disabled or has no stored fix.
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // This request is made even when a GPS fix was found, so the coordinates end as
            // whichever delivered fix arrived last, GPS or network.
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, Looper.getMainLooper());
        }
        // With no stored fix from either provider, the coordinates keep 0.0 until an update is
        // delivered.
        if (location != null) {
            onLocationChanged(location);
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Both values come from the same Location, so latitude and longitude always describe one
        // position.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    /**
     * Status and provider on/off events are ignored, so canGetLocation keeps the value it got at
     * construction.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
