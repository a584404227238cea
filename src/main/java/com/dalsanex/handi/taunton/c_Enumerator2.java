/*
 * List enumerator yielding String items, with all behaviour inherited from BBList.Enumerator.
 */
package com.dalsanex.handi.taunton;

class c_Enumerator2 extends BBList.Enumerator<String,c_Node2>{
}
