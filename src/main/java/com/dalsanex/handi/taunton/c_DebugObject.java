package com.dalsanex.handi.taunton;

/**
 * An object the debug tools can name and dump through its properties.
 */
interface c_DebugObject {
	String p_debugName();
	c_PropertiesNode p_debugProperties();
}
