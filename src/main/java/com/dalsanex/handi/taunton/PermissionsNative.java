package com.dalsanex.handi.taunton;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Permission flags are the ten bits of bb_functions3 (1..512). The bits follow Android's nine
 * runtime permission groups in this order: storage, camera,
 * microphone, location, contacts, calendar, phone, SMS, body sensors. A bit with no Android
 * permission (512 and above) counts as granted.
 */
class PermissionsNative {

	static final String[][] FLAG_PERMISSIONS = {
		{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
		{Manifest.permission.CAMERA},
		{Manifest.permission.RECORD_AUDIO},
		{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
		{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
		{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
		{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE},
		{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS},
		{Manifest.permission.BODY_SENSORS}
	};

	static int nextRequestCode = 0;

	// request code -> {request id, requested flags}
	final HashMap<Integer, Object[]> pending = new HashMap<Integer, Object[]>();

	static ArrayList<String> permissionsFor(int flags) {
		ArrayList<String> permissions = new ArrayList<String>();
		for (int bit = 0; bit < FLAG_PERMISSIONS.length; bit++) {
			if ((flags & (1 << bit)) != 0) {
				for (String permission : FLAG_PERMISSIONS[bit]) {
					permissions.add(permission);
				}
			}
		}
		return permissions;
	}

	/**
	 * Registers for the activity's permission results; only results of this object's requests
	 * are taken.
	 */
	void initNative() {
		final PermissionsNative self = this;
		BBAndroidGame.AndroidGame().AddActivityDelegate(new BBAndroidGame.ActivityDelegate() {
			public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
				Object[] request = self.pending.remove(requestCode);
				if (request != null) {
					self.deliver((String)request[0], (Integer)request[1], permissions, grantResults);
				}
			}
		});
	}

	boolean grantedNative(int flags) {
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		for (String permission : permissionsFor(flags)) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Asks for every Android permission of flags. The answer reaches onResultNative on the main
	 * thread, later, even when nothing needs asking.
	 */
	void requestNative(final String requestId, final int flags) {
		ArrayList<String> permissions = permissionsFor(flags);
		if (permissions.isEmpty()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					deliver(requestId, flags, new String[0], new int[0]);
				}
			});
			return;
		}
		int requestCode = 0x7100 + (nextRequestCode++ & 0xff);
		pending.put(requestCode, new Object[] {requestId, flags});
		ActivityCompat.requestPermissions(BBAndroidGame.AndroidGame().GetActivity(), permissions.toArray(new String[0]), requestCode);
	}

	/**
	 * Reports the granted subset of flags: a bit is granted when each of its permissions was
	 * granted in this answer, or, if not in the answer, is granted already.
	 */
	void deliver(String requestId, int flags, String[] permissions, int[] grantResults) {
		HashMap<String, Boolean> answers = new HashMap<String, Boolean>();
		for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
			answers.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
		}
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		int granted = 0;
		for (int bit = 0; bit < 31; bit++) {
			int flag = 1 << bit;
			if ((flags & flag) == 0) {
				continue;
			}
			boolean ok = true;
			for (String permission : permissionsFor(flag)) {
				Boolean answer = answers.get(permission);
				if (answer == null ? ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED : !answer) {
					ok = false;
				}
			}
			if (ok) {
				granted |= flag;
			}
		}
		onResultNative(requestId, granted, flags);
	}

	/**
	 * resultId is the request id, grantedFlags the granted part of flags, flags the requested
	 * flags. Overridden by c_Permissions.
	 */
	public void onResultNative(String resultId, int grantedFlags, int flags) {
	}
}
