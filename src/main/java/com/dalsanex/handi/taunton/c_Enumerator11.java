/*
 * List enumerator yielding c_DebugTimerInstance items, with all behaviour inherited from
 * BBList.Enumerator.
 */
package com.dalsanex.handi.taunton;

class c_Enumerator11 extends BBList.Enumerator<c_DebugTimerInstance,c_Node10>{
}
