/*
 * List enumerator yielding c_TxtInterval items, with all behaviour inherited from
 * BBList.Enumerator.
 */
package com.dalsanex.handi.taunton;

class c_Enumerator17 extends BBList.Enumerator<c_TxtInterval,c_Node14>{
}
