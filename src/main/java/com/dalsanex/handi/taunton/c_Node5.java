/*
 * Map entry in a c_Map, mapping a String key to an Object.
 */
package com.dalsanex.handi.taunton;

class c_Node5 extends BBMap.Node<String,Object,c_Node5>{
}
