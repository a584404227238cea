/*
 * List enumerator yielding c_Event items, with all behaviour inherited from BBList.Enumerator.
 */
package com.dalsanex.handi.taunton;

class c_Enumerator16 extends BBList.Enumerator<c_Event,c_Node13>{
}
