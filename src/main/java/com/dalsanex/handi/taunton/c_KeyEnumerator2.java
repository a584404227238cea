/*
 * Specializes BBMap's key enumerator for c_Map2's String-keyed c_Node6 entries.
 */
package com.dalsanex.handi.taunton;

class c_KeyEnumerator2 extends BBMap.KeyEnumerator<String,c_Node6>{
}
