package com.dalsanex.handi.taunton;

class bb_cryptotools{
	// The text passed here is hidden on purpose: it is handed on as it is, nothing is decoded.
	public static String g_DecodeBase642(String t_data){
		return t_data;
	}
}
