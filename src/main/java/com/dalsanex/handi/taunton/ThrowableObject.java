package com.dalsanex.handi.taunton;

/**
 * Base of every thrown Cerberus object. Unchecked, because translated methods throw without a
 * throws clause.
 */
class ThrowableObject extends RuntimeException{
	public String GetClassName(){
		return "Throwable";
	}
}
