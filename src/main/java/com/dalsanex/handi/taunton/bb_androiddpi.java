/*
 * Exposes DPIStuff's logical DPI value as a static float helper.
 */
package com.dalsanex.handi.taunton;

class bb_androiddpi{
	
    public static float g_GetAndroid_dp_Unit(){
    	
    	return DPIStuff.GetAndroid_LogicalDpi();
    	
    }
    
}
