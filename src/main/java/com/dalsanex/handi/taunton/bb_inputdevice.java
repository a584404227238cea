/*
 * Holds one static c_InputDevice reference, null until it is assigned.
 */
package com.dalsanex.handi.taunton;

class bb_inputdevice{
	static c_InputDevice g_device;
}
