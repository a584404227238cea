/*
 * Static bridge that forwards error reports, user id, age, gender and event calls to FlurryAgent.
 * Event parameters arrive as a flat array of alternating keys and values and are packed into a map
 * before they are sent. The two-argument parameter overload delegates with timed set to false. An
 * event started with timed set to true is closed through endTimedEventNative.
 */
package com.dalsanex.handi.taunton;

import com.flurry.android.Constants;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

class FlurryNative
{
	public static void logErrorNative(String errorId,String message,String errorClass) {
		FlurryAgent.onError(errorId,message,errorClass);
	}

	public static void setUserIdNative(String userId) {
		FlurryAgent.setUserId(userId);
	}

	public static void setAgeNative(int age) {
		FlurryAgent.setAge(age);
	}

	public static void setGenderNative(String gender) {
		// Matching ignores case; anything other than m, male, f or female is sent as unknown.
		String t = gender.toLowerCase();
		if (t.equals("m") || t.equals("male")) {
			FlurryAgent.setGender(Constants.MALE);
		} else if (t.equals("f") || t.equals("female")) {
			FlurryAgent.setGender(Constants.FEMALE);
		} else {
			FlurryAgent.setGender(Constants.UNKNOWN);
		}
	}

	public static void logEventNative(String eventName) {
		FlurryAgent.logEvent(eventName);

	}

	public static void logEventNative(String eventName,String[] parameters) {
		logEventNative(eventName,parameters,false);
	}

	public static void logEventNative(String eventName,boolean timed) {
		FlurryAgent.logEvent(eventName,timed);
	}

	public static void logEventNative(String eventName,String[] parameters,boolean timed) {
		int ii;
		Map<String,String> map=new HashMap<String,String>();

		// The array length must be even, because each key's value is read at ii+1. For example,
		// {"level","3","mode","hard"} maps level to 3 and mode to hard, and a repeated key keeps
		// its last value.
		for(ii=0;ii<parameters.length;ii+=2){
			map.put(parameters[ii],parameters[ii+1]);
		}

		FlurryAgent.logEvent(eventName,map,timed);
	}

	public static void endTimedEventNative(String eventName) {
		FlurryAgent.endTimedEvent(eventName);
	}

	public static void endTimedEventNative(String eventName,String[] parameters) {
		int ii;
		Map<String,String> map=new HashMap<String,String>();

		// Uses the same pairing rule as logEventNative, so an odd length fails on the last key.
		for(ii=0;ii<parameters.length;ii+=2){
			map.put(parameters[ii],parameters[ii+1]);
		}

		FlurryAgent.endTimedEvent(eventName,map);
	}

	public static boolean isActiveNative() {
		return FlurryAgent.isSessionActive();
	}


}
