/*
 * Provides int and float numeric helpers built from plain comparisons, with each float form
 * carrying the suffix 2.
 */
package com.dalsanex.handi.taunton;

class bb_math{
	public static int g_Max(int r_a,int r_b){
		if(r_a>r_b){
			return r_a;
		}
		return r_b;
	}
	/**
	 * NaN fails every comparison, so Max2(NaN,1) gives 1 while Max2(1,NaN) gives NaN, and Min2
	 * behaves the same way.
	 */
	public static float g_Max2(float r_a,float r_b){
		if(r_a>r_b){
			return r_a;
		}
		return r_b;
	}
	public static int g_Min(int r_a,int r_b){
		if(r_a<r_b){
			return r_a;
		}
		return r_b;
	}
	public static float g_Min2(float r_a,float r_b){
		if(r_a<r_b){
			return r_a;
		}
		return r_b;
	}
	public static int g_Abs(int r_x){
		if(r_x>=0){
			return r_x;
		}
		// Negating Integer.MIN_VALUE overflows back to itself, so Abs of that value stays
		// negative.
		return -r_x;
	}
	public static float g_Abs2(float r_x){
		if(r_x>=0.0){
			return r_x;
		}
		return -r_x;
	}
	public static int g_Clamp(int r_x,int r_min,int r_max){
		if(r_x<r_min){
			return r_min;
		}
		if(r_x>r_max){
			return r_max;
		}
		return r_x;
	}
	/**
	 * The minimum is checked first, so when min exceeds max, e.g. Clamp2(5,10,0), the result is
	 * 10; Clamp behaves the same way.
	 */
	public static float g_Clamp2(float r_x,float r_min,float r_max){
		if(r_x<r_min){
			return r_min;
		}
		if(r_x>r_max){
			return r_max;
		}
		return r_x;
	}
	public static int g_Sgn(int r_x){
		if(r_x<0){
			return -1;
		}
		if(r_x>0){
			return 1;
		}
		return 0;
	}
	public static float g_Sgn2(float r_x){
		// NaN fails both tests, so Sgn2(NaN) returns 0.
		if(r_x<0.0){
			return -1.0f;
		}
		if(r_x>0.0){
			return 1.0f;
		}
		return 0.0f;
	}
}
