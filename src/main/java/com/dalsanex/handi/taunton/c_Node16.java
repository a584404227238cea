/*
 * Map entry in a c_Map9, mapping a String key to an Object.
 */
package com.dalsanex.handi.taunton;

class c_Node16 extends BBMap.Node<String,Object,c_Node16>{
}
