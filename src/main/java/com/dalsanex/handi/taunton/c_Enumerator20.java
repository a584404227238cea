/*
 * List enumerator yielding c_XMLNode items, with all behaviour inherited from BBList.Enumerator.
 */
package com.dalsanex.handi.taunton;

class c_Enumerator20 extends BBList.Enumerator<c_XMLNode,c_Node26>{
}
