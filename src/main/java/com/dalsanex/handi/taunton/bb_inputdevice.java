package com.dalsanex.handi.taunton;

/**
 * A separate slot from bb_input2.g_device, so setting one does not set the other.
 */
class bb_inputdevice{
	static c_InputDevice g_device;
}
