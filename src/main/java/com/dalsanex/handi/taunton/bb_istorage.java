/*
 * Holds one static c_iStorageDriver reference, null until it is assigned.
 */
package com.dalsanex.handi.taunton;

class bb_istorage{
	static c_iStorageDriver g_iStorage;
}
