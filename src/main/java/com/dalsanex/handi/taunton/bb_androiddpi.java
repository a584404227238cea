package com.dalsanex.handi.taunton;

class bb_androiddpi{
	
    public static float g_GetAndroid_dp_Unit(){
    	
    	float android_dpi=DPIStuff.GetAndroid_LogicalDpi();
    	
    	android_dpi/=1;
    	return android_dpi;
    	
    }
    
}
