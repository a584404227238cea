/*
 * Keeps the latest device fix for the native map calls. The constructor gets the location service
 * and starts listening if permission allows; onLocationChanged then overwrites m_location, which
 * the latitude and longitude getters read. canGetLocationNative rechecks permission and providers
 * and retries registration, so a permission granted later starts updates at that point.
 * stopUsingGPSNative unregisters, and a later canGetLocationNative call registers again.
 */
package com.dalsanex.handi.taunton;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

/**
 * Device position from LocationManager. Without a location permission or an enabled provider it
 * reports no location (0,0), and the map falls back to the page's HTML5 geolocation.
 */
class c_GPSTracker implements LocationListener
{
	LocationManager m_locationManager=null;
	/**
	 * Volatile because the listener writes it on the main looper while the getters may read it
	 * from another thread.
	 */
	volatile Location m_location=null;
	/**
	 * True once any provider is registered. It stops p_StartListening from registering twice.
	 */
	boolean m_listening=false;
	/**
	 * Set before the dialog is posted, so a check made right after showSettingsAlertNative already
	 * sees it as showing.
	 */
	volatile boolean m_popupShowing=false;
	public final c_GPSTracker m_GPSTracker_new()
	{
		m_locationManager=(LocationManager)p_Activity().getSystemService(Context.LOCATION_SERVICE);
		p_StartListening();
		return this;
	}
	private static Activity p_Activity()
	{
		return BBAndroidGame.AndroidGame().GetActivity();
	}
	private boolean p_HasPermission()
	{
		Activity t_activity=p_Activity();
		// Either fine or coarse permission is enough.
		return t_activity.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED ||
			t_activity.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED;
	}
	private boolean p_ProviderEnabled(String t_provider)
	{
		// A provider name the manager rejects counts as disabled instead of failing.
		try{
			return m_locationManager.isProviderEnabled(t_provider);
		}catch(IllegalArgumentException e){
			return false;
		}
	}
	/**
	 * Registers for GPS and network updates (delivered on the main looper) and takes the last
	 * known fix as a start.
	 */
	private synchronized void p_StartListening()
	{
		// Without permission this returns quietly; nothing retries until canGetLocationNative is
		// called again.
		if(m_listening || m_locationManager==null || !p_HasPermission()){
			return;
		}
		try{
			String[] t_providers={LocationManager.GPS_PROVIDER,LocationManager.NETWORK_PROVIDER};
			for(String t_provider : t_providers){
				if(p_ProviderEnabled(t_provider)){
					// Updates come at most every 10000 ms or 10 m. They are delivered on the main
					// looper whatever thread registers them.
					m_locationManager.requestLocationUpdates(t_provider,10000,10,this,Looper.getMainLooper());
					m_listening=true;
					Location t_last=m_locationManager.getLastKnownLocation(t_provider);
					// The last known fix only seeds an empty location, so a live fix is never
					// replaced. GPS is checked first, so its cached fix wins over the network one.
					if(t_last!=null && m_location==null){
						m_location=t_last;
					}
				}
			}
		}catch(SecurityException e){
			// If the system refuses the request despite the permission check, listening is marked
			// off so a later call can retry.
			m_listening=false;
		}
	}
	public final boolean canGetLocationNative()
	{
		if(m_locationManager==null || !p_HasPermission()){
			return false;
		}
		// With both providers off, it returns false without registering.
		if(!p_ProviderEnabled(LocationManager.GPS_PROVIDER) && !p_ProviderEnabled(LocationManager.NETWORK_PROVIDER)){
			return false;
		}
		p_StartListening();
		return true;
	}
	public final float getLatitudeNative()
	{
		// Copied to a local so the null check and the read use the same object.
		Location t_location=m_location;
		return t_location!=null ? (float)t_location.getLatitude() : 0.0f;
	}
	public final float getLongitudeNative()
	{
		Location t_location=m_location;
		return t_location!=null ? (float)t_location.getLongitude() : 0.0f;
	}
	/**
	 * True while the settings alert is on screen.
	 */
	public final boolean isGPSpopupEnabledNative()
	{
		return m_popupShowing;
	}
	public final void showSettingsAlertNative()
	{
		m_popupShowing=true;
		final Activity t_activity=p_Activity();
		t_activity.runOnUiThread(new Runnable(){
			@Override public void run(){
				new AlertDialog.Builder(t_activity)
					.setTitle("Location settings")
					.setMessage("Location is not enabled. Do you want to go to the settings menu?")
					.setPositiveButton("Settings",new DialogInterface.OnClickListener(){
						@Override public void onClick(DialogInterface t_dialog,int t_which){
							t_activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
						}
					})
					.setNegativeButton("Cancel",null)
					.setOnDismissListener(new DialogInterface.OnDismissListener(){
						@Override public void onDismiss(DialogInterface t_dialog){
							m_popupShowing=false;
						}
					})
					.show();
			}
		});
	}
	public final synchronized void stopUsingGPSNative()
	{
		if(m_listening){
			// One removeUpdates call drops every provider registered with this listener.
			m_locationManager.removeUpdates(this);
			m_listening=false;
		}
	}
	@Override public void onLocationChanged(Location t_location)
	{
		m_location=t_location;
	}
	@Override public void onStatusChanged(String t_provider,int t_status,Bundle t_extras)
	{
	}
	@Override public void onProviderEnabled(String t_provider)
	{
	}
	@Override public void onProviderDisabled(String t_provider)
	{
	}
}
