/*
 * Specializes BBMap's key enumerator for c_Map's String-keyed c_Node5 entries.
 */
package com.dalsanex.handi.taunton;

class c_KeyEnumerator extends BBMap.KeyEnumerator<String,c_Node5>{
}
