/*
 * Map entry in a c_Map10, mapping a String key to a c_List13.
 */
package com.dalsanex.handi.taunton;

class c_Node20 extends BBMap.Node<String,c_List13,c_Node20>{
}
