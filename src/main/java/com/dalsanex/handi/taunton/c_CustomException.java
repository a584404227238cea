/*
 * An exception type whose only addition is reporting its class name as "CustomException".
 */
package com.dalsanex.handi.taunton;

class c_CustomException extends ThrowableObject{
    @Override
    public final String GetClassName(){
        return "CustomException";
    }
}
