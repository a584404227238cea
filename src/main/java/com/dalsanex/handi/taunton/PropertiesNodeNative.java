package com.dalsanex.handi.taunton;

/**
 * Native base of c_PropertiesNode. The scalar property classes override the getters; nodes
 * without a value of that kind (lists, objects, property sets) report false/0/0/""/null.
 */
class PropertiesNodeNative {
	public boolean GetBoolValue() {
		return false;
	}
	public int GetIntValue() {
		return 0;
	}
	public float GetFloatValue() {
		return 0.0f;
	}
	public String GetStringValue() {
		return "";
	}
	public Object GetObjectValue() {
		return null;
	}
}
