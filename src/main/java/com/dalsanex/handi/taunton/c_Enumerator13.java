/*
 * List enumerator yielding c_PermissionsDelegate items, with all behaviour inherited from
 * BBList.Enumerator.
 */
package com.dalsanex.handi.taunton;

class c_Enumerator13 extends BBList.Enumerator<c_PermissionsDelegate,c_Node11>{
}
